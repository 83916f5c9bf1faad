/*
 * Shows a list of past purchase records in a RecyclerView. Each row is inflated from
 * item_history_custom, bound to its holder through ButterKnife and filled from the RowsBean at the
 * same position. Clicks on a row's buy-again or view-report views go through the holder to the
 * single OnItemListener along with the row's layout position, so the listener has to tell the two
 * apart by the view it receives. setData replaces the whole list and redraws every row.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.CustomRecordResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class HistoryCustomAdapter extends RecyclerView.Adapter<HistoryCustomAdapter.HistoryCustomViewHolder> {

    /**
     * Backing list, which may be null; getItemCount then reports zero rows.
     */
    private List<CustomRecordResponseData.RowsBean> mData;
    private Context mContext;


    public HistoryCustomAdapter(List<CustomRecordResponseData.RowsBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(List<CustomRecordResponseData.RowsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public HistoryCustomAdapter.HistoryCustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryCustomAdapter.HistoryCustomViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_custom, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryCustomAdapter.HistoryCustomViewHolder holder, int position) {
        // The product image path is appended to the fixed server address, and Glide loads the
        // result with the shared ImageUtil options.
        Glide.with(mContext).load("https://shop-server.example" + mData.get(position).getProductImg()).apply(ImageUtil.options).into(holder.mCommodityImage);
        holder.mCommodityName.setText(mData.get(position).getProductName());
        holder.mRecipeNumber.setText(mContext.getResources().getString(R.string.recipe_number) + mData.get(position).getRecipeNumber());
        holder.mCommodityPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPrice());
        // A quantity of 0 hides the count and labels the button with the view string. Any other
        // value shows the count and the buy-again label; for example, a quantity of 3 shows the
        // numbers label followed by 3. Both branches set visibility because a recycled holder
        // keeps the previous row's state.
        if (mData.get(position).getQuantity() == 0) {
            holder.mCommodityNumber.setVisibility(View.GONE);
            holder.mBuyAgain.setText(mContext.getResources().getString(R.string.view));
        } else {
            holder.mCommodityNumber.setVisibility(View.VISIBLE);
            holder.mCommodityNumber.setText(mContext.getResources().getString(R.string.numbers) + mData.get(position).getQuantity());
            holder.mBuyAgain.setText(mContext.getResources().getString(R.string.buy_again));
        }
        // Only the first ten characters of the creation time are shown, so the value must be at
        // least ten characters long.
        holder.mCustomTime.setText(mData.get(position).getCreateTime().substring(0, 10));
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }


    public class HistoryCustomViewHolder extends RecyclerView.ViewHolder {

        ImageView mCommodityImage;
        TextView mCommodityName;
        TextView mRecipeNumber;
        TextView mCommodityPrice;
        TextView mCommodityNumber;
        TextView mBuyAgain;
        TextView mCustomTime;

        public HistoryCustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void buyOrView(View view) {
            // getLayoutPosition gives the row index as currently laid out. The adapter's listener
            // must be set through setOnItemListener before a click arrives.
            onItemListener.onClick(view, getLayoutPosition());
        }

        /**
         * Reports to the same listener and position as buyOrView; only the view argument
         * distinguishes the two actions.
         */
        public void onViewReport(View view) {
            onItemListener.onClick(view, getLayoutPosition());
        }

    }

    /**
     * A single listener is shared by every holder, so replacing it also changes the handling for
     * rows already on screen.
     */
    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
