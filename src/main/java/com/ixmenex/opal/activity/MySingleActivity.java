/*
 * Lists the user's group activities page by page from a JSON POST endpoint, with pull-to-refresh,
 * load-more, a detail screen and share links. onCreate prepares the list and the loading dialog,
 * wires the adapter and the refresh listeners, then requests page 1. Each successful response
 * appends rows to mData, the same list the adapter holds. pageNum, totalNum and isFirstLoading are
 * shared between the listeners and the request callback. The callback rolls pageNum back on
 * failure and stores totalNum on success. isFirstLoading decides whether progress is shown by the
 * blocking dialog or by the refresh layout's own header and footer.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MySingleAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.MySingleResponseData;
import com.ixmenex.opal.callback.MySingleCallBack;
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

public class MySingleActivity extends BaseShareActivity {
    @BindView(R.id.my_single_recycle)
    RecyclerView mMySingleRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_view)
    View mView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;

    /**
     * The adapter holds this same list. Refresh clears it in place and load-more appends to it, so
     * its size is the number of rows already received, which is compared with totalNum.
     */
    private List<MySingleResponseData.RowsBean> mData;
    private MySingleAdapter mMySingleAdapter;
    /**
     * True only until the first pull or load-more and never set back. While it is true, requests
     * show the blocking dialog instead of finishing the refresh layout.
     */
    private boolean isFirstLoading = true;
    private LoadingDialog loadingDialog;
    /**
     * Total row count from the last successful response. It stays 0 until then.
     */
    private int totalNum;
    //Api
    private String token;
    /**
     * With 5 rows per page, three loaded pages give at most 15 rows in mData.
     */
    private int pageSize = 5;//每页显示几条数据
    private int pageNum = 1;//第几页
    private String mySingleURL = "https://opal-shop.example/api/user/myGroupActivityList";
    /**
     * One body map reused for every request. Each call overwrites both keys, so only the current
     * page values are sent.
     */
    private HashMap<String, String> mySingleMap = new HashMap<>();
    private int productId;
    private int groupActivityUserId;
    private int groupActivityId;
    private String sharePageURL;
    private String shareTitle;
    private String shareImageURL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_single);
        ButterKnife.bind(this);
        initData();
        initView();
        mySingleApi();
    }

    private void initData() {
        mData = new ArrayList<>();

        // Read once at creation and sent as the token header on every request.
        token = TokenUtil.stringToken(this);

        //loading
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Back and outside touches cannot dismiss the dialog, so only onAfter closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mMySingleAdapter = new MySingleAdapter(mData, this);
        mMySingleRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMySingleRecycle.setAdapter(mMySingleAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isFirstLoading = false;
                // Pull-to-refresh restarts paging from page 1 instead of reloading the current
                // page.
                refreshList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page, then requests it only while fewer rows are shown than
                // the server's total. For example, with totalNum 12, 10 rows shown and pageNum 2,
                // page 3 is fetched. With 12 rows shown, the footer switches to its no-more-data
                // state instead.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    mySingleApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        mMySingleAdapter.setOnItemClickListener(new MySingleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view was tapped, so the view id chooses the
                // action and position chooses the row.
                switch (view.getId()) {
                    case R.id.detail_layout:
                        startActivity(new Intent(MySingleActivity.this, SingleEventDetailActivity.class)
                                .putExtra("groupActivityUserId", mData.get(position).getGroupActivityUserId())
                                .putExtra("parentId", mData.get(position).getParentId()));
                        break;
                    case R.id.share_invitation:
                        productId = mData.get(position).getProductId();
                        groupActivityUserId = mData.get(position).getGroupActivityUserId();
                        groupActivityId = mData.get(position).getGroupActivityId();
                        // Builds the share link from the row's product, group user and activity
                        // ids, the app language, and the share code. The share code is read by
                        // parsing the stored user JSON as LoginResponseData. barginActivityUserId
                        // is sent with no value and type is fixed at 4.
                        sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + productId + "&type=4&barginActivityUserId=" + "&groupActivityUserId=" + groupActivityUserId + "&activityId=" + groupActivityId + "&lang=" + ApiUtil.BASE_LANGUAGE + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(MySingleActivity.this), LoginResponseData.class).getData().getBindUser().getShareCode();
                        Log.e("sharePageURL", sharePageURL);
                        shareTitle = mData.get(position).getProductName();
                        // The row's image path is relative, so the shop host is put in front of
                        // it.
                        shareImageURL = "https://opal-shop.example" + mData.get(position).getProductImg();
                        showSharePopWindow(sharePageURL, shareTitle, shareImageURL, false);
                        break;
                }
            }
        });
    }

    //返回键
    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

    //api
    private void mySingleApi() {
        // Writes the current paging into the shared map just before it is serialised as the JSON
        // body.
        mySingleMap.put("pageSize", String.valueOf(pageSize));
        mySingleMap.put("pageNum", String.valueOf(pageNum));
        OkHttpUtils.postString().url(mySingleURL).addHeader("token", token).addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(mySingleMap)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new MySingleCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load blocks the screen. Later refreshes and load-mores
                        // rely on the layout's own indicators.
                        if (isFirstLoading) {
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // One callback serves both refresh and load-more, so both indicators are
                        // finished. Finishing the one that is not running has no visible effect.
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MySingleActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        // Undoes the pageNum++ from load-more, so the next attempt asks for the
                        // same page again. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onResponse(MySingleResponseData response, int id) {
                        // A non-zero code rolls the page back in the same way; for example, a
                        // failed page 3 returns pageNum to 2.
                        if (response.getCode() != 0 && pageNum > 1) {
                            pageNum--;
                        }
                        if (response.getCode() == 0) {
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MySingleActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(MySingleActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            // Any other non-zero code shows the server's own message text.
                            Toast.makeText(MySingleActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Appends the new rows to the end, then switches between the empty-state view and the list.
     * The empty view shows only when no rows have been received since the last refresh.
     */
    private void onAddData(MySingleResponseData response) {
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mMySingleAdapter.setData(mData);
        }
    }

    /**
     * Clears the rows and tells the adapter before the request, so stale rows are not shown while
     * page 1 reloads.
     */
    private void refreshList() {
        mData.clear();
        mMySingleAdapter.setData(mData);
        pageNum = 1;
        mySingleApi();
    }
}
