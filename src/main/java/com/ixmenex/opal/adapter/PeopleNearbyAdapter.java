/*
 * Lists nearby users from a PeopleNearbyResponseData. Each row shows the avatar, loaded by Glide
 * from a host-prefixed path with the avatar options, plus the user's name and signature. setData
 * swaps the response and redraws every row. A row click reports its current position to the
 * listener, which looks up the user itself.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.PeopleNearbyResponseData;
import com.ixmenex.opal.util.ImageUtil;

/**
 * 附近的人：头像、昵称和个性签名，点击进入个人主页
 */
public class PeopleNearbyAdapter extends RecyclerView.Adapter<PeopleNearbyAdapter.PeopleNearbyViewHolder> {
    private PeopleNearbyResponseData mData;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public PeopleNearbyAdapter(PeopleNearbyResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(PeopleNearbyResponseData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public PeopleNearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PeopleNearbyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_people_nearby, parent, false));
    }

    @Override
    public void onBindViewHolder(PeopleNearbyViewHolder holder, int position) {
        // Rows exist only when getItemCount found getData non-null, so the list is read here
        // without a check.
        PeopleNearbyResponseData.DataBean item = mData.getData().get(position);
        // Glide is asked to load on every bind, which replaces any earlier load still pending into
        // a recycled holder's ImageView.
        Glide.with(mContext).load("https://shop.example" + item.getAvatar()).apply(ImageUtil.avatarOptions).into(holder.avatarImage);
        holder.name.setText(item.getUserName());
        holder.signature.setText(item.getSignature());
    }

    @Override
    public int getItemCount() {
        // A response without data gives zero rows; a null response throws.
        return mData.getData() != null ? mData.getData().size() : 0;
    }

    public class PeopleNearbyViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImage;
        TextView name;
        TextView signature;

        public PeopleNearbyViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatar_image);
            name = (TextView) itemView.findViewById(R.id.name);
            signature = (TextView) itemView.findViewById(R.id.signature);
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows the holder after
                    // rebinding.
                    onItemClickListener.onItemClick(v, getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
