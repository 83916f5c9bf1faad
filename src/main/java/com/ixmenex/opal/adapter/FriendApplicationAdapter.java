/*
 * Shows pending friend applications in a RecyclerView; each row loads the applicant's avatar
 * through Glide with the shared avatar options and shows the user name. Rows are inflated from
 * item_application_notice and bound by Butter Knife. That binding sends taps on agree and refuse
 * to the holder, which forwards the tapped view and its layout position to OnItemClickListener.
 * The listener can tell agree from refuse only by the view it receives. setData swaps the whole
 * response and redraws every row.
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
import com.ixmenex.opal.bean.FriendApplicationResponseData;
import com.ixmenex.opal.util.ImageUtil;

//好友申请信息
public class FriendApplicationAdapter extends RecyclerView.Adapter<FriendApplicationAdapter.FriendApplicationViewHolder>{

    private Context mContext;
    private FriendApplicationResponseData mData;
    private OnItemClickListener onItemClickListener;

    public FriendApplicationAdapter(FriendApplicationResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(FriendApplicationResponseData data) {
        mData = data;
        // Both the count and the row contents are read straight from mData, so without this call
        // the list keeps showing the old rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FriendApplicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_application_notice, parent, false);
        return new FriendApplicationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendApplicationViewHolder holder, int position) {
        // The avatar value is appended to a fixed host prefix to form the image URL.
        Glide.with(mContext)
                .load("https://media.example"+mData.getData().get(position).getAvatar())
                .apply(ImageUtil.avatarOptions)
                .into(holder.avatar);
        holder.name.setText(mData.getData().get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        // A missing inner list counts as zero rows; mData itself has to be non-null.
        return mData.getData()!=null?mData.getData().size():0;
    }

    public class FriendApplicationViewHolder extends RecyclerView.ViewHolder {

        ImageView avatar;
        TextView name;
        TextView refuse;
        TextView agree;

        public FriendApplicationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void onAgree(View view) {
            // The position is read at tap time, so it reflects where the row sits now rather than
            // where it was first bound.
            onItemClickListener.onItemClick(view,getLayoutPosition());
        }

        public void onRefuse(View view) {
            onItemClickListener.onItemClick(view,getLayoutPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }
}
