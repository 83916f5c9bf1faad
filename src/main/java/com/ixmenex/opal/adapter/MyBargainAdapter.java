/*
 * Lists the user's bargain orders, one row per RowsBean. Each bind fills in product, price and
 * count text. If the invalid time has passed, it marks the item failed, then picks the status
 * label, the button text and the bottom bar's visibility from the status. Both row clicks, on the
 * detail area and on the share button, go to one OnItemClickListener with the row position, so the
 * listener tells them apart by the view it receives. setData replaces the list and redraws every
 * row.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.MyBargainResponseData;
import com.ixmenex.opal.util.ImageUtil;
import com.ixmenex.opal.util.TimerUtil;

import java.util.List;

public class MyBargainAdapter extends RecyclerView.Adapter<MyBargainAdapter.MyBargainViewHolder> {
    /**
     * Rows in display order. The list size is the item count, and a bind may change an item's
     * status in place.
     */
    private List<MyBargainResponseData.RowsBean> mData;
    private Context mContext;
    /**
     * Must be set before any row is clicked, because both click handlers call it directly.
     */
    private OnItemClickListener onItemClickListener;

    public MyBargainAdapter(List<MyBargainResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(List<MyBargainResponseData.RowsBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyBargainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyBargainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_bargain,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyBargainViewHolder holder, int position) {
        // The empty-string prefix turns a null product name into the text "null" rather than
        // passing null to setText.
        holder.productName.setText("" + mData.get(position).getProductName());
        Glide.with(mContext).load("https://shop.example" + mData.get(position).getProductImg()).apply(ImageUtil.options).into(holder.productImage);
        // trim removes leading and trailing whitespace from the spec values before they are shown.
        holder.productSize.setText("" + mData.get(position).getSpcVals().trim());
        holder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPrice());
        // The count line is the total label, then the number, then the piece label.
        holder.productNumber.setText(mContext.getResources().getString(R.string.total) +
                mData.get(position).getProductNumber() + mContext.getResources().getString(R.string.piece));
        holder.totalPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPayAmount());
        // an expired bargain counts as failed
        if ((TimerUtil.dateTimeStamp(mData.get(position).getInvalidTime(), "yyyy-MM-dd HH:mm:ss")
                - System.currentTimeMillis()) < 0) {
            // The parsed invalid time is compared with System.currentTimeMillis(). A negative
            // difference sets status 2 on the list item itself, so the item stays failed on later
            // binds and for any code that shares the same list.
            mData.get(position).setStatus(2);
        }
        // Status 0 and status 1 show the bottom bar with the share label or the pay label. Status
        // 2 hides the bar. Any other value matches no case, so the status text, button text and
        // bar keep whatever they held when the recycled view was last bound.
        switch (mData.get(position).getStatus()) {
            case 0:
                holder.bargainOderStatus.setText(mContext.getResources().getString(R.string.bargaining));
                holder.shareInvitation.setText(mContext.getResources().getString(R.string.share_invitation));
                holder.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.bargainOderStatus.setText(mContext.getResources().getString(R.string.bargain_success));
                holder.shareInvitation.setText(mContext.getResources().getString(R.string.immediate_payment));
                holder.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.bargainOderStatus.setText(mContext.getResources().getString(R.string.bargain_fail));
                holder.bottomLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list gives zero rows.
        return mData.size();
    }

    /**
     * Declared as an inner class so its click methods can reach the adapter's onItemClickListener.
     */
    public class MyBargainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bargain_order_status)
        TextView bargainOderStatus;
        @BindView(R.id.product_image)
        ImageView productImage;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_size)
        TextView productSize;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.product_number)
        TextView productNumber;
        @BindView(R.id.share_invitation)
        TextView shareInvitation;
        @BindView(R.id.bottom_layout)
        RelativeLayout bottomLayout;

        public MyBargainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getLayoutPosition gives the row's position in the current layout, and the listener
         * receives that as its position.
         */
        @OnClick(R.id.detail_layout)
        public void onDetailLayout(View view) {
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }

        /**
         * Uses the same callback as the detail click. The view argument here is the share
         * TextView, so the listener can branch on its id.
         */
        @OnClick(R.id.share_invitation)
        public void shareInvitation(View view) {
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    /**
     * Receives the clicked view and its layout position from either click target.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
