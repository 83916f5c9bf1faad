/*
 * Shows products as RecyclerView rows, each with an image loaded by Glide, a name and a price
 * prefixed by a currency string resource. The caller supplies the row list and swaps it with
 * setData, which redraws every row. A click on a row is passed, with its layout position, to the
 * listener given through setOnItemClickListener. The list must be non-null whenever the
 * RecyclerView asks for the count or binds a row.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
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
import com.ixmenex.opal.bean.ProductSortListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class ProductSortListAdapter extends RecyclerView.Adapter<ProductSortListAdapter.ProductSortListViewHolder> {

    private Context mContext;
    /**
     * The list reference the caller passed, kept as is, so changes made to it appear only after a
     * notify call.
     */
    private List<ProductSortListResponseData.RowsBean> mData;
    private OnItemClickListener onItemClickListener;

    public ProductSortListAdapter(List<ProductSortListResponseData.RowsBean> mData, Context mContext){
        this.mData = mData;
        this.mContext = mContext;
    }
    /**
     * Replaces the list reference and redraws all rows, because no finer-grained change events are
     * sent.
     */
    public void setData(List<ProductSortListResponseData.RowsBean> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public ProductSortListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are applied.
        return new ProductSortListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductSortListViewHolder holder, int position) {
        // The row's image path is appended to a fixed host prefix to form the full address;
        // ImageUtil.options holds the shared Glide request options.
        Glide.with(mContext).load("https://shop.example"+mData.get(position).getImg()).apply(ImageUtil.options).into(holder.mProductListImage);
        holder.mProductListName.setText(mData.get(position).getName());
        // Price text is the money_symbol string followed by the low price, e.g. symbol S and price
        // 12.5 give S12.5.
        holder.mProductListPrice.setText(mContext.getResources().getString(R.string.money_symbol)+mData.get(position).getLowPrice());

    }

    @Override
    public int getItemCount() {
        // The count is the list size, so each list entry maps to exactly one row.
        return mData.size();
    }

    public class  ProductSortListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_list_image)
        ImageView mProductListImage;
        @BindView(R.id.product_list_price)
        TextView mProductListPrice;
        @BindView(R.id.product_list_name)
        TextView mProductListName;
        public ProductSortListViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView before the click listener is set.
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so it may be set after rows exist;
                    // getLayoutPosition gives the row's place in the current layout.
                    onItemClickListener.onItemClick(view,getLayoutPosition());
                }
            });
        }
    }
    /**
     * Callback for row clicks; position indexes the list given to the constructor or to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}
