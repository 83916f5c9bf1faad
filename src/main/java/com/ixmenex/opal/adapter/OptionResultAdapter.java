/*
 * Lists question and answer pairs from one QuestionAnswerData fixed at construction. Each item
 * binds the question and answer strings of the entry at the same index in getQuestionList.
 */
package com.ixmenex.opal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.QuestionAnswerData;

/**
 * 问题答案结果列表
 */

public class OptionResultAdapter extends RecyclerView.Adapter<OptionResultAdapter.OptionResultViewHolder> {

    private Context mContext;
    /**
     * There is no setter, so this object's question list drives both the item count and the
     * binding.
     */
    private QuestionAnswerData mData;

    public OptionResultAdapter(Context mContext, QuestionAnswerData mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public OptionResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionResultViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_option_result, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionResultViewHolder holder, int position) {

        holder.question.setText(mData.getQuestionList().get(position).getQuestion());
        holder.answer.setText(mData.getQuestionList().get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        // The list is read before any bind, so getQuestionList must not return null; an empty list
        // shows no rows.
        return mData.getQuestionList().size();
    }

    public class OptionResultViewHolder extends RecyclerView.ViewHolder {

        TextView question;
        TextView answer;

        public OptionResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
