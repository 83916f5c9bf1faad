/*
 * Shows the recommended products of a product detail response as rows with image, name and lowest
 * price, and passes row taps to a listener. Every bind, and the item count, reads from the
 * response's recommend list. When setData replaces the response, all rows show the new data after
 * notifyDataSetChanged. The count is zero while the response has no data object.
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
import com.ixmenex.opal.bean.ProductDetailResponseData;
import com.ixmenex.opal.util.ImageUtil;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {
    private ProductDetailResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ProductListAdapter(ProductDetailResponseData data, Context mContext) {
        mData = data;
        this.mContext = mContext;
    }

    /**
     * The whole response is swapped and every row is redrawn; there is no per-item change notice.
     */
    public void setData(ProductDetailResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        return new ProductListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ProductListViewHolder productListViewHolder, int i) {
        // The image path in the list is relative, so it is appended to the shop host;
        // ImageUtil.options gives every product image the same Glide request options.
        Glide.with(mContext).load("https://shop.example" + mData.getData().getRecommendList().get(i).getImg()).apply(ImageUtil.options).into(productListViewHolder.mProductListImage);
        productListViewHolder.mProductListName.setText(mData.getData().getRecommendList().get(i).getName());
        // The price shows as the currency-symbol string followed by the item's lowest price.
        productListViewHolder.mProductListPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getRecommendList().get(i).getLowPrice());
    }

    @Override
    public int getItemCount() {
        // A response without a data object shows an empty list. When a data object is present, it
        // is expected to carry a recommend list.
        if (mData.getData() != null){
            return mData.getData().getRecommendList().size();
        }
        return 0;
    }

    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        ImageView mProductListImage;
        TextView mProductListName;
        TextView mProductListPrice;

        public ProductListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time because holders are reused for
                    // different rows, so a position fixed at creation would go stale.
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }
}
