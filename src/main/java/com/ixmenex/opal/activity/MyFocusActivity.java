/*
 * Shows a paged list of the users the current user follows, and lets the user unfollow one from a
 * row or open that user's profile. onCreate reads the token, builds the list and adapter and posts
 * the first page. Pull-to-refresh, load-more and onRestart reuse the same request with pageNum
 * set. Pages are appended to mData, and the server's total decides when load-more stops. A
 * successful unfollow reloads the list from page 1 instead of editing a row.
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
import com.ixmenex.opal.adapter.MyFocusAdapter;
import com.ixmenex.opal.bean.MyFocusResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.MyFocusCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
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

public class MyFocusActivity extends BaseActivity {
    RecyclerView focusRecycler;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;

    /**
     * The one list shared with the adapter; each page is appended to it, and refresh clears it.
     */
    private List<MyFocusResponseData.RowsBean> mData;
    private MyFocusAdapter myFocusAdapter;
    private String token;
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Server total from the last successful page; load-more stops once mData holds that many rows.
     */
    private int totalNum;
    private LoadingDialog loadingDialog;
    /**
     * Set by the cancel click just before onCancelFocusApi reads it.
     */
    private int userId;

    private String myFocusURL = "https://service.example/api/follow/findUserFollows";
    private String cancelFocusURL = "https://service.example/api/follow/deleteFollow";
    private HashMap<String, Integer> myFocusMap = new HashMap<>();
    private HashMap<String, Integer> cancelFocusMap = new HashMap<>();

    /**
     * refreshList leaves this flag unchanged. So a reload from onRestart or after an unfollow
     * shows the blocking dialog if the user has not yet pulled or loaded more.
     */
    private boolean isFirstLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        ButterKnife.bind(this);

        // initData must come first, because the adapter wraps its mData list and the request needs
        // the token.
        initData();
        initView();
        onMyFocusApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        mData = new ArrayList<>();

        // Not cancelable, so it stays until onAfter dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        myFocusAdapter = new MyFocusAdapter(mData, this);
        focusRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        focusRecycler.setAdapter(myFocusAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the check, and onError steps it back on failure. With totalNum
                // 12, page 2 brings mData to 12; the next load-more sees 12 < 12 is false and
                // reports no more data.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    onMyFocusApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoading = false;
                // Restarts from page 1 on an empty list.
                refreshList();
            }
        });

        myFocusAdapter.setOnItemClickListener(new MyFocusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped child view's id chooses between unfollowing and opening the profile.
                switch (view.getId()) {
                    case R.id.cancel_focus:
                        // Only the user id is kept, since a successful unfollow reloads the whole
                        // list.
                        userId = mData.get(position).getUserId();
                        onCancelFocusApi();
                        break;

                    case R.id.main_layout:
                        Intent intent = new Intent(MyFocusActivity.this, PersonCenterActivity.class);
                        // PersonCenterActivity gets the row's id, avatar, name and signature as
                        // extras.
                        intent.putExtra("userId", mData.get(position).getUserId());
                        intent.putExtra("avatar", mData.get(position).getAvatar());
                        intent.putExtra("name", mData.get(position).getUserName());
                        intent.putExtra("signature", mData.get(position).getSignature());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void onMyFocusApi() {
        // Sends the current pageNum, so callers set it first.
        myFocusMap.put("pageSize", pageSize);
        myFocusMap.put("pageNum", pageNum);

        OkHttpUtils.postString()
                .url(myFocusURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(myFocusMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyFocusCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load blocks the screen; later loads use the refresh
                        // layout's indicator.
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
                            // Both are finished because one request serves refresh and load-more
                            // without recording which of them began it.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Reverts the load-more increment so the failed page is asked for again;
                        // page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyFocusActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MyFocusResponseData response, int id) {
                        // Code 0 is success. 5002 and 403 mean an expired login and clear the task
                        // before opening LoginActivity. Other codes show the server's message.
                        if (response.getCode() == 0) {
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyFocusActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyFocusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyFocusActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData(MyFocusResponseData response) {
        // Appends rows, so pages accumulate until refreshList clears them.
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        // Checked after appending, so the empty view appears only when no rows exist at all, for
        // example after the last followed user is removed.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            myFocusAdapter.setData(mData);
        }
    }

    private void refreshList() {
        // Emptying the list and notifying first clears the screen before the reply arrives.
        mData.clear();
        myFocusAdapter.notifyDataSetChanged();
        // Reset after clearing so the first page is requested.
        pageNum = 1;
        onMyFocusApi();
    }

    private void onCancelFocusApi() {
        // Sends only the user id stored by the cancel click.
        cancelFocusMap.put("userId", userId);

        OkHttpUtils.postString()
                .url(cancelFocusURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(cancelFocusMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyFocusActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(MyFocusActivity.this, getResources().getString(R.string.cancel_focus_success), Toast.LENGTH_SHORT).show();
                            // The unfollowed user drops out because the list is reloaded from page
                            // 1, so positions and totalNum come fresh from the server.
                            refreshList();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyFocusActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyFocusActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyFocusActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called by the add-follow view; coming back from AddFocusActivity triggers onRestart, which
     * reloads the list.
     */
    public void onAddFocus() {
        startActivity(new Intent(this, AddFocusActivity.class));
    }

    /**
     * Called by the back image click wired in the view binding.
     */
    public void onReturn() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Runs each time the activity returns from being stopped, for example after
        // AddFocusActivity or PersonCenterActivity. It reloads from page 1, and any rows loaded by
        // load-more are dropped.
        refreshList();
    }
}
