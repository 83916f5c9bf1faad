/*
 * Shows a list of image path strings as a RecyclerView grid and reports taps to a registered
 * OnItemClickListener. Each path is prefixed with a fixed host and loaded with Glide. Each row is
 * inflated from item_image, and ButterKnife binds the holder's imageView and routes image clicks
 * to onImageClick. setData swaps the whole list and redraws every row. The list is held by
 * reference, so changes made to it from outside appear on the next bind.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {
    private List<String> mData;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImageGridAdapter(List<String> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * Replaces the reference and calls notifyDataSetChanged, so every bound row rebinds against
     * the new list. getItemCount calls size() on it, so the list must not be null.
     */
    public void setData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ImageGridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_image,
                viewGroup, false);
        ImageGridViewHolder myViewHolder = new ImageGridViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder myViewHolder, int i) {
        // The path is joined to the host with nothing added between them, so a path of "/a.jpg"
        // loads from the host followed by "/a.jpg".
        Glide.with(mContext).load("https://shop.example" + mData.get(i))
                .apply(ImageUtil.options)
                .into(myViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onImageClick(View view) {
            // getLayoutPosition is read at tap time, so a recycled holder reports its current row.
            // The listener is called without a null check, so it must be set before the first tap.
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }
}
