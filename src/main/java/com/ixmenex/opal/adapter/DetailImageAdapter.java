/*
 * Shows detail images one per row. Each path in the list gets a fixed host prefix and is loaded by
 * Glide, with the full-size options, into the row's ImageView. setData swaps the list and redraws
 * every row.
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
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

/**
 * 商品详情大图：每张图占满一行，路径前补上主机
 */
public class DetailImageAdapter extends RecyclerView.Adapter<DetailImageAdapter.DetailImageViewHolder> {
    private List<String> mData;
    private Context mContext;

    public DetailImageAdapter(List<String> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public DetailImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_detail_image, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailImageViewHolder holder, int position) {
        // The path is joined directly after the host with nothing in between, so it is expected to
        // begin with a slash, as in /img/a.jpg. A null entry becomes the text null after the host.
        Glide.with(mContext).load("https://shop.example" + mData.get(position)).apply(ImageUtil.options_full).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class DetailImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public DetailImageViewHolder(View itemView) {
            super(itemView);
            // The inflated root itself is cast to ImageView, so item_detail_image must have an
            // ImageView as its root.
            imageView = (ImageView) itemView;
        }
    }
}
