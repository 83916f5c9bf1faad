/*
 * Shows a list of withdrawal records in a vertical RecyclerView. initData builds a fixed list of
 * eight CashRecordResponseData entries in code and hands it to a CashRecordAdapter. No request is
 * made, so the list is the same on every open.
 */
package com.ixmenex.opal.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.CashRecordAdapter;
import com.ixmenex.opal.bean.CashRecordResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * 零钱包-提现记录
 */
public class TakeCashRecordActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind, so initData must run after that call.
     */
    RecyclerView recordRecycler;
    private List<CashRecordResponseData> mData;
    private CashRecordAdapter cashRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cash_record);

        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        mData=new ArrayList<>();
        // Eight entries share one date string. Their amounts go from 1000 to 5000 in steps of
        // 1000, then 1000 three more times.
        mData.add(new CashRecordResponseData("2019.11.22",1000));
        mData.add(new CashRecordResponseData("2019.11.22",2000));
        mData.add(new CashRecordResponseData("2019.11.22",3000));
        mData.add(new CashRecordResponseData("2019.11.22",4000));
        mData.add(new CashRecordResponseData("2019.11.22",5000));
        mData.add(new CashRecordResponseData("2019.11.22",1000));
        mData.add(new CashRecordResponseData("2019.11.22",1000));
        mData.add(new CashRecordResponseData("2019.11.22",1000));
        cashRecordAdapter=new CashRecordAdapter(mData,this);
        // Vertical and not reversed, so rows appear from the top in the order they were added.
        recordRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recordRecycler.setAdapter(cashRecordAdapter);
    }
}
