/*
 * Shows the hot products from a mall home response in a RecyclerView. Each row is inflated from
 * item_hot_sale and filled with the image, name and lowest price of the product at its position in
 * the hot product list. setData replaces the whole response and redraws all rows. Each holder
 * makes its entire row clickable and forwards the tap and layout position to the adapter's
 * optional OnItemListener.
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

public class HotSaleAdapter extends RecyclerView.Adapter<HotSaleAdapter.HotSaleViewHolder> {

    private MallHomeResponseData mData;
    private Context mContext;

    public HotSaleAdapter(MallHomeResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(MallHomeResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HotSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotSaleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(HotSaleViewHolder holder, int position) {
        // The image path is appended to the fixed server address, and Glide loads the result with
        // the shared ImageUtil options.
        Glide.with(mContext).load("https://shop-server.example" + mData.getData().getHotProductList().get(position).getImg()).apply(ImageUtil.options).into(holder.mHotSaleImage);
        holder.mHotSaleName.setText(mData.getData().getHotProductList().get(position).getName());
        // The price text is the money symbol string followed by the lowest price, so a low price
        // of 12.5 produces text ending in 12.5.
        holder.mHotSalePrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getHotProductList().get(position).getLowPrice());
    }

    @Override
    public int getItemCount() {
        // The count is zero rows until the response carries data, and mData itself must not be
        // null when this runs.
        if (mData.getData() != null) {
            return mData.getData().getHotProductList().size();
        }
        return 0;
    }


    public class HotSaleViewHolder extends RecyclerView.ViewHolder {

        ImageView mHotSaleImage;
        TextView mHotSaleName;
        TextView mHotSalePrice;

        public HotSaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive before a listener is set are ignored.
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }

    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
