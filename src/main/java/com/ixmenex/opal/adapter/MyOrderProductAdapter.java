/*
 * Shows the products of one order as a nested list. The adapter holds the whole order list but
 * reads only the order at parentPosition, and each row is one entry of that order's item list. A
 * row shows the product image, name, spec values, price with a currency symbol and quantity. Row
 * taps are set on the whole item view in the holder constructor and reported with the row's layout
 * position within this order.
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
import com.ixmenex.opal.bean.OrderListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class MyOrderProductAdapter extends RecyclerView.Adapter<MyOrderProductAdapter.MyOrderProductViewHolder> {

	private List<OrderListResponseData.RowsBean> mData;
	private Context mContext;
	/**
	 * Index in mData of the order whose items this adapter shows. It is fixed at construction, so
	 * showing a different order needs a new adapter.
	 */
	private int parentPosition;
	private OnItemClickListener onItemClickListener;

	public MyOrderProductAdapter(List<OrderListResponseData.RowsBean> data, Context context, int position){
		this.mData = data;
		this.mContext = context;
		this.parentPosition = position;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public MyOrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_product, parent, false);
		return new MyOrderProductViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyOrderProductViewHolder holder, int position) {
		// position indexes the order's item list, not mData. For example, parentPosition 2 and
		// position 0 show the first product of the third order.
		Glide.with(mContext).load("https://app-server.example" + mData.get(parentPosition).getOrderItemList().get(position).getProductImg()).apply(ImageUtil.options).into(holder.productImage);
		holder.productName.setText(mData.get(parentPosition).getOrderItemList().get(position).getProductName());
		// Spec values are trimmed of surrounding whitespace before display.
		holder.productRecipeNumber.setText(mData.get(parentPosition).getOrderItemList().get(position).getSpcVals().trim());
		// The currency symbol string is prefixed to the price, so a price of 12.5 shows as the
		// symbol followed by 12.5.
		holder.productPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(parentPosition).getOrderItemList().get(position).getPrice());
		holder.productNumber.setText(String.valueOf(mData.get(parentPosition).getOrderItemList().get(position).getQuantity()));
	}

	@Override
	public int getItemCount() {
		// The row count is the size of that one order's item list, so parentPosition must be a
		// valid index into mData.
		return mData.get(parentPosition).getOrderItemList().size();
	}

	//ViewHolder
	public class MyOrderProductViewHolder extends RecyclerView.ViewHolder {

		ImageView productImage;
		TextView productName;
		TextView productRecipeNumber;
		TextView productPrice;
		TextView productNumber;
		TextView afterSale;

		public MyOrderProductViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			// Attached once per holder. getLayoutPosition is read at click time, so a recycled
			// holder reports its current row.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A listener must be set before the first tap, because it is called directly.
					onItemClickListener.onItemClick(v, getLayoutPosition());
				}
			});

		}

	}

	public interface OnItemClickListener{
		void onItemClick(View view, int position);
	}

}
