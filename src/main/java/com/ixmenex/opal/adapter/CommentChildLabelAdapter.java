/*
 * Adds single selection to the label list. The row at defItem gets the orange gradient background
 * and white text; every other row gets the grey outline and dark text. A click only reports the
 * position to the listener, so the caller must call setDefSelect to move the highlight.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixmenex.opal.R;

import java.util.List;

/**
 * 一组评论标签，单选：选中的标签高亮
 */
public class CommentChildLabelAdapter extends AssessLabelAdapter {
    private OnItemListener onItemListener;
    /**
     * -1 matches no position, so no label starts highlighted.
     */
    private int defItem = -1;

    public CommentChildLabelAdapter(List<String> mData, Context mContext) {
        super(mData, mContext);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setDefSelect(int position) {
        defItem = position;
        notifyDataSetChanged();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LabelViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // The position is read when the click happens, so a reused holder reports the row
                // it shows now rather than the row it was created for.
                onItemListener.onClick(v, holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == defItem;
        holder.label.setBackgroundResource(selected ? R.drawable.gradient_orange_16 : R.drawable.stroke_97_16);
        holder.label.setTextColor(mContext.getResources().getColor(selected ? R.color.color_white : R.color.color_black_33));
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }
}
