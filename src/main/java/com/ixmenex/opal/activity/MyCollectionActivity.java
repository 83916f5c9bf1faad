/*
 * Lists rows from a paged JSON POST endpoint in a two-column grid, with pull-to-refresh, load-more
 * and an empty-state layout. onCreate binds the views and then runs initData, initView and the
 * first onCollectionApi call in that order. The refresh listeners and the request callback share
 * pageNum, totalNum, isFirstLoading and mData. The listeners set the page and the flag, the
 * callback updates the total and empties mData for page 1, and onAddData appends rows and chooses
 * between the grid and the empty layout. Tapping a cell opens ProductDetailActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.CollectionListAdapter;
import com.ixmenex.opal.bean.CollectionListResponseData;
import com.ixmenex.opal.callback.CollectionListCallBack;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class MyCollectionActivity extends BaseActivity {

    /**
     * These are package-visible so MyCollectionActivity_ViewBinding can assign them, and they stay
     * null until ButterKnife.bind runs.
     */
    RecyclerView mCollectionRecycle;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;

    private String collectionURL = "https://shop.example/api/userProduct/page";
    private String token;

    private List<CollectionListResponseData.RowsBean> mData;
    private CollectionListAdapter collectionListAdapter;

    /**
     * pageNum is the 1-based page sent with each request, and pageSize is the number of rows asked
     * for per page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Holds the total row count from the last successful reply; load-more compares the number of
     * loaded rows against it.
     */
    private int totalNum;
    /**
     * Stays true only for the request made from onCreate; any refresh or load-more sets it false,
     * which moves progress display from the dialog to the refresh layout.
     */
    private boolean isFirstLoading = true;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);

        // initData must come first because initView hands mData to the adapter, and the token must
        // be read before onCollectionApi sends it.
        initData();
        initView();
        onCollectionApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);

        mData = new ArrayList<>();

        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        collectionListAdapter = new CollectionListAdapter(mData, this);
        mCollectionRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mCollectionRecycle.setAdapter(collectionListAdapter);

        /* 刷新控件 */
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalNum 25 and 20 rows loaded after two pages, pageNum moves to
                // 3, and since 20 < 25 page 3 is requested.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    onCollectionApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the flag makes onAfter stop the pull animation instead of dismissing
                // the dialog.
                isFirstLoading = false;
                refreshList();
            }
        });

        /* 监听item点击事件 */
        collectionListAdapter.setOnItemClickListener(new CollectionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyCollectionActivity.this, ProductDetailActivity.class);
                // The tapped row's product id is passed under the extra key "id" for the detail
                // screen.
                intent.putExtra("id", mData.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /*重置列表*/
    private void refreshList() {
        // pageNum is reset before the request, and the first page's reply replaces the list's
        // rows.
        pageNum = 1;
        onCollectionApi();
    }

    /*获取我的收藏列表*/
    private void onCollectionApi() {
        Map<String, Object> tempMap = new HashMap<>();
        // Gson turns this map into the JSON body, an object with the keys pageNum and pageSize.
        tempMap.put("pageNum", pageNum);
        tempMap.put("pageSize", pageSize);
        OkHttpUtils
                .postString()
                .url(collectionURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(tempMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CollectionListCallBack() {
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
                            // Both are finished because either a pull-to-refresh or a load-more
                            // may have started this request.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyCollectionActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        // Rolling the page back lets the next load-more ask for the same page
                        // again; a failed page 3 leaves pageNum at 2, and page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onResponse(CollectionListResponseData response, int id) {
                        // Code 0 means success, 5002 or 403 means the session is not accepted, and
                        // any other code shows the server's message.
                        if (response.getCode() == 0) {
                            // Updated on every success, so load-more compares against the latest
                            // server total.
                            totalNum = response.getTotal();
                            if (pageNum == 1) {
                                mData.clear();
                            }
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyCollectionActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyCollectionActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task, so Back from the login
                            // screen does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyCollectionActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }
                    }
                });
    }

    public void onAddData(CollectionListResponseData response) {
        // Rows are appended, so each page extends the list; only a first-page reply empties it.
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        // The empty check runs after appending, so an empty first page shows the no-data layout
        // and hides the refresh layout.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            collectionListAdapter.setData(mData);
        }
    }

    /**
     * Bound to the back-image click by MyCollectionActivity_ViewBinding.
     */
    public void onReturn() {
        finish();
    }
}
