/*
 * Shows a paged list of the users who follow the current user, and lets the user follow one back
 * from a row. onCreate reads the token, builds the list and adapter, then posts the first page
 * request. Pull-to-refresh and load-more reuse that same request with pageNum changed. Successful
 * pages are appended to mData, which the adapter shows, and the server's total decides when
 * load-more stops. Tapping a row's status view stores its position and user id in fields and posts
 * the follow request; on success only that row is marked two-way.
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
import com.ixmenex.opal.adapter.MyFansAdapter;
import com.ixmenex.opal.bean.MyFansResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.MyFansCallBack;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class MyFansActivity extends BaseActivity {
    RecyclerView focusRecycler;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;

    /**
     * The one list handed to the adapter and appended to by every page; refresh works by clearing
     * it and reloading.
     */
    private List<MyFansResponseData.RowsBean> mData;
    private MyFansAdapter myFansAdapter;
    private String token;
    private int pageSize = 10;
    private int pageNum = 1;
    /**
     * Server total from the last successful page; onLoadMore compares mData.size() against it.
     */
    private int totalNum;
    private LoadingDialog loadingDialog;
    /**
     * updatePosition and userId are set by the row click just before onAddFocusApi, and carry the
     * clicked row across the asynchronous call to initAdapterView.
     */
    private int updatePosition;
    private int userId;

    private String myFansURL = "https://service.example/api/follow/findUserFans";
    private String addFocusURL = "https://service.example/api/follow/addFollow";
    /**
     * Request bodies are reused maps whose keys are overwritten on each call, then turned into
     * JSON with Gson.
     */
    private Map<String, Integer> addFocusMap = new HashMap<>();
    private HashMap<String, Integer> myFansMap = new HashMap<>();

    /**
     * True until the first pull or load-more gesture; while true the blocking dialog is used,
     * afterwards the refresh layout's indicators are finished instead. Nothing sets it back to
     * true.
     */
    private boolean isFirstLoading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fans);
        ButterKnife.bind(this);

        // initData must run first, because the adapter wraps the mData list it creates and the
        // first request needs the token.
        initData();
        initView();
        onMyFansApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        mData = new ArrayList<>();

        // Not cancelable, so the user cannot dismiss it while a request is running; onAfter
        // dismisses it.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        myFansAdapter = new MyFansAdapter(mData, this);
        focusRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        focusRecycler.setAdapter(myFansAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNum advances before the check, and onError steps it back on failure. With
                // totalNum 25 and pageSize 10, pages 2 and 3 bring mData to 20 and then 25; the
                // next load-more sees 25 < 25 is false and reports no more data.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    onMyFansApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isFirstLoading = false;
                // Refresh restarts from page 1 on an empty list rather than merging.
                refreshList();
            }
        });

        myFansAdapter.setOnItemClickListener(new MyFansAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped, so the view id chooses between
                // following back and opening the profile.
                switch (view.getId()) {
                    case R.id.fans_status:
                        // Kept for initAdapterView, which updates this row once the follow request
                        // succeeds.
                        updatePosition = position;
                        userId = mData.get(position).getUserId();
                        onAddFocusApi();
                        break;

                    case R.id.main_layout:
                        Intent intent = new Intent(MyFansActivity.this, PersonCenterActivity.class);
                        // PersonCenterActivity gets the row's user id, avatar, name and signature
                        // as extras.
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

    private void onMyFansApi() {
        // Sends whatever pageNum holds, so callers set pageNum first; the body is a JSON object
        // with pageSize and pageNum.
        myFansMap.put("pageSize", pageSize);
        myFansMap.put("pageNum", pageNum);

        OkHttpUtils.postString()
                .url(myFansURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(myFansMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyFansCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the very first load blocks the screen; later loads show the refresh
                        // layout's own indicator.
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
                            // Both finish calls are made because one request serves refresh and
                            // load-more, and nothing records which of them started it.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Undoes the increment from onLoadMore so the same page is requested next
                        // time; page 1 is never stepped below.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(MyFansActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MyFansResponseData response, int id) {
                        // Code 0 is success. 5002 and 403 are treated as an expired login and send
                        // the user to LoginActivity. Any other code shows the server's message.
                        if (response.getCode() == 0) {
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyFansActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyFansActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the task before login starts, so
                            // Back from login cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyFansActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData(MyFansResponseData response) {
        // Rows are appended, not replaced, so pages build up; refreshList clears the list
        // beforehand.
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        // Checked after appending, so the empty view appears only when the whole list is empty,
        // such as a first page with zero rows.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            myFansAdapter.setData(mData);
        }
    }

    private void refreshList() {
        // Clearing and notifying before the request empties the screen at once.
        mData.clear();
        myFansAdapter.notifyDataSetChanged();
        // Reset after clearing so onMyFansApi asks for the first page again.
        pageNum = 1;
        onMyFansApi();
    }

    private void onAddFocusApi() {
        // Sends only the id stored by the row click.
        addFocusMap.put("userId", userId);

        OkHttpUtils.postString()
                .url(addFocusURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(addFocusMap))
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
                        Toast.makeText(MyFansActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(MyFansActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only the local row changes; the list is not reloaded from the
                            // server.
                            initAdapterView();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyFansActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(MyFansActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(MyFansActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void initAdapterView() {
        // Sets the stored row's two-way flag to 1 and redraws just that position.
        mData.get(updatePosition).setIsTwoway(1);
        myFansAdapter.setData(mData);
        myFansAdapter.notifyItemChanged(updatePosition);
    }

    /**
     * Called by the back image click wired in the view binding.
     */
    public void onReturn() {
        finish();
    }
}
