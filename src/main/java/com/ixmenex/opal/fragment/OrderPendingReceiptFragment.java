/*
 * Shows a paged, pull-to-refresh list of orders filtered by status 2, and lets the user open an
 * order's details or confirm its receipt. onCreateView binds the views, then initData prepares the
 * list, token and dialog and registers with EventBus, then initView wires the adapter and
 * gestures, and finally the first page is requested. Every fetch goes through onOrderListApi,
 * whose callback appends rows through onAddData. refreshList empties the list and restarts at page
 * 1; it runs on pull-to-refresh, after a successful receipt confirmation, and on a matching
 * EventBus message. pageNum, totalNum and isFirstLoading are shared by the gesture listener and
 * the request callback to choose the page and the loading indicator.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.OrderDetailsActivity;
import com.ixmenex.opal.adapter.OrderListAdapter;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.OrderListResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.OrderListCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待收货
 */
public class OrderPendingReceiptFragment extends Fragment {

    /**
     * Package-private so the generated binding class in this package can assign them; they stay
     * null until ButterKnife.bind runs in onCreateView.
     */
    RecyclerView mOrderRecycle;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout noDataLayout;

    private OrderListAdapter mOrderListAdapter;
    /**
     * Rows shown by the adapter; the same list instance is handed to the adapter, appended to for
     * each page and cleared on refresh.
     */
    private List<OrderListResponseData.RowsBean> mData;

    private String token;
    /**
     * Page to request next, starting at 1; load-more raises it before the request and a failed
     * request lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int status = 2;    //待收货

    private String orderListURL = "https://shop.example/api/order/pageOrdre";
    /**
     * Both maps are reused on every request; put overwrites the previous values, so each body
     * carries the current page.
     */
    private Map orderListMap = new HashMap();    //订单列表传送的Map
    private Map entityMap = new HashMap();    //订单类型的Map

    private LoadingDialog loadingDialog;
    /**
     * Stays true only until the first pull gesture: while true, requests show the blocking dialog,
     * afterwards they end the refresh layout's animations instead.
     */
    private boolean isFirstLoading = true;
    /**
     * Total row count from the last successful response, compared with mData.size() to decide
     * whether another page exists.
     */
    private int totalNum;    //总条数

    private String deterReceiveURL = "https://shop.example/api/order/confirmReceiveOrder";   //确认收货

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_receipt, container, false);
        // Binding must come before initView, which uses the bound views, and initData must run
        // before initView so the adapter receives the list.
        ButterKnife.bind(this, view);
        initData();
        initView();
        onOrderListApi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData; EventBus rejects registering the same
        // subscriber twice, so a recreated view would fail there without this.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        mData = new ArrayList<>();
        token = TokenUtil.stringToken(getActivity());
        EventBus.getDefault().register(this);
        //数据loading框
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        // Neither back press nor an outside touch closes the dialog, so it stays until onAfter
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
                // Example with totalNum 12 and pageSize 5: after pages 1 and 2 the list holds 10
                // rows, so page 3 is requested; after it the list holds 12 and the next pull ends
                // with no more data.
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
        //确认收货
        mOrderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Only the card and its status button react; clicks on any other child view fall
                // through the switch.
                switch (view.getId()) {
                    case R.id.main_card_view:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("orderId", mData.get(position).getId());
                        intent.putExtra("orderStatus", mData.get(position).getStatus());
                        startActivity(intent);
                        break;
                    //确认收货
                    case R.id.order_status_button:
                        // Confirms receipt of the tapped order by its id; the list reloads only if
                        // the server reports success.
                        onDetermineReceive(mData.get(position).getId());
                        break;
                }
            }
        });
    }

    private void onOrderListApi() {
        // Builds a body such as {"pageSize":"5","pageNum":"1","entity":{"status":"2"}}; every
        // value is sent as a string and key order follows the HashMap.
        entityMap.put("status", String.valueOf(status));
        orderListMap.put("pageSize", String.valueOf(pageSize));
        orderListMap.put("pageNum", String.valueOf(pageNum));
        orderListMap.put("entity", entityMap);

        // Posts the JSON with the saved token and the language header; onResponse receives the
        // reply as OrderListResponseData.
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
                        // A detached fragment has no host and getResources would throw, so late
                        // replies are dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page again: page 3 fails, pageNum goes back to 2, and the next pull
                        // requests 3. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // Refreshed on every successful page so the load-more check uses the
                            // server's current count.
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so
                            // back from the login screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code shows the server's own message and leaves the list
                            // unchanged.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public void onAddData(OrderListResponseData result) {
        // Appends rather than replaces because pages accumulate; refreshList empties the list
        // before page 1 is fetched again.
        for (int i = 0; i < result.getRows().size(); i++) {
            mData.add(result.getRows().get(i));
        }

        // Judged on the whole list, not the page: an empty later page keeps the rows already
        // shown, while an empty first page shows noDataLayout and hides the refresh layout.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mOrderListAdapter.setData(mData);
        }
    }

    /*确认收货*/
    private void onDetermineReceive(int orderId) {
        // The id is stored as an Integer, so Gson writes it as a JSON number, e.g. {"id":42}.
        HashMap determineMap = new HashMap();
        determineMap.put("id",orderId);

        OkHttpUtils.postString().url(deterReceiveURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(determineMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.receive_success), Toast.LENGTH_SHORT).show();
                            // Notifies other subscribers; this fragment's own filter expects the
                            // data "OrderAllReceive", so this post does not trigger a second
                            // reload here.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "OrderPendingReceive"));
                            // Reloads from page 1 so the list reflects the server's state after
                            // the confirmation.
                            refreshList();
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void refreshList() {
        // The adapter is notified at once so the RecyclerView does not keep drawing removed rows
        // while the new first page loads.
        mData.clear();
        mOrderListAdapter.notifyDataSetChanged();
        // Must be reset before onOrderListApi, which reads pageNum when building the body.
        pageNum = 1;
        onOrderListApi();
    }

    //确认收货
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusMessage<String> data) {
        // Reloads only for message "mini_program" with data "OrderAllReceive".
        if (data != null && data.getMessage().equals("mini_program") && data.getData().equals("OrderAllReceive")) {
            refreshList();
        }
    }

}
