/*
 * Shows the line items of one shop order as a RecyclerView list. The adapter holds the whole
 * response object, and every bind reads getData().getOrderItemList() by position, so the row count
 * and each row's content come from the same list. setData swaps the response and redraws every
 * row. Row views are found through ButterKnife when each holder is built.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.MallOrderDetailResponseData;
import com.ixmenex.opal.util.ImageUtil;

/**
 *商城订单详情
 */
public class MallOrderDetailAdapter extends RecyclerView.Adapter<MallOrderDetailAdapter.MallOrderDetailViewHolder> {
    /**
     * getData() on this response may be null. getItemCount counts that as zero rows, so
     * onBindViewHolder is never reached for it.
     */
    private MallOrderDetailResponseData mData;
    private Context mContext;

    public MallOrderDetailAdapter(MallOrderDetailResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(MallOrderDetailResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MallOrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MallOrderDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mall_order_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MallOrderDetailViewHolder holder, int position) {
        // The item's image path is appended to a fixed host prefix and loaded by Glide with the
        // shared ImageUtil options.
        Glide.with(mContext).load("https://shop.example" + mData.getData().getOrderItemList().get(position).getProductImg()).apply(ImageUtil.options).into(holder.productImage);
        holder.productName.setText(mData.getData().getOrderItemList().get(position).getProductName());
        // Order type 3 shows the recipe label followed by the item's recipe number in the type
        // field. Any other order type shows the item's spec values there.
        if (mData.getData().getOrderType() == 3) {
            holder.productType.setText(mContext.getResources().getString(R.string.recipe_number)+
                    mData.getData().getOrderItemList().get(position).getRecipeNumber());
        } else {
            holder.productType.setText(mData.getData().getOrderItemList().get(position).getSpcVals());
        }

        // Price and quantity are plain string concatenations of a resource prefix and the raw
        // value, with no number formatting.
        holder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getOrderItemList().get(position).getPrice());
        holder.productAmount.setText(mContext.getResources().getString(R.string.numbers) + mData.getData().getOrderItemList().get(position).getQuantity());
    }

    @Override
    public int getItemCount() {
        // Example: data whose item list has 3 entries gives 3 rows, and null data gives 0.
        return mData.getData() != null ? mData.getData().getOrderItemList().size() : 0;
    }


    public class MallOrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image)
        ImageView productImage;
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_type)
        TextView productType;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.product_amount)
        TextView productAmount;

        public MallOrderDetailViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated fields once per holder, so
            // onBindViewHolder can use them each time the holder is reused.
            ButterKnife.bind(this, itemView);
        }
    }
}
