/*
 * Shows a paginated list of order reports for the logged-in user, fetched from a JSON POST
 * endpoint and added page by page. onCreateView binds the views and calls initData, which reads
 * the token and user identity into a fixed request entity. It then calls initView, which wires the
 * adapter and pull gestures, and requests the first page. Every request goes through
 * onOrderReportListApi, whose callback passes successful pages to onAddData, which appends to the
 * mData list the adapter displays. Pull-to-refresh and an event-bus message both go through
 * refresh, which empties the list and restarts at page one, while isFirstLoading chooses between a
 * blocking dialog and the refresh layout's own indicators.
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
import com.ixmenex.opal.adapter.OrderReportAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OrderReportListResponseData;
import com.ixmenex.opal.callback.OrderReportCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderReportAllFragment extends Fragment {

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView orderRecyclerView;

    RelativeLayout noDataLayout;

    private LoadingDialog loadingDialog;

    //页数一页多少条数据
    private int pageSize = 20;

    /**
     * 1-based page index sent with each request; onLoadMore advances it, onError steps it back,
     * and refresh resets it to 1.
     */
    private int pageNum = 1;

    /**
     * Sent as the "comment" entry of the request entity; initData copies it into the entity once,
     * so changing this field later does not reach requests.
     */
    private int comment = -1;

    private String token;

    private LoginResponseData loginResponseData;

    private int deptId, userId;

    private String roleKey;

    /**
     * Total row count reported by the server in the last successful response; onLoadMore compares
     * it with mData.size() to decide whether another page exists.
     */
    private int totalNumber;

    /**
     * Rows of every page loaded so far; the same list instance is handed to the adapter, so
     * clearing or appending here changes what is shown.
     */
    private List<OrderReportListResponseData.RowsBean> mData;

    private OrderReportListResponseData orderReportListResponseData;

    private OrderReportAdapter orderReportAdapter;

    private String orderReportListURL = "https://shop.example/api/appSystem/findOrderReportList";
    private HashMap<String, String> entityMap = new HashMap<>();

    /**
     * Request body reused across calls; each request overwrites its entity, pageNum and pageSize
     * keys before Gson serializes it.
     */
    private HashMap orderReportMap = new HashMap();

    /**
     * True only until the first pull gesture; while true, requests show the blocking loading
     * dialog, and afterwards they end the refresh layout's animations instead.
     */
    private boolean isFirstLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_report_all, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        onOrderReportListApi();
        return view;
    }

    private void initData() {
        token = TokenUtil.stringToken(getActivity());

        Gson gson = new Gson();
        // User info is kept as a JSON string and parsed back into LoginResponseData to take the
        // department, user and role that every request filters by.
        loginResponseData = gson.fromJson(UserUtil.userInfo(getActivity()), LoginResponseData.class);
        deptId = loginResponseData.getData().getSysUserVO().getDeptId();
        userId = loginResponseData.getData().getSysUserVO().getUserId();
        roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        // The entity map is filled once here; later requests only change the paging keys, so these
        // filters stay fixed for the fragment's lifetime.
        entityMap.put("deptId", String.valueOf(deptId));
        entityMap.put("userId", String.valueOf(userId));
        entityMap.put("comment", String.valueOf(comment));
        entityMap.put("roleKey", roleKey);

        orderReportListResponseData = new OrderReportListResponseData();
        mData = new ArrayList<>();
        //将这个类注册到该事件中
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The dialog cannot be dismissed by the user, so it stays up until onAfter dismisses it.
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        //设置适配器
        orderReportAdapter = new OrderReportAdapter(mData, getContext());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderRecyclerView.setAdapter(orderReportAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example with total 45 and page size 20: after page 1 mData holds 20 < 45, so
                // page 2 is requested; after page 3 mData holds 45, so the next pull ends in the
                // no-more-data state.
                pageNum++;
                // Once cleared, later requests from this fragment never show the dialog again.
                isFirstLoading = false;
                if (mData.size() < totalNumber) {

                    onOrderReportListApi();

                } else {

                    smartRefreshLayout.finishLoadMoreWithNoMoreData();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstLoading = false;

                refresh();
            }
        });

    }

    /**
     * Builds the JSON body from the shared map and posts it with token and language headers; the
     * callback handles the dialog or refresh-layout indicators around the request and routes the
     * response by its code.
     */
    private void onOrderReportListApi() {
        orderReportMap.put("entity", entityMap);
        orderReportMap.put("pageNum", pageNum);
        orderReportMap.put("pageSize", pageSize);

        OkHttpUtils
                .postString()
                .url(orderReportListURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderReportMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderReportCallBack() {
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
                        // Both finish calls are made whichever gesture started the request, so the
                        // running animation stops either way.
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();

                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Returns when the fragment is no longer attached, since the toast and
                        // resources below need an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; the guard keeps the index at least 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderReportListResponseData response, int id) {
                        // Returns early only when the code is non-zero and the fragment is
                        // detached; a code of 0 still goes on to onAddData.
                        if (response.getCode() != 0 && getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            orderReportListResponseData = response;

                            onAddData();

                        } else if (response.getCode() == 5002 || response.getCode() == 403) {

                            // Codes 5002 and 403 show the authentication-expired message and open
                            // LoginActivity in a cleared task, dropping the current screens.
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        } else {
                            // Any other code shows the server's own message.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Stores the reported total, appends the new page's rows and switches between the empty-state
     * layout and the list; with 0 rows overall the list is hidden.
     */
    private void onAddData() {

        //总数量
        totalNumber = orderReportListResponseData.getTotal();

        mData.addAll(orderReportListResponseData.getRows());

        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);

            // setData receives the same list instance the adapter was created with.
            orderReportAdapter.setData(mData);
        }
    }


    /**
     * Clearing and notifying before the request empties the screen at once, and resetting pageNum
     * makes the request fetch the first page again.
     */
    private void refresh() {
        mData.clear();
        orderReportAdapter.notifyDataSetChanged();

        pageNum = 1;

        onOrderReportListApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so no events are delivered while the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }


    //onMainThread表示事件在UI线程中运行，对UI进行更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusMessage<String> data) {
        // Runs on the main thread; only a message "mini_program" carrying data "orderReportUpdate"
        // triggers a reload from page one.
        if (data == null) {
            return;
        } else {
            if (data.getMessage().equals("mini_program")) {
                if (data.getData().equals("orderReportUpdate")) {
                    refresh();
                }
            }
        }
    }

}
