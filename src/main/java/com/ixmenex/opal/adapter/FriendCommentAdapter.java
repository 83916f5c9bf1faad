/*
 * Renders the friend feed. Each post row shows the publisher's avatar, name, time, text, and like
 * and comment counts, plus a three-column grid of its images and a vertical list of its comments.
 * Every bind builds a fresh ImageGridAdapter and CommentListAdapter for the nested RecyclerViews,
 * so the two adapter fields only hold those of the most recently bound row. Tapping a grid image
 * opens ImageViewActivity with the post's image string and the tapped index. Taps on the like or
 * comment icon go through the holder to OnItemClickListener with the view and row position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.ImageViewActivity;
import com.ixmenex.opal.bean.FriendCommentResponseData;
import com.ixmenex.opal.util.ImageUtil;

import java.util.Arrays;
import java.util.List;

//朋友圈帖子
public class FriendCommentAdapter extends RecyclerView.Adapter<FriendCommentAdapter.FriendCommentViewHolder> {

    private Context mContext;
    private List<FriendCommentResponseData.RowsBean> mData;
    /**
     * Reassigned on each bind that has images, so it does not belong to any one row.
     */
    private ImageGridAdapter imageGridAdapter;
    /**
     * Reassigned on every bind, like imageGridAdapter.
     */
    private CommentListAdapter commentListAdapter;
    private OnItemClickListener onItemClickListener;

    public FriendCommentAdapter(List<FriendCommentResponseData.RowsBean> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    /**
     * Replaces the list only; rows are redrawn when the adapter is next notified.
     */
    public void setData(List<FriendCommentResponseData.RowsBean> data) {
        mData = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public FriendCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_comment, parent, false);
        return new FriendCommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendCommentViewHolder holder, final int position) {

        // The avatar path is appended to a fixed host prefix to build the image URL.
        Glide.with(mContext).load("https://media.example"+mData.get(position).getAvatar())
                .apply(ImageUtil.avatarOptions)
                .into(holder.avatarImage);
        holder.publisherName.setText(mData.get(position).getUserName());
        holder.publishTime.setText(mData.get(position).getCreateTime());
        holder.publishContent.setText(mData.get(position).getContent());
        holder.goodNumber.setText(String.valueOf(mData.get(position).getAgreeNumber()));
        holder.commentNumber.setText(String.valueOf(mData.get(position).getCommentNumber()));
        // An isAgree of 0 shows the empty like icon and lets the icon be tapped. Any other value
        // shows the filled icon and turns off clicks, so this row can't send a second like.
        if (mData.get(position).getIsAgree() == 0){
            holder.goodImage.setImageResource(R.mipmap.community_icon_like);
            holder.goodImage.setClickable(true);
        }else {
            holder.goodImage.setImageResource(R.mipmap.community_icon_like_good);
            holder.goodImage.setClickable(false);
        }
        // An empty imgs string hides the grid. Otherwise the string is comma-separated, so
        // "a.jpg,b.jpg" splits into two grid cells.
        if (mData.get(position).getImgs().equals("")){
            holder.imageRecycler.setVisibility(View.GONE);
        }else {
            holder.imageRecycler.setVisibility(View.VISIBLE);
            // Arrays.asList wraps the split array as a fixed-size list for the grid adapter.
            imageGridAdapter = new ImageGridAdapter(Arrays.asList(mData.get(position).getImgs().split(",")),mContext);
            holder.imageRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
            holder.imageRecycler.setAdapter(imageGridAdapter);
            imageGridAdapter.setOnItemClickListener(new ImageGridAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Uses the bind-time position captured through the final parameter, not the
                    // holder's current position.
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    // The raw comma-joined string is sent along with the index of the tapped cell
                    // within it.
                    intent.putExtra("imageList",mData.get(position).getImgs());
                    intent.putExtra("position",pos);
                    mContext.startActivity(intent);
                }
            });

        }

        // Each bind gets a new comment adapter, so a recycled row never keeps the previous post's
        // comments.
        commentListAdapter = new CommentListAdapter(mData.get(position).getComments(),mContext);
        holder.commentRecycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        holder.commentRecycler.setAdapter(commentListAdapter);
    }

    @Override
    public int getItemCount() {
        // The list is counted directly, so mData must be non-null before the RecyclerView first
        // asks for its size.
        return mData.size();
    }

    public class FriendCommentViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView publisherName;
        TextView publishTime;
        TextView publishContent;
        RecyclerView imageRecycler;
        ImageView goodImage;
        TextView goodNumber;
        TextView commentNumber;
        RecyclerView commentRecycler;

        public FriendCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called by the binding's click listener; the position is read at tap time.
         */
        public void goodImage(View view) {
            onItemClickListener.onItemClick(view,getLayoutPosition());
        }

        public void commentImage(View view) {
            onItemClickListener.onItemClick(view,getLayoutPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int position);
    }
}
