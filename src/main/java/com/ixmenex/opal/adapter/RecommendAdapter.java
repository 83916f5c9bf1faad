/*
 * Shows the recommendation list of a shopping-cart response in a RecyclerView, one product card
 * per entry with its image, name and price. The adapter reads every row straight out of the
 * ShoppingCartResponseData it holds, and setData swaps that object and redraws all rows. Each
 * holder binds its views through ButterKnife when it is created. It forwards taps on its card to
 * the listener from setOnItemClickListener, passing the holder's current layout position.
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
import com.ixmenex.opal.bean.ShoppingCartResponseData;
import com.ixmenex.opal.util.ImageUtil;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {

    private ShoppingCartResponseData mData;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public RecommendAdapter(ShoppingCartResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(ShoppingCartResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecommendViewHolder holder, int position) {

        // The entry's image path is appended to a fixed host prefix before Glide loads it with the
        // shared ImageUtil options.
        Glide.with(mContext).load("https://store.example" + mData.getData().getRecommendList().get(position).getImg()).apply(ImageUtil.options).into(holder.mProductListImage);
        holder.mProductListName.setText(mData.getData().getRecommendList().get(position).getName());
        // The price text is the money_symbol string resource followed directly by the entry's low
        // price, with no separator between them.
        holder.mProductListPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.getData().getRecommendList().get(position).getLowPrice());

    }

    @Override
    public int getItemCount() {
        // While the response has no inner data the count is zero, so rows appear only once a
        // response carrying data has been set.
        if (mData.getData() != null) {
            return mData.getData().getRecommendList().size();
        }
        return 0;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        ImageView mProductListImage;
        TextView mProductListName;
        TextView mProductListPrice;

        public RecommendViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            });

        }
    }
}
