/*
 * Lists the products of one order detail. Each item shows the image, name, spec values, price and
 * quantity of the order item at that index, then decides the after-sale label. The order-level
 * status first shows a clickable after-sale entry for statuses 1 and 2 and hides it otherwise. The
 * item's refund status may then override this with a fixed, non-clickable progress label. Taps on
 * that label reach the caller through OnItemClickListener with the holder's layout position.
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
import com.ixmenex.opal.bean.OrderDetailsResponseData;
import com.ixmenex.opal.util.ImageUtil;

/**
 * 订单详情商品列表
 */

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.OrderDetailProductViewHolder> {

    /**
     * The whole response; items are read through getData().getDetail().getOrderItemList() on every
     * bind and count.
     */
    private OrderDetailsResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public OrderDetailProductAdapter(OrderDetailsResponseData mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * Replaces the response and redraws all rows; a response whose getData is null shows an empty
     * list.
     */
    public void setData(OrderDetailsResponseData mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OrderDetailProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailProductViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_product, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailProductViewHolder holder, int position) {
        Glide.with(mContext).load("https://shop.example" + mData.getData().getDetail().getOrderItemList().get(position).getProductImg()).apply(ImageUtil.options).into(holder.productImage);
        holder.productName.setText(mData.getData().getDetail().getOrderItemList().get(position).getProductName());
        // Spec values are trimmed of surrounding whitespace, so the string must not be null here.
        holder.productRecipeNumber.setText(mData.getData().getDetail().getOrderItemList().get(position).getSpcVals().trim());
        holder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getDetail().getOrderItemList().get(position).getPrice());
        // String.valueOf makes setText receive text; a plain int passed directly would be read as
        // a string resource id.
        holder.productNumber.setText(String.valueOf(mData.getData().getDetail().getOrderItemList().get(position).getQuantity()));
        //设置售后显示的区域
        //订单状态为1（仅退款）、2时，显示售后
        if (mData.getData().getDetail().getStatus() == 1 || mData.getData().getDetail().getStatus() == 2) {
            holder.afterSale.setVisibility(View.VISIBLE);
            holder.afterSale.setText(mContext.getResources().getString(R.string.after_sale));
            // Clickability is reset to true here because a recycled holder may still carry false
            // from a refund label set on an earlier bind.
            holder.afterSale.setClickable(true);
        } else {
            holder.afterSale.setVisibility(View.GONE);
        }
        // Refund statuses 1 to 8 each show their own label and disable the click, overriding the
        // step above. For example, order status 2 with refund status 6 ends visible, showing
        // apply_refunding and not clickable. Other values keep the order-status result.
        switch (mData.getData().getDetail().getOrderItemList().get(position).getRefundStatus()) {
            //换货申请中
            case 1:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.apply_exchange_product));
                holder.afterSale.setClickable(false);
                break;
            //换货中
            case 2:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.in_exchange_product));
                holder.afterSale.setClickable(false);
                break;
            //换货成功
            case 3:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.exchange_success));
                holder.afterSale.setClickable(false);
                break;
            //换货失败
            case 4:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.exchange_fail));
                holder.afterSale.setClickable(false);
                break;
            //退款失败
            case 5:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.refund_fail));
                holder.afterSale.setClickable(false);
                break;
            //退款申请中
            case 6:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.apply_refunding));
                holder.afterSale.setClickable(false);
                break;
            //退款中
            case 7:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.refunding));
                holder.afterSale.setClickable(false);
                break;
            //退款成功
            case 8:
                holder.afterSale.setVisibility(View.VISIBLE);
                holder.afterSale.setText(mContext.getResources().getString(R.string.refund_success));
                holder.afterSale.setClickable(false);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null getData counts as zero items, so a response without data shows an empty list
        // without binding; otherwise getDetail and its item list must not be null.
        return mData.getData() != null ? mData.getData().getDetail().getOrderItemList().size() : 0;
    }

    public class OrderDetailProductViewHolder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView productName;
        TextView productRecipeNumber;
        TextView productPrice;
        TextView productNumber;
        TextView afterSale;

        public OrderDetailProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * 售后点击事件
         */
        public void onAfterSale(View view) {
            // Reports the current layout position; the listener must be set before the first tap.
            onItemClickListener.onItemClick(view, getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
