/*
 * Shows thumbnails for the chosen products in a row, loading each ChooseProductIntentData's image
 * path with a fixed host prefix into an ImageView. The list is given once in the constructor.
 * There is no setter and no click handling.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

/**
 * 确认订单里多件商品的缩略图横条，只读
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder> {
    private Context mContext;
    private List<ChooseProductIntentData> mData;

    public OrderProductAdapter(Context context, List<ChooseProductIntentData> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public OrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_product_image, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderProductViewHolder holder, int position) {
        // The host is joined directly to the path, so image paths are expected to start with a
        // slash, as in /p/1.jpg.
        Glide.with(mContext).load("https://shop.example" + mData.get(position).getProductImage()).apply(ImageUtil.options).into(holder.productImage);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class OrderProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;

        public OrderProductViewHolder(View itemView) {
            super(itemView);
            // The inflated root is cast to ImageView, so the row layout's root must be an
            // ImageView.
            productImage = (ImageView) itemView;
        }
    }
}
