/*
 * Shows the user's bargain entries as a paged list. onCreate sets up the request map, adapter and
 * refresh listeners, then requests page 1 with five rows per page. Each successful reply records
 * the total count and appends its rows to mData. Load-more moves to the next page and requests it
 * while fewer rows than the total are held. Pull-to-refresh clears the list and starts again from
 * page 1. isFirstLoading decides the feedback: the blocking dialog for the first request, the
 * refresh layout's own indicators after that. Tapping an item opens its detail screen or builds a
 * share link for showSharePopWindow.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.MyBargainAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.MyBargainResponseData;
import com.ixmenex.opal.callback.MyBargainCallBack;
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

public class MyBargainActivity extends BaseShareActivity {
    /**
     * These three views are set by ButterKnife.bind in onCreate and used only after it.
     */
    RecyclerView mMyBargainRecycle;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;

    private MyBargainAdapter mMyBargainAdapter;
    View mView;

    private String token;

    /**
     * Passed to the adapter when it is built and again through setData after each append. It
     * collects rows across pages until refreshList clears it.
     */
    private List<MyBargainResponseData.RowsBean> mData;

    private LoadingDialog loadingDialog;

    // 我的砍价: 接口
    private String myBargainURL = "https://opal.example/api/user/mybarginActivityList";
    /**
     * True only until the first refresh or load-more gesture and never set back, so later requests
     * never show the dialog.
     */
    private boolean isFirstLoading = true;
    /**
     * Fixed page size, put into the request map once in initData.
     */
    private int pageSize = 5;
    private int pageNum = 1;
    /**
     * Reused request body; pageSize stays fixed and pageNum is rewritten before every request.
     */
    private HashMap<String, String> myBargainMap = new HashMap<>();

    // 参加砍价弹出分享: data
    private String sharePageURL; // 分享的页面 URL
    private String shareImageURL; // 分享的图片 URL
    private String shareTitle; // 分享的商品标题

    private int productId; // 商品 id
    private int barginActivityId; // 砍价活动 id
    private int bargainActivityUserId; // 参加砍价活动 id

    /**
     * Taken from the last successful reply. It stays 0 before any reply, so a load-more then finds
     * 0 < 0 false and reports no more data.
     */
    private int totalNum; // 数据总条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain);
        ButterKnife.bind(this);
        initData();
        initView();
        // The first request is sent only after initView, so the adapter and the listeners exist
        // when its reply arrives.
        myBargainApi();
    }

    private void initData() {
        mData = new ArrayList<>();
        token = TokenUtil.stringToken(MyBargainActivity.this);
        myBargainMap.put("pageSize", String.valueOf(pageSize));
        // Placeholder only; myBargainApi overwrites pageNum from the field before each send.
        myBargainMap.put("pageNum", String.valueOf(pageNum));
        loadingDialog = new LoadingDialog(MyBargainActivity.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mMyBargainAdapter = new MyBargainAdapter(mData, MyBargainActivity.this);
        mMyBargainRecycle.setLayoutManager(new LinearLayoutManager(MyBargainActivity.this, LinearLayoutManager.VERTICAL, false));
        mMyBargainRecycle.setAdapter(mMyBargainAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the check. With 12 rows in total and 10 held
                // after pages 1 and 2, pageNum becomes 3 and 10 < 12, so page 3 is requested.
                pageNum = pageNum + 1;
                isFirstLoading = false;

                if (mData.size() < totalNum) {
                    myBargainApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh also switches the feedback to the layout's indicators instead of the
                // dialog.
                isFirstLoading = false;
                refreshList();
            }
        });

        mMyBargainAdapter.setOnItemClickListener(new MyBargainAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.detail_layout:
                        Intent i = new Intent(MyBargainActivity.this, BargainEventDetailActivity.class);
                        // The detail screen gets the entry's barginActivityUserId as its extra.
                        i.putExtra("barginActivityUserId", mData.get(position).getBarginActivityUserId());
                        startActivity(i);
                        break;
                    case R.id.share_invitation:
                        productId = mData.get(position).getProductId();
                        bargainActivityUserId = mData.get(position).getBarginActivityUserId();
                        barginActivityId = mData.get(position).getBarginActivityUserId(); // 砍价活动id
                        // The share link is built from the row's ids and the current language. The
                        // share code is read by parsing the stored user info again on each tap.
                        sharePageURL = ApiUtil.BASE_SHARE_URL + "?id="
                                + productId + "&type=1&barginActivityUserId=" + bargainActivityUserId
                                + "&groupActivityUserId=&activityId=" + barginActivityId +
                                "&lang=" + ApiUtil.BASE_LANGUAGE +
                                "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(MyBargainActivity.this), LoginResponseData.class)
                                .getData().getBindUser().getShareCode();
                        Log.e("sharePageURL", sharePageURL);
                        shareTitle = mData.get(position).getProductName();
                        // The image address is the site's base address plus the product's relative
                        // image path.
                        shareImageURL = "https://opal.example" + mData.get(position).getProductImg();
                        showSharePopWindow(sharePageURL, shareTitle, shareImageURL);
                        break;
                }
            }
        });
    }

    // 我的砍价: 接口
    private void myBargainApi() {
        // send the current page number with every request
        myBargainMap.put("pageNum", String.valueOf(pageNum));
        // Sends the page map as a JSON body with token and language headers.
        OkHttpUtils.postString()
                .url(myBargainURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(myBargainMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new MyBargainCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the first load blocks the screen with the dialog; later requests
                        // rely on the refresh layout's indicators.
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
                            // Both are called because the callback does not record whether the
                            // request came from refresh or from load-more.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Steps the page back so the next load-more asks for the same page again.
                        // If page 3 fails, pageNum returns to 2 and the next gesture requests 3.
                        // Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        Toast.makeText(MyBargainActivity.this, getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(MyBargainResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The total is refreshed on every success, so load-more compares
                            // against the latest server count.
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(MyBargainActivity.this, getResources().getString(R.string.authentication_expired_please_login_again),
                                    Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(MyBargainActivity.this, LoginActivity.class);
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, so back
                            // cannot return to this list.
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        } else {
                            // Other codes show the server's message; the list keeps its current
                            // rows.
                            Toast.makeText(MyBargainActivity.this, response.getMsg(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData(MyBargainResponseData response) {
        // Appends this page's rows in server order after the rows already held; an empty page adds
        // nothing.
        for (int i = 0; i < response.getRows().size(); i++) {
            mData.add(response.getRows().get(i));
        }
        // The check uses the whole collected list, not only this page, so an empty later page
        // still keeps the rows already shown.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // The adapter is given the list again after each append so it can redraw with the new
            // rows.
            mMyBargainAdapter.setData(mData);
        }
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Clearing and notifying first makes the list show empty while page 1 is fetched.
        mData.clear();
        mMyBargainAdapter.notifyDataSetChanged();
        // The reset must happen before the call, because myBargainApi copies pageNum into the
        // request map.
        pageNum = 1;
        myBargainApi();
    }

    public void onReturn() {
        finish();
    }
}
