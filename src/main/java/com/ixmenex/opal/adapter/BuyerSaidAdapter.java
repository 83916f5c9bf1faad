/*
 * Shows buyer comments in a RecyclerView. Each row has a product image and the buyer's avatar,
 * both loaded through Glide, plus the buyer's name and the comment text. setData swaps in the list
 * and redraws all rows, and a null list shows as empty. Row taps go to the OnItemListener set
 * through setOnItemListener, which may be left unset.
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
import com.ixmenex.opal.bean.BuyerSaidResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.List;

public class BuyerSaidAdapter extends RecyclerView.Adapter<BuyerSaidAdapter.BuyerSaidViewHolder> {

    /**
     * Comment rows in display order. This may be null, and getItemCount then reports zero.
     */
    private List<BuyerSaidResponseData.RowsBean> mData;
    private Context mContext;
    private OnItemListener onItemListener;

    public BuyerSaidAdapter(List<BuyerSaidResponseData.RowsBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(List<BuyerSaidResponseData.RowsBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public BuyerSaidViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the row itself and the parent's layout
        // params still apply.
        return new BuyerSaidViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_buyer_said, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BuyerSaidViewHolder buyerSaidViewHolder, int i) {
        // The product image path is appended to the fixed host prefix and loaded into
        // commodityImage.
        Glide.with(mContext)
                .load("https://shop.example" + mData.get(i).getProductImg())
                .apply(ImageUtil.options)
                .into(buyerSaidViewHolder.commodityImage);
        // The avatar is a second, independent Glide request, so the two images load and fail
        // separately.
        Glide.with(mContext)
                .load("https://shop.example" + mData.get(i).getAvatar())
                .apply(ImageUtil.options)
                .into(buyerSaidViewHolder.avatarImage);
        buyerSaidViewHolder.nickName.setText(mData.get(i).getUserName());
        buyerSaidViewHolder.contentText.setText(mData.get(i).getContent());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind call reads from it.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public class BuyerSaidViewHolder extends RecyclerView.ViewHolder {

        ImageView commodityImage;
        ImageView avatarImage;
        TextView nickName;
        TextView contentText;

        /**
         * The click listener is added once per holder and reads onItemListener when the click
         * happens. A listener set later therefore still applies to rows that already exist.
         */
        public BuyerSaidViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemListener != null) {
                        onItemListener.onClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public interface OnItemListener {
        void onClick(View v, int position);
    }
}
