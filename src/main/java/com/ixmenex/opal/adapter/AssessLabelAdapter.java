/*
 * Binds a list of strings to a RecyclerView, one item_label row per string, with the string set as
 * the text of that row's label_text view. setData swaps the list and redraws every row. Subclasses
 * reuse the protected list, the context and the holder to add clicks or selection styling.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmenex.opal.R;

import java.util.List;

/**
 * 评价标签：每个标签一个圆角文字块
 */
public class AssessLabelAdapter extends RecyclerView.Adapter<AssessLabelAdapter.LabelViewHolder> {
    protected List<String> mData;
    protected Context mContext;

    public AssessLabelAdapter(List<String> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * Stores the given list reference and redraws all rows. Any later change to that same list
     * shows only after another notify call.
     */
    public void setData(List<String> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        holder.label.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, and a null list throws here.
        return mData.size();
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public LabelViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.label_text);
        }
    }
}
