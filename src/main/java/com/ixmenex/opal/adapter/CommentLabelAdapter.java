/*
 * Shows one row per comment label group. Each row has a title and a horizontal nested list of that
 * group's values, which come from splitting its comma-separated input values. Tapping a value
 * stores it as the group's input value in the shared response object and marks it in the nested
 * list, so the caller can read the choices back from the data it passed in.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.CommentLabelResponseData;

import java.util.Arrays;
import java.util.List;

/**
 * Description : 评论标签
 */
public class CommentLabelAdapter extends RecyclerView.Adapter<CommentLabelAdapter.CommentLabelViewHolder> {

    /**
     * The response object shared with the caller. The click handlers write each group's chosen
     * value back into it.
     */
    private CommentLabelResponseData mData;
    private Context mContext;

    public CommentLabelAdapter(CommentLabelResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(CommentLabelResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public CommentLabelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CommentLabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_label, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final CommentLabelViewHolder commentLabelViewHolder, final int position) {
        // The comma-separated values become the labels for this row. For example, "soft,firm,hard"
        // gives three labels at indexes 0 to 2.
        final List<String> inputValueList = Arrays.asList(mData.getData().get(position).getInputValues().split(","));
        commentLabelViewHolder.labelSort.setText(mData.getData().get(position).getName());
        // Every bind builds a new child adapter and layout manager, so a recycled row never shows
        // the previous item's labels; the row's stored choice is marked again.
        commentLabelViewHolder.commentChildLabelAdapter = new CommentChildLabelAdapter(inputValueList, mContext);
        commentLabelViewHolder.labelChildRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        commentLabelViewHolder.labelChildRecycler.setAdapter(commentLabelViewHolder.commentChildLabelAdapter);
        // The stored choice is found by its index among the split values. If it is not one of
        // them, the index passed is -1.
        commentLabelViewHolder.commentChildLabelAdapter.setDefSelect(inputValueList.indexOf(mData.getData().get(position).getInputValue()));

        // position is captured when the row is bound, so the value chosen by a tap is saved to the
        // group that was shown at that time.
        commentLabelViewHolder.commentChildLabelAdapter.setOnItemListener(new CommentChildLabelAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int i) {
                //保存选中的标签值
                mData.getData().get(position).setInputValue(inputValueList.get(i));

                //标记选中的标签
                commentLabelViewHolder.commentChildLabelAdapter.setDefSelect(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero rows while the response carries no data list, so the list stays empty until
        // setData supplies one.
        return mData.getData() != null ? mData.getData().size() : 0;
    }

    public class CommentLabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.label_sort)
        TextView labelSort;
        @BindView(R.id.label_child_recycler)
        RecyclerView labelChildRecycler;
        private CommentChildLabelAdapter commentChildLabelAdapter;

        public CommentLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
