/*
 * Shows the bargain products nested inside a MallHomeResponseData as RecyclerView rows. Each row
 * has a Glide-loaded image, a name, a price and a sold count. getItemCount and every bind read the
 * same nested product list, and setData replaces the whole response and redraws all rows. Row taps
 * go from each holder's click listener to the OnItemListener set through setOnItemListener, which
 * may be left unset.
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
import com.ixmenex.opal.bean.MallHomeResponseData;
import com.ixmenex.opal.util.ImageUtil;

public class BargainEventAdapter extends RecyclerView.Adapter<BargainEventAdapter.BargainEventViewHolder> {

    /**
     * This holds the whole home response, but only its bargain product list is read here.
     */
    private MallHomeResponseData mData;
    private Context mContext;
    private OnItemListener onItemListener;

    public BargainEventAdapter(MallHomeResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(MallHomeResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public BargainEventViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new BargainEventViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bargain_event, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BargainEventViewHolder bargainEventViewHolder, int i) {
        // The product's image path is appended to a fixed host prefix, so the path must be
        // relative to that host. ImageUtil.options supplies the shared Glide request options.
        Glide.with(mContext)
                .load("https://shop.example" + mData.getData().getBarginProduct().get(i).getImg())
                .apply(ImageUtil.options)
                .into(bargainEventViewHolder.mBargainEventImage);
        bargainEventViewHolder.mBargainEventName.setText(mData.getData().getBarginProduct().get(i).getName());
        bargainEventViewHolder.mBargainEventPrice.setText(
                mContext.getResources().getString(R.string.money_symbol) +
                        mData.getData().getBarginProduct().get(i).getOrigPrice());
        // The text is the already_bargain string, then the sale count, then the product_unit
        // string. For example, a count of 12 shows that prefix, then 12, then the unit.
        bargainEventViewHolder.mBargainEventNumber.setText(
                mContext.getResources().getString(R.string.already_bargain) +
                        mData.getData().getBarginProduct().get(i).getSaleCount() +
                        mContext.getResources().getString(R.string.product_unit));
    }

    @Override
    public int getItemCount() {
        // A response with no data gives zero rows instead of reading a list from null.
        if (mData.getData() != null) {
            return mData.getData().getBarginProduct().size();
        } else {
            return 0;
        }
    }

    /**
     * This is an inner class rather than a static one so that its click listener can read the
     * adapter's current onItemListener.
     */
    public class BargainEventViewHolder extends RecyclerView.ViewHolder {

        ImageView mBargainEventImage;
        TextView mBargainEventName;
        TextView mBargainEventPrice;
        TextView mBargainEventNumber;

        public BargainEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is read when the click happens, not when the holder is created. A
            // listener set after the rows exist therefore still receives taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        // getLayoutPosition is the row's place in the current layout, which can
                        // differ from the adapter position while updates are pending.
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
