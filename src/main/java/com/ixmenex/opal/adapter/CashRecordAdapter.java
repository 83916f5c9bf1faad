/*
 * Lists cash records in a RecyclerView, one row per entry, showing its time and account value. The
 * list is given once in the constructor and there is no setter. Rows have no click handling.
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
import com.ixmenex.opal.bean.CashRecordResponseData;

import java.util.List;

public class CashRecordAdapter extends RecyclerView.Adapter<CashRecordAdapter.CashRecordViewHolder> {

    private List<CashRecordResponseData> mData;
    private Context mContext;

    public CashRecordAdapter(List<CashRecordResponseData> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public CashRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CashRecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cash_record, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(CashRecordViewHolder cashRecordViewHolder, int i) {
        cashRecordViewHolder.time.setText(mData.get(i).getTime());
        // String.valueOf turns the account value into text. A bare int passed to setText would
        // instead be read as a string resource id.
        cashRecordViewHolder.cashAccount.setText(String.valueOf(mData.get(i).getAccount()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class CashRecordViewHolder extends RecyclerView.ViewHolder {

        TextView time;
        TextView cashAccount;

        /**
         * No click listener is attached, so these rows only display data.
         */
        public CashRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
