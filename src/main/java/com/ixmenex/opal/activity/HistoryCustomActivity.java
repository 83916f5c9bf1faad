/*
 * Lists the user's past custom questionnaire records page by page, with pull-to-refresh and
 * load-more, and lets each row open its analysis report or buy again. onCreate binds views, loads
 * the token, sets up the list and listeners, then fetches page 1 through onHistoryCustom. Each
 * successful reply goes through onAddData, which starts the list over on page 1 and appends on
 * later pages. The listeners and the request callback share pageNum and totalNumber. An expired
 * login sends the user to LoginActivity in a fresh task.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.HistoryCustomAdapter;
import com.ixmenex.opal.bean.ChooseProductIntentData;
import com.ixmenex.opal.bean.CustomRecordResponseData;
import com.ixmenex.opal.callback.CustomRecordCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class HistoryCustomActivity extends BaseActivity {

    RecyclerView mHistoryCustomRecycle;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;
    private LoadingDialog loadingDialog;
    private HistoryCustomAdapter mHistoryCustomAdapter;
    private String token;
    /**
     * True only for the first request from onCreate; once a gesture clears it, requests end the
     * refresh indicators instead of using the dialog.
     */
    private boolean isFirstLoading = true;
    private String historyCustomURL = "https://shop.example/api/questionnaire/findUserCustomRecord";
    /**
     * 1-based; load-more raises it first and an error lowers it again, never below 1.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private List<CustomRecordResponseData.RowsBean> mData;
    /**
     * Record total from the last successful reply; load-more stops once mData holds this many
     * rows.
     */
    private int totalNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_custom);
        ButterKnife.bind(this);
        initData();
        initView();
        onHistoryCustom();
    }

    private void initData() {
        mData = new ArrayList<>();
        token = TokenUtil.stringToken(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mHistoryCustomAdapter = new HistoryCustomAdapter(mData,this);
        mHistoryCustomRecycle.setLayoutManager(new LinearLayoutManager(this));
        mHistoryCustomRecycle.setAdapter(mHistoryCustomAdapter);
        //刷新数据监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With pageSize 5 and totalNumber 7, page 2 is fetched while 5 rows are held;
                // after that 7 rows equal the total, so the next pull reports no more data.
                pageNum = pageNum + 1;
                isFirstLoading = false;
                if (mData.size() < totalNumber) {
                    onHistoryCustom();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstLoading = false;
                refreshList();
            }
        });
        // Clicks on a row's children arrive with the clicked view and the row position; pos
        // indexes mData, the list the adapter was built on.
        mHistoryCustomAdapter.setOnItemListener(new HistoryCustomAdapter.OnItemListener() {

            @Override
            public void onClick(View v, int pos) {
                switch (v.getId()) {
                    case R.id.view_report:
                        Intent intent = new Intent(HistoryCustomActivity.this, AnalysisReportActivity.class);
                        // The report screen is keyed by the record id.
                        intent.putExtra("id",mData.get(pos).getId());
                        startActivity(intent);
                        break;
                    case R.id.buy_again:
                        // Quantity 0 reopens the custom product page for this record. Otherwise
                        // the order confirmation page opens for one more of the last bought SKU.
                        if (mData.get(pos).getQuantity() == 0){
                            Intent intentBuy = new Intent(HistoryCustomActivity.this, CustomProductActivity.class);
                            intentBuy.putExtra("id",mData.get(pos).getId());
                            startActivity(intentBuy);
                        }else{
                            Intent intentPay = new Intent(HistoryCustomActivity.this, DetermineOrderActivity.class);
                            CustomRecordResponseData.RowsBean row = mData.get(pos);
                            ChooseProductIntentData product = new ChooseProductIntentData();
                            product.setProductId(row.getProductId());
                            product.setProductSkuId(row.getProductSkuId());
                            product.setProductName(row.getProductName());
                            product.setProductImage(row.getProductImg());
                            product.setProductPrice(row.getPrice());
                            product.setRecipeNumber(row.getRecipeNumber());
                            product.setProductType(3);
                            product.setQuantity(1);
                            product.setQuestionnaireRecordId(row.getId());
                            intentPay.putExtra("productMessage", new Gson().toJson(product));
                            startActivity(intentPay);
                        }
                        break;
                }
            }
        });
    }

    public void onCustomStart() {
        //跳到选择定制类型页面
        Intent intent = new Intent(HistoryCustomActivity.this, ChooseCustomTypeActivity.class);
        startActivity(intent);
    }


    /**
     * Builds a new body holding only the paging fields on each call and posts it with the token
     * and lang headers. The callback shows the dialog or ends the refresh gestures, depending on
     * isFirstLoading.
     */
    public void onHistoryCustom() {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize);
        map.put("pageNum", pageNum);
        OkHttpUtils.postString()
                .url(historyCustomURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CustomRecordCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        if (isFirstLoading) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishRefresh();
                            smartRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the load-more increment so a retry asks for the same page.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        Toast.makeText(HistoryCustomActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CustomRecordResponseData response, int id) {
                        if (response.getCode() == 0) {
                            onAddData(response);
                        } else if (response.getCode() == 5002||response.getCode() == 403) {
                            Toast.makeText(HistoryCustomActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(HistoryCustomActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(HistoryCustomActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Appends the page; for page 1 mData is cleared first so a refresh starts over.
     */
    private void onAddData(CustomRecordResponseData response) {
        totalNumber = response.getTotal();
        // Clearing here, rather than in refreshList, keeps the old rows on screen until page 1 has
        // actually arrived.
        if (pageNum == 1) {
            mData.clear();
        }
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }

        // With no rows, the whole refresh layout is hidden, not only the list, and the empty-state
        // layout is shown.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mHistoryCustomAdapter.setData(mData);
        }
    }

    /**
     * Only resets the page; the rows are replaced once the page-1 reply reaches onAddData.
     */
    private void refreshList() {
        pageNum = 1;
        onHistoryCustom();
    }

    public void onReturn() {
        finish();
    }
}
