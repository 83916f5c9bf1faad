/*
 * Lists the friends who helped cut a bargain price. Each row shows the helper's avatar, name, a
 * label marking the owner, and the amount that helper cut. All rows come from the record list
 * inside one InitBargainResponseData, which is read again on every bind and count. Views are
 * inflated from item_friend_help and bound by Butter Knife. There is no setter and no click
 * handling, so the response object stays fixed for the adapter's life.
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
import com.ixmenex.opal.bean.InitBargainResponseData;
import com.ixmenex.opal.util.ImageUtil;

//响应帮砍的朋友
public class FriendHelpAdapter extends RecyclerView.Adapter<FriendHelpAdapter.FriendHelpViewHolder> {

    private Context mContext;
    private InitBargainResponseData mData;

    public FriendHelpAdapter(InitBargainResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public FriendHelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_help, parent, false);
        return new FriendHelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendHelpViewHolder holder, int position) {
        Glide.with(mContext).load("https://media.example"+mData.getData().getRecordList().get(position).getAvatar())
                .apply(ImageUtil.avatarOptions)
                .into(holder.mAvatarImage);
        holder.mNameText.setText(mData.getData().getRecordList().get(position).getUserName());

        // An isOwner of 0 makes the label INVISIBLE rather than GONE, so the row keeps the label's
        // space; any other value shows it.
        if (mData.getData().getRecordList().get(position).getIsOwner() == 0){
            holder.mPublisherLabel.setVisibility(View.INVISIBLE);
        }else {
            holder.mPublisherLabel.setVisibility(View.VISIBLE);
        }

        // The text is built as the bargain string, then the amount, then the yuan string, with no
        // separator added between them.
        holder.mBargainNumber.setText(mContext.getResources().getString(R.string.bargain)+mData.getData().getRecordList().get(position).getBarginAmount()+mContext.getResources().getString(R.string.yuan));
    }

    @Override
    public int getItemCount() {
        // A missing data object gives zero rows; when data is present, its record list has to be
        // non-null.
        return mData.getData()!=null?mData.getData().getRecordList().size():0;
    }

    public class FriendHelpViewHolder extends RecyclerView.ViewHolder {

        ImageView mAvatarImage;
        TextView mNameText;
        TextView mPublisherLabel;
        TextView mBargainNumber;

        public FriendHelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
