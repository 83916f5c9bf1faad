/*
 * Shows a paged list of order reports for the logged-in user, sending comment 1 in the request
 * entity. onCreateView binds the views, initData builds the request entity from the stored token
 * and profile and registers with EventBus, initView wires the adapter and the pull gestures, and
 * then the first page is requested. Each successful response appends rows to mData. Refresh clears
 * mData and restarts at page 1, and load-more asks for the next page while fewer rows are held
 * than the server total. An EventBus update message also triggers a reload.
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

public class OrderAlreadyReportFragment extends Fragment {

    private int pageSize = 20;
    /**
     * Page to request next. Load-more raises it and refresh resets it to 1. A failed or non-zero
     * load-more lowers it again so the same page is retried.
     */
    private int pageNum = 1;
    private int deptId;
    private int userId;
    /**
     * Sent as the entity's comment value. OrderNotReportFragment sends 0 to the same endpoint.
     */
    private int comment = 1;
    private String roleKey;
    private String token;
    /**
     * Row total from the latest successful response. It is compared with mData's size to decide
     * whether load-more may fetch another page.
     */
    private int totalNumber;
    private String orderReportListURL = "https://api.example/api/appSystem/findOrderReportList";
    private HashMap<String, String> entityMap = new HashMap<>();
    /**
     * Request body reused across calls. Each call overwrites its entity, pageNum and pageSize keys
     * before serialising, so the JSON carries the current page.
     */
    private HashMap orderReportMap = new HashMap();
    private LoginResponseData loginResponseData;
    private OrderReportListResponseData orderReportListResponseData;
    private List<OrderReportListResponseData.RowsBean> mData;
    private OrderReportAdapter orderReportAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Stays true until the first pull gesture. While it is true, requests show the blocking
     * dialog; after that, onAfter ends the refresh layout's own indicators instead.
     */
    private boolean isFirstLoading = true;

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView orderRecyclerView;
    RelativeLayout noDataLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_already_report, container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        onOrderReportListApi();
        return view;
    }

    private void initData() {
        token = TokenUtil.stringToken(getActivity());
        String user = UserUtil.userInfo(getActivity());
        Gson gson = new Gson();
        loginResponseData = gson.fromJson(user, LoginResponseData.class);
        // The stored profile must hold a user with a role, because a null at any level of these
        // chained getters throws before any view is set up.
        deptId = loginResponseData.getData().getSysUserVO().getDeptId();
        userId = loginResponseData.getData().getSysUserVO().getUserId();
        roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();

        entityMap.put("deptId", String.valueOf(deptId));
        entityMap.put("userId", String.valueOf(userId));
        entityMap.put("comment", String.valueOf(comment));
        entityMap.put("roleKey", roleKey);

        orderReportListResponseData = new OrderReportListResponseData();
        mData = new ArrayList<>();

        // Registered here and unregistered in onDestroyView, so the subscription follows the
        // view's lifetime and stays balanced if the view is recreated.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        orderReportAdapter = new OrderReportAdapter(mData, getContext());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        orderRecyclerView.setAdapter(orderReportAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Worked case with 20 per page and a total of 45: after page 1, 20 < 45, so page 2
                // is fetched; after it, 40 < 45, so page 3 is fetched; then 45 is not below 45,
                // and the layout is told there is no more data.
                pageNum = pageNum + 1;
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

    private void onOrderReportListApi() {
        orderReportMap.put("entity", entityMap);
        orderReportMap.put("pageNum", pageNum);
        orderReportMap.put("pageSize", pageSize);
        OkHttpUtils.postString()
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
                        if (isFirstLoading) {
                            loadingDialog.dismiss();
                        } else {
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A response can arrive after the fragment is detached. With no activity
                        // there is nothing to toast on, so the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the load-more increment, so a failed request for page 3 leaves
                        // pageNum at 2 and the next load-more asks for page 3 again. Page 1 is
                        // never lowered.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(OrderReportListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() != 0 && pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        if (response.getCode() != 0 && getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            orderReportListResponseData = response;
                            onAddData();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData() {
        totalNumber = orderReportListResponseData.getTotal();
        // Rows are appended rather than replaced. Only refresh empties the list before page 1 is
        // fetched again.
        mData.addAll(orderReportListResponseData.getRows());
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            orderReportAdapter.setData(mData);
        }
    }

    private void refresh() {
        // Clearing and notifying before the request makes the old rows disappear at once instead
        // of staying until page 1 returns.
        mData.clear();
        orderReportAdapter.notifyDataSetChanged();
        pageNum = 1;
        onOrderReportListApi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refresh can touch views. Only the mini_program /
     * orderReportUpdate pair reloads the list, and OrderNotReportFragment posts that pair after a
     * successful batch report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusMessage<String> data) {
        if (data != null && data.getMessage().equals("mini_program") && data.getData().equals("orderReportUpdate")) {
            refresh();
        }
    }
}
