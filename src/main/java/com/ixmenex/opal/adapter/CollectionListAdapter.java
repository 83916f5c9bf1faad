/*
 * Shows collected products as item_product_list rows, each with an image, a name and a price taken
 * from a RowsBean. The image is loaded with Glide using the shared ImageUtil options. Every holder
 * puts a click listener on its whole row, and that listener passes the row's layout position to
 * the listener set through setOnItemClickListener.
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
import com.ixmenex.opal.bean.CollectionListResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

/**
 * Description : 收藏列表
 */
public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.CollectionListViewHolder> {

    /**
     * The list passed in by the caller, held by reference. It is indexed directly at each bind.
     */
    private List<CollectionListResponseData.RowsBean> mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public CollectionListAdapter(List<CollectionListResponseData.RowsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    /**
     * Replaces the list and redraws every row. The old list is no longer read after this call.
     */
    public void setData(List<CollectionListResponseData.RowsBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CollectionListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CollectionListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CollectionListViewHolder collectionListViewHolder, int i) {
        // The image path from the row is added to the end of a fixed host prefix, so getImg must
        // be a path relative to that host.
        Glide.with(mContext).load("https://shop.example" + mData.get(i).getImg())
                .apply(ImageUtil.options)
                .into(collectionListViewHolder.mProductListImage);

        collectionListViewHolder.mProductListName.setText(mData.get(i).getName());
        // The price is the money_symbol string followed by the low price. For example, a low price
        // of 9.9 shows as that symbol followed by "9.9".
        collectionListViewHolder.mProductListPrice.setText(mContext.getResources().getString(R.string.money_symbol) + mData.get(i).getLowPrice());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CollectionListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_list_image)
        ImageView mProductListImage;
        @BindView(R.id.product_list_name)
        TextView mProductListName;
        @BindView(R.id.product_list_price)
        TextView mProductListPrice;

        public CollectionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder, made once at creation. It reads getLayoutPosition at click
            // time, so it stays correct after the holder is reused for other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //命名一个接口 然后这里调用接口里面的方法（就是未实现的方法），实现的方法在创建适配器的地方
                    onItemClickListener.onItemClick(view, getLayoutPosition());
                }
            });
        }
    }

    /*
    接口点击
    * */
    public interface OnItemClickListener {

        void onItemClick(View v, int i);
    }
}
