/*
 * Shows a paged, pull-to-refresh list of orders filtered by status 7, and lets the user open an
 * order's details or share its first product through the share popup inherited from
 * BaseShareFragment. onCreateView binds the views, initData prepares the list, token and dialog,
 * initView wires the adapter and gestures, and the first page is then requested. onOrderListApi
 * sends every page request and its callback appends rows through onAddData, while refreshList
 * empties the list and starts again at page 1. pageNum, totalNum and isFirstLoading are shared by
 * the gesture listener and the callback to choose the page and the loading indicator.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.OrderDetailsActivity;
import com.ixmenex.opal.adapter.OrderListAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OrderListResponseData;
import com.ixmenex.opal.callback.OrderListCallBack;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 待拍照分享
 */
public class OrderPendingShareFragment extends BaseShareFragment {

    /**
     * Package-private so the generated binding in this package can set them; they stay null until
     * ButterKnife.bind runs.
     */
    RecyclerView mOrderRecycle;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;
    private OrderListAdapter mOrderListAdapter;
    private List<OrderListResponseData.RowsBean> mData;

    private String token;
    private int pageNum = 1;
    private int pageSize = 5;
    /**
     * Sent as entity.status to filter the order list.
     */
    private int status = 7;

    private String orderListURL = "https://shop.example/api/order/pageOrdre";
    private Map orderListMap = new HashMap();    //订单列表传送的Map
    private Map entityMap = new HashMap();    //订单类型的Map
    private View view;
    private LoadingDialog loadingDialog;
    private boolean isFirstLoading = true;
    private int totalNum;    //总条数
    /**
     * Taken from the first item of the tapped order and used to build the share link.
     */
    private int productId;
    private int groupActivityUserId;
    private int groupActivityId;
    private String sharePageURL;  //分享网页地址
    private String shareTitle;  //网页标题
    private String shareImageURL;   //分享图标

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(com.ixmenex.opal.R.layout.fragment_order_comment, container, false);
        // Binding must precede initView, which uses the views, and initData must run before
        // initView so the adapter gets the list.
        ButterKnife.bind(this, view);
        initData();
        initView();
        onOrderListApi();
        return view;
    }

    private void initData() {
        mData = new ArrayList<>();
        token = TokenUtil.stringToken(getActivity());
        //数据loading框
        loadingDialog = new LoadingDialog(getContext(), com.ixmenex.opal.R.style.TransparentDialog);
        // The dialog cannot be closed by back or an outside touch, so it remains until onAfter
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mOrderListAdapter = new OrderListAdapter(mData, getContext());
        mOrderRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mOrderRecycle.setAdapter(mOrderListAdapter);
        //设置触发加载监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with totalNum 8 and pageSize 5: page 1 gives 5 rows, so page 2 is
                // fetched; then 8 rows match the total and the next pull ends with no more data.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    onOrderListApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the flag makes onAfter finish the refresh animation instead of
                // dismissing the dialog.
                isFirstLoading = false;
                refreshList();
            }
        });
        //去分享
        mOrderListAdapter.setOnItemClickListener((view, position) -> {

            // Here view is the lambda parameter, the clicked child, which hides the view field.
            switch (view.getId()) {
                case com.ixmenex.opal.R.id.main_card_view:
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("orderId", mData.get(position).getId());
                    intent.putExtra("orderStatus", mData.get(position).getStatus());
                    startActivity(intent);
                    break;
                //分享拍照
                case com.ixmenex.opal.R.id.order_status_button:
                    // Only the order's first item is used, so the order must carry at least one
                    // item.
                    productId = mData.get(position).getOrderItemList().get(0).getProductId();
                    groupActivityUserId = mData.get(position).getOrderItemList().get(0).getGroupActivityUserId();
                    groupActivityId = mData.get(position).getOrderItemList().get(0).getActivityId();
                    // Produces a link like
                    // BASE_SHARE_URL?id=12&type=4&barginActivityUserId=&groupActivityUserId=34&activityId=56&lang=...&shareCode=...,
                    // with barginActivityUserId left empty; the share code comes from the stored
                    // user info parsed as LoginResponseData.
                    sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + productId + "&type=4&barginActivityUserId=&groupActivityUserId=" + groupActivityUserId + "&activityId=" + groupActivityId + "&lang=" + ApiUtil.BASE_LANGUAGE
                            + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(getActivity()), LoginResponseData.class).getData().getBindUser().getShareCode();
                    Log.e("sharePageURL", sharePageURL);

                    shareTitle = mData.get(position).getOrderItemList().get(0).getProductName();
                    // The item's image path is appended to the site host to form an absolute image
                    // address.
                    shareImageURL = "https://shop.example" + mData.get(position).getOrderItemList().get(0).getProductImg();
                    // Opens the inherited share popup with the link, title and image.
                    showSharePopWindow(sharePageURL, shareTitle, shareImageURL);
                    break;
            }
        });
    }

    private void onOrderListApi() {
        // Reused maps; put overwrites the previous values, so each body carries the current page,
        // e.g. {"pageSize":"5","pageNum":"2","entity":{"status":"7"}}.
        entityMap.put("status", String.valueOf(status));
        orderListMap.put("pageSize", String.valueOf(pageSize));
        orderListMap.put("pageNum", String.valueOf(pageNum));
        orderListMap.put("entity", entityMap);

        OkHttpUtils.postString().url(orderListURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderListMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderListCallBack() {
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
                        // The initial load uses the blocking dialog; later loads end both
                        // refresh-layout animations, since this callback serves load-more and
                        // refresh alike.
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            //加载更多完成
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Replies arriving after the fragment is detached are ignored, as
                        // getResources would throw without a host.
                        if (getActivity() == null) {
                            return;
                        }
                        // Rolls back the load-more increment so the next pull retries the failed
                        // page; page 1 stays 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(com.ixmenex.opal.R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // Updated on each successful page for the load-more check.
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(com.ixmenex.opal.R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Other codes show the server message and keep the list as it is.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void onAddData(OrderListResponseData response) {
        // Pages accumulate in mData; refreshList clears it before page 1 is fetched again.
        mData.addAll(response.getRows());

        // Checked on the whole list: an empty first page shows noDataLayout and hides the list,
        // while an empty later page keeps the rows already shown.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mOrderListAdapter.setData(mData);
        }
    }

    private void refreshList() {
        mData.clear();
        // Notifies at once so the cleared rows vanish while the new first page loads; pageNum must
        // be reset before onOrderListApi reads it.
        mOrderListAdapter.notifyDataSetChanged();
        pageNum = 1;
        onOrderListApi();
    }
}
