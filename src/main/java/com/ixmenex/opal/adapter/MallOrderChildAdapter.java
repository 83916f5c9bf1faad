/*
 * Shows the products inside one mall order as rows of image, name, type line, price and quantity.
 * The adapter holds the whole order list plus a parentPosition. Every lookup goes through
 * mData.get(parentPosition).getOrderItemList(), so the row count and each row's data follow that
 * one order. Images load through Glide with the shared ImageUtil options. A tap anywhere on a row
 * goes to the OnItemClickListener, which MallOrderAdapter uses to open the order's detail screen.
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
import com.ixmenex.opal.bean.MallOrderResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class MallOrderChildAdapter extends RecyclerView.Adapter<MallOrderChildAdapter.MallOrderChildViewHolder> {
    private List<MallOrderResponseData.RowsBean> mData;
    private Context mContext;
    /**
     * Index of the order in mData whose items this adapter lists. It is fixed at construction, so
     * the parent creates a new adapter whenever a row is bound.
     */
    private int parentPosition;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MallOrderChildAdapter(List<MallOrderResponseData.RowsBean> mData, Context mContext, int parentPosition) {
        this.mData = mData;
        this.mContext = mContext;
        this.parentPosition = parentPosition;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MallOrderChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_mall_order_child,
                viewGroup, false);
        MallOrderChildViewHolder myViewHolder = new MallOrderChildViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MallOrderChildViewHolder myViewHolder, int i) {
        // The product image path is joined to the fixed host with nothing between them.
        Glide.with(mContext).load("https://shop.example" + mData.get(parentPosition).getOrderItemList().get(i).getProductImg())
                .apply(ImageUtil.options)
                .into(myViewHolder.productImage);
        myViewHolder.productName.setText(mData.get(parentPosition).getOrderItemList().get(i).getProductName());
        if (mData.get(parentPosition).getOrderType() == 3) {
            //订单类型为3时显示处方编号
            myViewHolder.productType.setText(mContext.getResources().getString(R.string.recipe_number)
                    + mData.get(parentPosition).getOrderItemList().get(i).getRecipeNumber());
        } else {
            //其他类型显示规格
            myViewHolder.productType.setText(mData.get(parentPosition).getOrderItemList().get(i).getSpcVals());
        }
        // Price and quantity are each prefixed with a string resource. A price of 9.9 shows as the
        // money_symbol string followed by 9.9.
        myViewHolder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol)
                + mData.get(parentPosition).getOrderItemList().get(i).getPrice());
        myViewHolder.productAmount.setText(mContext.getResources().getString(R.string.numbers)
                + mData.get(parentPosition).getOrderItemList().get(i).getQuantity());
    }

    @Override
    public int getItemCount() {
        // The count is zero for an empty order list or for an order whose item list is null, so
        // the nested list shows no rows instead of failing on size(). With three items in the
        // order, the count is 3.
        return (mData.size() != 0 && mData.get(parentPosition).getOrderItemList() != null)
                ? mData.get(parentPosition).getOrderItemList().size() : 0;
    }

    public class MallOrderChildViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView productType;
        TextView productPrice;
        TextView productAmount;

        public MallOrderChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder and reads getLayoutPosition at tap time, so
            // a recycled holder reports its current row. mOnItemClickListener is read at tap time
            // as well, so it must be set before the first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }
}
