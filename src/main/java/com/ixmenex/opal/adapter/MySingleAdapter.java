/*
 * Shows the user's single-page order rows in a RecyclerView, with one inflated item per element of
 * mData. onBindViewHolder fills the text and image from a row. It first forces status 3 when the
 * row's invalid time has passed, then uses the status to pick the status text and whether the
 * bottom bar is visible. Row clicks and share clicks both reach one OnItemClickListener with the
 * row's layout position, so the caller tells them apart by the view it receives.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.MySingleResponseData;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TimerUtil;

import java.util.List;

/**
 * 我的单页
 */

public class MySingleAdapter extends RecyclerView.Adapter<MySingleAdapter.MySingleViewHolder> {

    /**
     * Shared with the caller: setData replaces the reference, and binding writes status changes
     * back into these rows.
     */
    private List<MySingleResponseData.RowsBean> mData;
    private Context mContext;
    private MySingleAdapter.OnItemClickListener onItemClickListener;

    public MySingleAdapter(List<MySingleResponseData.RowsBean> data, Context mContext) {
        this.mData = data;
        this.mContext = mContext;
    }

    /**
     * Swaps the list and redraws every item; the list must not be null, because getItemCount reads
     * its size.
     */
    public void setData(List<MySingleResponseData.RowsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MySingleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MySingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MySingleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_single, parent, false));
    }

    @Override
    public void onBindViewHolder(MySingleViewHolder holder, int position) {
        holder.productName.setText("" + mData.get(position).getProductName());
        // The row's image path is appended to a fixed host prefix and loaded with the shared
        // ImageUtil options.
        Glide.with(mContext).load("https://shop.example" + mData.get(position).getProductImg()).apply(ImageUtil.options).into(holder.productImage);
        holder.productSize.setText("" + mData.get(position).getSpcVals());
        holder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPrice());
        // For a count of 3, the text is the total string, then 3, then the piece string.
        holder.productNumber.setText(mContext.getResources().getString(R.string.total) + mData.get(position).getProductNumber() + mContext.getResources().getString(R.string.piece));
        holder.totalPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPayAmount());
        //判断此时与单页过期时间的差值，如果小于0，单页失败
        if (TimerUtil.dateTimeStamp(mData.get(position).getInvalidTime(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis() < 0) {
            // The status is written into the row object itself, so it stays 3 on later binds and
            // for any other holder of the list.
            mData.get(position).setStatus(3);
        }
        // Status 1 keeps the bottom layout visible, while 2 and 3 hide it; any other value changes
        // none of the three views here.
        switch (mData.get(position).getStatus()) {
            //待成单
            case 1:
                holder.singleOderStatus.setText(mContext.getResources().getString(R.string.wait_single));
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.payOrRefund.setText(mContext.getResources().getString(R.string.paid));
                break;
            //成单成功
            case 2:
                holder.singleOderStatus.setText(mContext.getResources().getString(R.string.single_successful));
                holder.payOrRefund.setText(mContext.getResources().getString(R.string.paid));
                holder.bottomLayout.setVisibility(View.GONE);
                break;
            //单页失败
            case 3:
                holder.singleOderStatus.setText(mContext.getResources().getString(R.string.single_fail));
                holder.payOrRefund.setText(mContext.getResources().getString(R.string.refunded));
                holder.bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MySingleViewHolder extends RecyclerView.ViewHolder {

        TextView singleOderStatus;
        ImageView productImage;
        TextView productName;
        TextView productSize;
        TextView productPrice;
        TextView totalPrice;
        TextView productNumber;
        TextView shareInvitation;
        RelativeLayout bottomLayout;
        TextView payOrRefund;

        public MySingleViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above through the ViewBinding class, so every bound id must exist
            // in item_my_single.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 我的单页列表布局点击事件
         */
        public void onDetailLayout(View view) {
            // Both click handlers report the same layout position through the listener set by
            // setOnItemClickListener, which must be set before any tap; the callback distinguishes
            // them by view.
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }

        /**
         * 分享邀请点击事件
         */
        public void onShareInvitation(View view) {
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
