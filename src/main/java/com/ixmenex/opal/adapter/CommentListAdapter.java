/*
 * Lists comments as item_comment_list rows, each showing who wrote it and what it says. The list
 * is fixed at construction because there is no setter, and each bind reads the comment at its
 * position.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.FriendCommentResponseData;

import java.util.List;

/**
 * Description : 评论列表展示
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentListViewHolder> {

    private List<FriendCommentResponseData.RowsBean.CommentsBean> mData;
    private Context mContext;

    public CommentListAdapter(List<FriendCommentResponseData.RowsBean.CommentsBean> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public CommentListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CommentListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CommentListViewHolder commentListViewHolder, int i) {
        // A colon is added after the sender's name. For example, a sender "Li" with content "Nice"
        // shows "Li:" and "Nice" in the two views.
        commentListViewHolder.commentName.setText(mData.get(i).getFromUserName() + ":");
        commentListViewHolder.commentContent.setText(mData.get(i).getContent());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CommentListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.comment_name)
        TextView commentName;
        @BindView(R.id.comment_content)
        TextView commentContent;

        public CommentListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
