/*
 * Shows the account balance and a vertical list of income and expense entries, with buttons to
 * open the withdrawal screen and to go back. onCreate binds the views, writes the balance text,
 * fills mData, and only then builds the adapter on it. initData must therefore run before
 * initView, or the adapter would receive a null list.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.IncomeExpenditureAdapter;
import com.ixmenex.opal.bean.IncomeExpenditureResponseData;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.account_balance)
    TextView mAccountBalance;
    @BindView(R.id.income_expenditure_recycle)
    RecyclerView mIncomeExpenditureRecycle;

    /**
     * Passed to the adapter when it is constructed. Each entry pairs a type flag (0 with the
     * reward title, 1 with the cash title), a date string and an amount string.
     */
    private List<IncomeExpenditureResponseData> mData;
    private IncomeExpenditureAdapter mIncomeExpenditureAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it writes into the bound balance TextView.
        setTextMoney(mAccountBalance, 1234.00);
        initData();
        initView();
    }

    private void initData() {
        mData = new ArrayList<>();
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(0, getString(R.string.red_envelope_reward), "2019.09.09", "30"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
        mData.add(new IncomeExpenditureResponseData(1, getString(R.string.take_cash), "2019.09.09", "300"));
    }

    private void initView() {
        mIncomeExpenditureAdapter = new IncomeExpenditureAdapter(mData, this);
        mIncomeExpenditureRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mIncomeExpenditureRecycle.setAdapter(mIncomeExpenditureAdapter);
    }

    //account balance
    private void setTextMoney(TextView view, double money) {
        // Formats the amount through the R.string.money format. The span covers index 0 to 1, so
        // only the first character of the result is set to 16, measured in dip because the second
        // argument is true. The rest keeps the TextView's own size.
        SpannableString moneyString = new SpannableString(getString(R.string.money, money));
        moneyString.setSpan(new AbsoluteSizeSpan(16, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(moneyString);
    }

    //提现
    @OnClick(R.id.take_cash)
    public void onTakeCash() {
        // Opens TakeCashActivity on top of this screen. The wallet stays on the back stack.
        startActivity(new Intent(this, TakeCashActivity.class));
    }

    //返回
    @OnClick(R.id.back_image)
    public void onBack() {
        finish();
    }
}
