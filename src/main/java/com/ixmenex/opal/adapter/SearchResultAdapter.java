/*
 * Shows search results as product cards in a RecyclerView, one per RowsBean in the list the
 * adapter holds. setData replaces the list and redraws every row, and getItemCount is simply the
 * list size. Each holder binds its image, name and price views through ButterKnife when it is
 * created. It reports taps on its card to the listener from setOnItemClickListener, along with the
 * holder's current layout position.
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
import com.ixmenex.opal.bean.SearchResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private List<SearchResponseData.RowsBean> mData;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public SearchResultAdapter(List<SearchResponseData.RowsBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(List<SearchResponseData.RowsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SearchResultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {

        // The row's image path is joined to a fixed host prefix and loaded by Glide with the
        // shared ImageUtil options.
        Glide.with(mContext).load("https://store.example" + mData.get(position).getImg()).apply(ImageUtil.options).into(holder.mProductListImage);
        holder.mProductListName.setText(mData.get(position).getName());
        // The price reads as the money_symbol resource string followed directly by the row's low
        // price.
        holder.mProductListPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(position).getLowPrice());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {

        ImageView mProductListImage;
        TextView mProductListName;
        TextView mProductListPrice;

        public SearchResultViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's index as currently laid out, so the
                    // listener can use it to pick the matching RowsBean from the same list.
                    onItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });

        }
    }
}
