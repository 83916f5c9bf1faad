/*
 * Reuses the label row for search history, one term per row. It adds a click handler that passes
 * the row's current position to the listener, which looks up the term itself.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 搜索历史：每个搜索词一行，点击重新搜索
 */
public class HistorySearchAdapter extends AssessLabelAdapter {
    private OnItemClickListener onItemClickListener;

    public HistorySearchAdapter(List<String> mData, Context mContext) {
        super(mData, mContext);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LabelViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The listener field is read when the click happens, so a listener set after rows were
        // created still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
