/*
 * Displays income and expenditure records in a RecyclerView, one item_income_expenditure row per
 * record. Each row shows the record's title and time, plus an amount whose sign and color depend
 * on the record's source field. Holders get their TextViews through ButterKnife in their
 * constructor, so onBindViewHolder only sets text and color. There is no click handling and no
 * setData, so the list reference given to the constructor is never replaced.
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
import com.ixmenex.opal.bean.IncomeExpenditureResponseData;

import java.util.List;

public class IncomeExpenditureAdapter extends RecyclerView.Adapter<IncomeExpenditureAdapter.IncomeExpenditureViewHolder> {
    private List<IncomeExpenditureResponseData> mData;
    private Context mContext;

    public IncomeExpenditureAdapter(List<IncomeExpenditureResponseData> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public IncomeExpenditureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_income_expenditure,
                viewGroup, false);
        IncomeExpenditureViewHolder myViewHolder = new IncomeExpenditureViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(IncomeExpenditureViewHolder myViewHolder, int i) {
        myViewHolder.mIncomeExpenditureTitle.setText(mData.get(i).getIncomeExpenditureTitle());
        myViewHolder.mTime.setText(mData.get(i).getTime());
        // Only source 0 takes this branch, and every other value, negatives included, gets the
        // minus sign. For an amount of 12.5, source 0 shows "+12.5" and source 1 shows "-12.5".
        if (mData.get(i).getSource() == 0) {
            //收入
            myViewHolder.mAmount.setText("+" + mData.get(i).getAmount());
            // The color is set in both branches because holders are recycled. Leaving it out of
            // one branch would carry the previous row's color over.
            myViewHolder.mAmount.setTextColor(mContext.getResources().getColor(R.color.color_orange));
        } else {
            //支出
            myViewHolder.mAmount.setText("-" + mData.get(i).getAmount());
            myViewHolder.mAmount.setTextColor(mContext.getResources().getColor(R.color.color_black_99));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class IncomeExpenditureViewHolder extends RecyclerView.ViewHolder {
        TextView mIncomeExpenditureTitle;
        TextView mTime;
        TextView mAmount;

        public IncomeExpenditureViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
