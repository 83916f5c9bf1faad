/*
 * Lists the formula entries of an analysis report, one item_conditioning_ingredients row for each
 * entry in the formula's list. Each row shows that entry's item, ingredient and functions in three
 * text views. setData swaps in a new report and redraws every row.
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
import com.ixmenex.opal.bean.AnalysisReportResponseData;

/**
 * Description : 调理成分
 */
public class ConditioningIngredientsAdapter extends RecyclerView.Adapter<ConditioningIngredientsAdapter.ConditioningIngredientsViewHolder> {

    /**
     * The whole report is kept, and each bind walks from the report to its data, then the formula,
     * then the list.
     */
    private AnalysisReportResponseData mData;
    private Context mContext;

    public ConditioningIngredientsAdapter(AnalysisReportResponseData data, Context context) {
        mData = data;
        mContext = context;
    }

    public void setData(AnalysisReportResponseData data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ConditioningIngredientsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ConditioningIngredientsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conditioning_ingredients, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ConditioningIngredientsViewHolder conditioningIngredientsViewHolder, int i) {
        // All three views read the same list entry at index i, so a row's item, ingredient and
        // functions always come from one entry.
        conditioningIngredientsViewHolder.forProject.setText(mData.getData().getFormula().getFfList().get(i).getItem());
        conditioningIngredientsViewHolder.conditioningIngredients.setText(mData.getData().getFormula().getFfList().get(i).getIngredient());
        conditioningIngredientsViewHolder.efficacy.setText(mData.getData().getFormula().getFfList().get(i).getFunctions());
    }

    @Override
    public int getItemCount() {
        // Only the report's data is checked for null. When it is present, the formula and its list
        // must be present too, because their size gives the row count.
        if (mData.getData() != null) {
            return mData.getData().getFormula().getFfList().size();
        } else {
            return 0;
        }
    }

    public class ConditioningIngredientsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.for_project)
        TextView forProject;
        @BindView(R.id.conditioning_ingredients)
        TextView conditioningIngredients;
        @BindView(R.id.efficacy)
        TextView efficacy;

        public ConditioningIngredientsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
