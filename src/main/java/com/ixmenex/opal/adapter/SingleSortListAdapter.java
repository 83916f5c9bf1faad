/*
 * Lists the group-buy products of one category as RecyclerView rows, reusing the item_single_event
 * layout. Rows show image, name, price and sales count from a plain list of row beans. setData
 * replaces the list and redraws every row. Row clicks go to OnItemClickListener with the layout
 * position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.SingleSortListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

/**
 * 拼团列表
 */
public class SingleSortListAdapter extends RecyclerView.Adapter<SingleSortListAdapter.SingleSortListViewHolder> {
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    private List<SingleSortListResponseData.RowsBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SingleSortListAdapter(List<SingleSortListResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(List<SingleSortListResponseData.RowsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public SingleSortListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleSortListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_single_event, parent, false));
    }

    @Override
    public void onBindViewHolder(SingleSortListViewHolder holder, int position) {
        // The image value is loaded as given, with no prefix added.
        Glide.with(mContext).load(mData.get(position).getImg()).apply(ImageUtil.options).into(holder.mSingleEventImage);
        holder.mSingleEventName.setText(mData.get(position).getName());
        // Price text is the currency symbol string followed by the group price, for example symbol
        // + 99.
        holder.mSingleEventPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getGroupPrice() + "");
        // Sales text is a prefix string, then the sale count, then the unit string.
        holder.mSingleEventNumber.setText(mContext.getResources().getString(R.string.already_single) + mData.get(position).getSaleCount() + mContext.getResources().getString(R.string.product_unit));
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so pass an empty list when there is nothing to show.
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class SingleSortListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.single_event_image)
        ImageView mSingleEventImage;
        @BindView(R.id.single_event_name)
        TextView mSingleEventName;
        @BindView(R.id.single_event_price)
        TextView mSingleEventPrice;
        @BindView(R.id.single_event_number)
        TextView mSingleEventNumber;

        public SingleSortListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check, so setOnItemClickListener must be called before any
                    // row can be clicked.
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    /**
     * Receives the clicked row view and its layout position, which indexes the current list.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
