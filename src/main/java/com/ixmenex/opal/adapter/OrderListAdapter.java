/*
 * Shows a list of orders, one row per order, with the order number, a nested vertical list of its
 * products, the paid total, a status label and status-specific action buttons. setData replaces
 * the backing list and redraws every row. Tapping a product opens the order-details screen for
 * that row's order. Tapping either action button passes the row's position to the listener set
 * through setOnItemClickListener, which tells the two buttons apart only by the view it receives.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.ixmenex.opal.activity.OrderDetailsActivity;
import com.ixmenex.opal.bean.OrderListResponseData;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {

    /**
     * Backing list, held by reference. setData replaces it, and rows read it by position on every
     * bind.
     */
    private List<OrderListResponseData.RowsBean> mData;
    private Context mContext;
    /**
     * Holds only the product adapter created by the most recent bind. Each row gets its own
     * instance, so this field does not refer to every row's adapter.
     */
    private MyOrderProductAdapter myOrderProductAdapter;
    /**
     * Called directly by both action-button handlers, so it is expected to be set before any
     * button is clicked.
     */
    private OnItemClickListener onItemClickListener;

    public OrderListAdapter(List<OrderListResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(List<OrderListResponseData.RowsBean> data) {
        mData = data;
        // Rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OrderListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent but not attached to it (false), because RecyclerView
        // attaches rows itself. Passing the parent lets the layout's own size parameters apply.
        return new OrderListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder orderListViewHolder, int position) {
        orderListViewHolder.orderNumber.setText(mData.get(position).getOrderSn());
        // The product list, its click handler and the total price are set only when the order has
        // at least one item; otherwise they are cleared.
        if (mData.get(position).getOrderItemList().size() != 0) {
            // A new product adapter is built on every bind. It gets the whole order list plus this
            // position so it can pick out this order's items.
            myOrderProductAdapter = new MyOrderProductAdapter(mData, mContext, position);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            orderListViewHolder.productRecycler.setLayoutManager(linearLayoutManager);
            orderListViewHolder.productRecycler.setAdapter(myOrderProductAdapter);
            // The total is the money_symbol string followed directly by the pay amount through
            // string concatenation, with no number formatting.
            orderListViewHolder.totalPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getPayAmount());
            myOrderProductAdapter.setOnItemClickListener(new MyOrderProductAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Any product tap opens the details screen for the order itself. pos is
                    // ignored, and the captured row position picks which order's id and status are
                    // sent as extras.
                    Intent detailsIntent = new Intent(mContext, OrderDetailsActivity.class);
                    detailsIntent.putExtra("orderId", mData.get(position).getId());
                    detailsIntent.putExtra("orderStatus", mData.get(position).getStatus());
                    mContext.startActivity(detailsIntent);
                }
            });
        } else {
            // Clearing the adapter and the total keeps a recycled row from showing the previous
            // order's products and price.
            orderListViewHolder.productRecycler.setAdapter(null);
            orderListViewHolder.totalPrice.setText("");
        }


        // Statuses 0, 2, 3, 6 and 7 show the bottom bar with an action button, while 1, 4 and 5
        // hide it. Only status 0 shows the second button (cancel order). The other statuses that
        // show the bar set that button to GONE, so a recycled row keeps no stale cancel button. A
        // status outside 0 to 7 changes none of these views.
        switch (mData.get(position).getStatus()) {
            case 0:
                //待付款
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.pending_payment));
                orderListViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                orderListViewHolder.cancelAssessButton.setVisibility(View.VISIBLE);
                orderListViewHolder.orderStatusButton.setText(mContext.getResources().getString(R.string.immediate_payment));
                orderListViewHolder.orderStatusButton.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
                orderListViewHolder.cancelAssessButton.setText(mContext.getResources().getString(R.string.cancel_order));
                break;
            case 1:
                //待发货
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.pending_delivered));
                orderListViewHolder.bottomLayout.setVisibility(View.GONE);
                break;
            case 2:
                //待收货
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.pending_receipt));
                orderListViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                orderListViewHolder.orderStatusButton.setText(mContext.getResources().getString(R.string.confirm_receipt));
                orderListViewHolder.orderStatusButton.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
                orderListViewHolder.cancelAssessButton.setVisibility(View.GONE);
                break;
            case 3:
                //待评价
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.pending_comment));
                orderListViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                orderListViewHolder.orderStatusButton.setText(mContext.getResources().getString(R.string.assess));
                orderListViewHolder.orderStatusButton.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
                orderListViewHolder.cancelAssessButton.setVisibility(View.GONE);
                break;
            case 4:
                //已完成
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.completed));
                orderListViewHolder.bottomLayout.setVisibility(View.GONE);
                break;
            case 5:
                //已取消
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.already_cancel));
                orderListViewHolder.bottomLayout.setVisibility(View.GONE);
                break;
            case 6:
                //售后中
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.after_sale));
                orderListViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                orderListViewHolder.orderStatusButton.setText(mContext.getResources().getString(R.string.refunding));
                // Only the after-sale status uses the gray background. The other statuses with an
                // action button (0, 2, 3, 7) use the orange gradient.
                orderListViewHolder.orderStatusButton.setBackground(mContext.getResources().getDrawable(R.drawable.gray_cf_16));
                orderListViewHolder.cancelAssessButton.setVisibility(View.GONE);
                break;
            case 7:
                //待分享
                orderListViewHolder.oderStatus.setText(mContext.getResources().getString(R.string.pending_share));
                orderListViewHolder.bottomLayout.setVisibility(View.VISIBLE);
                orderListViewHolder.orderStatusButton.setText(mContext.getResources().getString(R.string.share_invitation));
                orderListViewHolder.orderStatusButton.setBackground(mContext.getResources().getDrawable(R.drawable.gradient_orange_16));
                orderListViewHolder.cancelAssessButton.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static so its click handlers can reach the adapter's onItemClickListener. ButterKnife
     * fills the annotated fields in the constructor.
     */
    public class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.order_status)
        TextView oderStatus;
        @BindView(R.id.product_recycler)
        RecyclerView productRecycler;
        @BindView(R.id.total_price)
        TextView totalPrice;
        @BindView(R.id.product_number)
        TextView productNumber;
        @BindView(R.id.order_status_button)
        TextView orderStatusButton;
        @BindView(R.id.cancel_assess_button)
        TextView cancelAssessButton;
        @BindView(R.id.bottom_layout)
        RelativeLayout bottomLayout;


        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both button handlers pass the same position, so the listener has to tell them apart by
         * the view's id.
         */
        @OnClick({R.id.order_status_button})
        public void onOrderStatus(View view) {
            // getLayoutPosition gives the row's position as currently laid out, which the listener
            // can use to index the adapter's data.
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }

        @OnClick({R.id.cancel_assess_button})
        public void onCancelOrAssess(View view) {
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }
}
