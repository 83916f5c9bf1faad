/*
 * Lists mall orders. Each row shows the order number above a nested vertical RecyclerView of that
 * order's items. onBindViewHolder builds a fresh MallOrderChildAdapter for the row, giving it the
 * whole order list plus the row index so the child reads items from the right order. It points
 * child item taps at MallOrderDetailActivity with the order's id. Taps on the row layout or on the
 * nested list itself go, with the row's layout position, to the listener set through
 * setOnItemClickListener.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.MallOrderDetailActivity;
import com.ixmenex.opal.bean.MallOrderResponseData;

import java.util.List;

public class MallOrderAdapter extends RecyclerView.Adapter<MallOrderAdapter.MallOrderViewHolder> {
    private List<MallOrderResponseData.RowsBean> mData;
    private Context mContext;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MallOrderAdapter(List<MallOrderResponseData.RowsBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    public void setData(List<MallOrderResponseData.RowsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MallOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mall_order,
                viewGroup, false);
        MallOrderViewHolder myViewHolder = new MallOrderViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MallOrderViewHolder myViewHolder, final int i) {
        myViewHolder.orderNumber.setText(mData.get(i).getOrderSn());
        // A new child adapter on every bind means a recycled holder never shows the items of the
        // order it held before. The child needs only the index, because it looks the order up in
        // the shared list.
        myViewHolder.mallOrderChildAdapter = new MallOrderChildAdapter(mData, mContext, i);
        myViewHolder.mallOrderChildAdapter.setOnItemClickListener(new MallOrderChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The detail screen gets the order's id under the key "id", so every item of an
                // order leads to that one order.
                Intent intent = new Intent(mContext, MallOrderDetailActivity.class);
                intent.putExtra("id", mData.get(i).getId());
                mContext.startActivity(intent);
            }
        });
        // The layout manager is set on every bind, replacing any earlier one on a recycled holder.
        // A RecyclerView needs one before it can lay out its child rows.
        myViewHolder.orderRecyclerView.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        myViewHolder.orderRecyclerView.setAdapter(myViewHolder.mallOrderChildAdapter);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MallOrderViewHolder extends RecyclerView.ViewHolder {
        TextView orderNumber;
        RecyclerView orderRecyclerView;

        /**
         * Held on the holder so each row keeps the child adapter created at its latest bind.
         */
        private MallOrderChildAdapter mallOrderChildAdapter;

        public MallOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onClick(View view) {
            mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }

        /**
         * Both handlers pass the same position, so the listener can tell a tap on the nested list
         * from a tap on the row layout only by the view argument.
         */
        public void onRecyclerClick(View view) {
            mOnItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }
}
