/*
 * Lists the departments inside a DistributionResponseData. Each department name goes into the
 * shared item_child_consumer row, with its number view hidden. A click reports the current row
 * position to the listener, and setData replaces the whole response and redraws.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.DistributionResponseData;

/**
 * 下级部门分销列表：每行一个部门，点击进入该部门
 */
public class DistributionChildAdapter extends RecyclerView.Adapter<DistributionChildAdapter.DistributionChildViewHolder> {
    private DistributionResponseData mData;
    private Context mContext;
    private OnItemListener onItemListener;

    public DistributionChildAdapter(DistributionResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(DistributionResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public DistributionChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistributionChildViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_consumer, parent, false));
    }

    @Override
    public void onBindViewHolder(DistributionChildViewHolder holder, int position) {
        // There are no null checks here. Rows exist only when getItemCount found both data and
        // datas non-null.
        holder.name.setText(mData.getData().getDatas().get(position).getDeptName());
    }

    @Override
    public int getItemCount() {
        // Returns 0 when data or datas is missing, so an empty response shows an empty list. mData
        // itself must not be null.
        return mData.getData() != null && mData.getData().getDatas() != null ? mData.getData().getDatas().size() : 0;
    }

    public class DistributionChildViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public DistributionChildViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            // The row layout also carries a number view, which this list does not use; GONE
            // removes it from the layout instead of leaving a blank gap.
            itemView.findViewById(R.id.number).setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                if (onItemListener != null) {
                    // The position is read at click time, so it follows the holder after
                    // rebinding.
                    onItemListener.onClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View view, int position);
    }
}
