/*
 * Shows a flat list of bargain rows in a RecyclerView, reusing the bargain-event row layout and
 * view ids. Each row therefore shows an image, a name, a price with a currency symbol and a sold
 * count. setData swaps in a new list and redraws every row. Row taps are passed, with the row's
 * layout position, to the OnItemClickListener set through setOnItemClickListener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.BargainListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class BargainListAdapter extends RecyclerView.Adapter<BargainListAdapter.BargainListViewHolder> {

    /**
     * The list's order is the row order: position i always binds mData.get(i).
     */
    private List<BargainListResponseData.RowsBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public BargainListAdapter(List<BargainListResponseData.RowsBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(List<BargainListResponseData.RowsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BargainListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This adapter shares R.layout.item_bargain_event with BargainEventAdapter, so the row
        // layout must keep all four ids that the binding looks up.
        return new BargainListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bargain_event, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BargainListViewHolder bargainListViewHolder, int i) {
        // The row's image path is appended to a fixed host prefix and loaded with the shared
        // ImageUtil options.
        Glide.with(mContext)
                .load("https://shop.example" + mData.get(i).getImg())
                .apply(ImageUtil.options)
                .into(bargainListViewHolder.mBargainEventImage);
        bargainListViewHolder.mBargainEventName.setText(mData.get(i).getName());
        bargainListViewHolder.mBargainEventPrice.setText(
                mContext.getResources().getString(R.string.money_symbol) +
                        mData.get(i).getOrigPrice());
        // The text is the already_bargain string, the sale count and the product_unit string. A
        // count of 5 reads as the prefix, then 5, then the unit.
        bargainListViewHolder.mBargainEventNumber.setText(
                mContext.getResources().getString(R.string.already_bargain) +
                        mData.get(i).getSaleCount() +
                        mContext.getResources().getString(R.string.product_unit));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * This is an inner class so that its click listener reaches the adapter's onItemClickListener
     * field.
     */
    public class BargainListViewHolder extends RecyclerView.ViewHolder {

        ImageView mBargainEventImage;
        TextView mBargainEventName;
        TextView mBargainEventPrice;
        TextView mBargainEventNumber;

        public BargainListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener field is read when the click happens, so it uses whichever listener was
            // set most recently.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
