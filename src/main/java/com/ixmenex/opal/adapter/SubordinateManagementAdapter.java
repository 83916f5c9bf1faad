/*
 * Shows one row per department entry in the response, with its name and count, and reports taps on
 * a row to a listener. setData swaps the response and redraws; onBindViewHolder reads the entry at
 * the row's position on each bind, and getItemCount takes the row count from the same list. The
 * holders are inner classes, so a tap uses whatever listener the adapter holds at that moment.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.SubordinateResponseData;

public class SubordinateManagementAdapter extends RecyclerView.Adapter<SubordinateManagementAdapter.SubordinateViewHolder> {
    private Context mContext;
    private SubordinateResponseData mData;
    private OnItemClickListener mOnItemClickListener;

    public SubordinateManagementAdapter(SubordinateResponseData data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
    }

    public void setData(SubordinateResponseData data) {
        mData = data;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public SubordinateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_subordinate, parent, false));
    }

    @Override
    public void onBindViewHolder(SubordinateViewHolder holder, int position) {
        holder.subordinateName.setText(mData.getData().get(position).getDeptName());
        holder.subordinateNumber.setText(String.valueOf(mData.getData().get(position).getCountNumber()));

        // A count of 0 makes the row's layout non-clickable, so taps on it never reach
        // onSubordinate. The click listener was attached when the holder was built, so this later
        // call decides whether taps get through. The else branch matters because a recycled holder
        // keeps the previous row's setting.
        if (mData.getData().get(position).getCountNumber() == 0) {
            holder.subordinateLayout.setClickable(false);
        } else {
            holder.subordinateLayout.setClickable(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested for it.
        if (mData.getData() != null) {
            return mData.getData().size();
        } else {
            return 0;
        }
    }

    public class SubordinateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subordinate_name)
        TextView subordinateName;
        @BindView(R.id.subordinate_number)
        TextView subordinateNumber;
        @BindView(R.id.name_layout)
        RelativeLayout nameLayout;
        @BindView(R.id.subordinate_layout)
        RelativeLayout subordinateLayout;

        public SubordinateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.name_layout)
        public void onNameLayout(View v) {
            // Both handlers pass the tapped view with the layout position, so the listener tells
            // the name tap from the subordinate tap by the view.
            mOnItemClickListener.onItemClick(v, this.getLayoutPosition());
        }

        @OnClick(R.id.subordinate_layout)
        public void onSubordinate(View v) {
            mOnItemClickListener.onItemClick(v, this.getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
