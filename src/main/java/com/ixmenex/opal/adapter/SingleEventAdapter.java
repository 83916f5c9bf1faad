/*
 * Shows the group-buy products of a mall home response as a RecyclerView list, with one
 * item_single_event row per entry of the group product list. onCreateViewHolder inflates the rows.
 * onBindViewHolder fills each row with image, name, price and sales count. Clicks go to the
 * optional OnItemListener together with the row's layout position. setData swaps the whole
 * response and redraws every row.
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
import com.ixmenex.opal.bean.MallHomeResponseData;
import com.ixmenex.opal.util.ImageUtil;

/**
 * 拼团活动列表
 */
public class SingleEventAdapter extends RecyclerView.Adapter<SingleEventAdapter.SingleEventViewHolder> {
    /**
     * The whole response is kept. Each read goes through getData().getGroupProductList(), so that
     * list must stay non-null once getData() is.
     */
    private MallHomeResponseData mData;
    private Context mContext;
    private OnItemListener onItemListener;

    public SingleEventAdapter(MallHomeResponseData data,Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(MallHomeResponseData data){
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener){
        onItemListener = listener;
    }


    @Override
    public SingleEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SingleEventViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_single_event,parent,false));
    }

    @Override
    public void onBindViewHolder(SingleEventViewHolder holder, int position) {
        // The product's image path is appended to a fixed host prefix, and Glide loads the result
        // with the shared ImageUtil options.
        Glide.with(mContext).load("https://mall.example"+mData.getData().getGroupProductList().get(position).getImg()).apply(ImageUtil.options).into(holder.mSingleEventImage);
        holder.mSingleEventName.setText(mData.getData().getGroupProductList().get(position).getName());
        // Price text is the currency symbol string followed by the group price, for example symbol
        // + 99 gives one string ending in 99.
        holder.mSingleEventPrice.setText(mContext.getResources().getString(R.string.money_symbol)+mData.getData().getGroupProductList().get(position).getGroupPrice()+"");
        // Sales text is a prefix string, then the sale count, then the unit string, for example
        // prefix + 12 + unit.
        holder.mSingleEventNumber.setText(mContext.getResources().getString(R.string.already_single)+mData.getData().getGroupProductList().get(position).getSaleCount()+mContext.getResources().getString(R.string.product_unit));
    }

    @Override
    public int getItemCount() {
        // A response with no data object gives an empty list. The product list inside it is not
        // checked here.
        if (mData.getData() != null){
            return mData.getData().getGroupProductList().size();
        }
        return 0;

    }

    public class SingleEventViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.single_event_image)
        ImageView mSingleEventImage;
        @BindView(R.id.single_event_name)
        TextView mSingleEventName;
        @BindView(R.id.single_event_price)
        TextView mSingleEventPrice;
        @BindView(R.id.single_event_number)
        TextView mSingleEventNumber;
        public SingleEventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until setOnItemListener has been called.
                    if (onItemListener != null){
                        onItemListener.onClick(v,getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener{
        void onClick(View v,int position);
    }
}
