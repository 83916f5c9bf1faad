/*
 * Lists the question-and-answer pairs of an analysis report, one row per entry in the record
 * detail's title option list. Each row shows the entry's title name as the question and its option
 * value as the answer. setData replaces the report and redraws every row. Holders bind their two
 * TextViews through ButterKnife and have no click handling.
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
import com.ixmenex.opal.bean.AnalysisReportResponseData;

public class ReportQuestionAdapter extends RecyclerView.Adapter<ReportQuestionAdapter.ReportQuestionViewHolder> {

    private AnalysisReportResponseData mData;
    private Context mContext;

    public ReportQuestionAdapter(AnalysisReportResponseData data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public void setData(AnalysisReportResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ReportQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ReportQuestionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportQuestionViewHolder holder, int position) {
        // Both texts come from the same list index, so the question and answer in a row always
        // belong to one entry.
        holder.question.setText(mData.getData().getRecordDetailVO().getTitleOptionList().get(position).getTitleName());
        holder.answer.setText(mData.getData().getRecordDetailVO().getTitleOptionList().get(position).getOptionValue());
    }

    @Override
    public int getItemCount() {
        // Until the report carries data the count is zero, so no rows are bound.
        if (mData.getData() != null) {
            return mData.getData().getRecordDetailVO().getTitleOptionList().size();
        }
        return 0;
    }

    public class ReportQuestionViewHolder extends RecyclerView.ViewHolder {

        TextView question;
        TextView answer;

        public ReportQuestionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }
}
