/*
 * Shows orders filtered by the signed-in user's deptId in a paged list that grows by up to five
 * rows per request. initData builds the request filter from the stored profile, and initView wires
 * up the list, pull-to-refresh, load-more and the search box. mallOrderApi posts the filter as
 * JSON and appends the returned rows to the list shared with the adapter. isFirstLoading decides
 * whether progress shows in a blocking dialog or in the refresh layout, while pageNum, totalNumber
 * and mData together track how far paging has got.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MallOrderAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.MallOrderResponseData;
import com.ixmenex.opal.callback.MallOrderCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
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

public class MallOrderActivity extends BaseActivity {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mallOrderRecycler;
    EditText mallSearchEdit;
    LinearLayout errorLayout;

    private MallOrderAdapter mallOrderAdapter;
    /**
     * True for the initial load and for searches, which show the modal loadingDialog. Refresh and
     * load-more set it false so the refresh layout's own indicators are finished instead.
     */
    private boolean isFirstLoading = true;
    /**
     * 1-based page index sent with each request; refreshList resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Total row count reported by the server. Load-more stops requesting once mData holds this
     * many rows.
     */
    private int totalNumber;
    private String token;
    private String mallOrderURL = "https://api.example/api/appSystem/findOrderList";
    /**
     * Request body: entity holds entityMap, alongside pageNum and pageSize, and Gson serializes
     * it. mallOrderApi rewrites these keys on every call.
     */
    private HashMap mallOrderMap = new HashMap();
    /**
     * Filter fields: deptId from the stored profile and orderSn from the search input.
     */
    private HashMap<String, String> entityMap = new HashMap<>();
    /**
     * The same list instance is given to the adapter, so clearing or appending here changes what
     * the adapter shows.
     */
    private List<MallOrderResponseData.RowsBean> mData;
    private MallOrderResponseData mallOrderResponseData;
    private String orderSearch;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_order);
        ButterKnife.bind(this);
        initData();
        initView();
        mallOrderApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        String userJson = UserUtil.userInfo(this);
        LoginResponseData orderResponseData = new Gson().fromJson(userJson, LoginResponseData.class);
        int deptId = orderResponseData.getData().getSysUserVO().getDeptId();
        entityMap.put("deptId", String.valueOf(deptId));
        // orderSearch is still null here, so the first request carries no search text.
        entityMap.put("orderSn", orderSearch);
        mData = new ArrayList<>();
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // The user cannot dismiss the dialog, so it stays up until onAfter dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mallOrderAdapter = new MallOrderAdapter(mData, MallOrderActivity.this);
        mallOrderRecycler.setLayoutManager(new LinearLayoutManager(MallOrderActivity.this, RecyclerView.VERTICAL, false));
        mallOrderRecycler.setAdapter(mallOrderAdapter);
        mallOrderAdapter.setOnItemClickListener((v, position) -> {
            Intent orderDetail = new Intent(MallOrderActivity.this, MallOrderDetailActivity.class);
            // position indexes mData, which is also the adapter's list.
            orderDetail.putExtra("id", mData.get(position).getId());
            startActivity(orderDetail);
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNum = pageNum + 1;
                isFirstLoading = false;
                // Worked example with a total of 12: pages 1 to 3 bring mData to 5, 10 and 12
                // rows. The next load-more finds 12 is not below 12 and shows the no-more-data
                // footer instead of sending a request.
                if (mData.size() < totalNumber) {
                    mallOrderApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoading = false;
                refreshList();
            }
        });
        mallSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only an Enter key-down event triggers a search. Editor actions delivered with a null
            // event fall through and return false.
            if ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                    && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                isFirstLoading = true;
                // Input is trimmed. Blank input only shows a toast and leaves the current filter
                // and list untouched.
                String search = mallSearchEdit.getText().toString().trim();
                if (search.equals("")) {
                    Toast.makeText(MallOrderActivity.this, getResources().getString(R.string.input_not_empty), Toast.LENGTH_SHORT).show();
                } else {
                    entityMap.put("orderSn", search);
                    refreshList();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Writes the current entityMap and pageNum into the body just before sending, so callers only
     * need to set those first.
     */
    private void mallOrderApi() {
        mallOrderMap.put("entity", entityMap);
        mallOrderMap.put("pageNum", pageNum);
        mallOrderMap.put("pageSize", 5);
        OkHttpUtils.postString()
                .url(mallOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(mallOrderMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MallOrderCallBack() {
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
                            // Non-first loads finish both the load-more and the refresh
                            // indicators, because either one may have started this request.
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps pageNum back so the next load-more asks for the page that failed
                        // again. It never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MallOrderActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        errorLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(MallOrderResponseData response, int id) {
                        // Code 0 appends the rows. 5002 or 403 sends the user to LoginActivity in
                        // a fresh task that clears this one. Any other code hides the list and
                        // shows the server's message.
                        if (response.getCode() == 0) {
                            errorLayout.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            mallOrderResponseData = response;
                            onAddData();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MallOrderActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MallOrderActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            errorLayout.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                            Toast.makeText(MallOrderActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData() {
        // totalNumber is refreshed from every response. Rows are appended, not replaced, so pages
        // accumulate in mData.
        totalNumber = mallOrderResponseData.getTotal();
        mData.addAll(mallOrderResponseData.getRows());
        mallOrderAdapter.setData(mData);
    }

    private void refreshList() {
        // Clears the list and notifies the adapter first so stale rows vanish at once. pageNum
        // then returns to 1, so the request fetches the first page under the current filter.
        mData.clear();
        mallOrderAdapter.notifyDataSetChanged();
        pageNum = 1;
        mallOrderApi();
    }

    /**
     * Called from the search icon. Unlike the Enter-key path, it neither trims the text nor
     * rejects empty input, so an empty box sends an empty orderSn and reloads with it.
     */
    public void onSearch() {
        isFirstLoading = true;
        orderSearch = mallSearchEdit.getText().toString();
        entityMap.put("orderSn", orderSearch);
        refreshList();
    }

    public void onReturn() {
        finish();
    }
}
