/*
 * Lists order reports sent with comment 0 for the logged-in user and lets them confirm the reports
 * in one batch request. Loading follows OrderAlreadyReportFragment: the entity is built from the
 * stored token and profile, the adapter and pull gestures are wired, and pages accumulate in mData
 * until its size reaches the server total. The report button posts the department and role to the
 * batch-confirm endpoint. On success it posts an EventBus message so the already-reported list
 * reloads, then refreshes this list. This fragment posts events but does not subscribe to any.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.adapter.OrderReportAdapter;
import com.ixmenex.opal.bean.BatchConfirmOrderResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OrderReportListResponseData;
import com.ixmenex.opal.callback.BatchConfirmOrderCallBack;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class OrderNotReportFragment extends Fragment {

    private int pageSize = 20;
    /**
     * Next page to request. Load-more raises it and refresh resets it to 1. A failed or non-zero
     * load-more lowers it again, so that page is retried.
     */
    private int pageNum = 1;
    private int deptId;
    private int userId;
    /**
     * Sent as the entity's comment value. The already-reported list sends 1 to the same endpoint.
     */
    private int comment = 0;
    private String roleKey;
    private String userCd;
    private String token;
    /**
     * Row total from the latest successful response. Load-more compares it with mData's size
     * before fetching.
     */
    private int totalNumber;
    private String orderReportListURL = "https://api.example/api/appSystem/findOrderReportList";
    private HashMap<String, String> entityMap = new HashMap<>();
    /**
     * Reused request body whose entity, pageNum and pageSize are overwritten before each call, so
     * the JSON carries the current page.
     */
    private HashMap orderReportMap = new HashMap();
    private OrderReportListResponseData orderReportListResponseData;
    private List<OrderReportListResponseData.RowsBean> mData;
    private OrderReportAdapter orderReportAdapter;
    private LoadingDialog loadingDialog;
    /**
     * True until the first pull gesture. It also decides whether the list reload after a batch
     * report shows the dialog or ends the pull indicators.
     */
    private boolean isFirstLoading = true;

    private String batchConfirmOrderURL = "https://api.example/api/appSystem/batchConfirmOrder";
    /**
     * Body of the batch-confirm request, refilled with the same deptId and roleKey on every tap.
     */
    private HashMap<String, String> batchConfirmOrderMap = new HashMap<>();
    private String batchConfirmOrderCallbackURL = "https://api.example/api/appSystem/batchConfirmOrderCallback";
    private HashMap batchConfirmOrderCallbackMap = new HashMap();

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView orderRecyclerView;
    TextView clickReport;
    RelativeLayout noDataLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_not_report, container, false);
        // Binding must precede initView and the response handlers, which use these view fields.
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
        LoginResponseData loginResponseData = gson.fromJson(user, LoginResponseData.class);
        deptId = loginResponseData.getData().getSysUserVO().getDeptId();
        userId = loginResponseData.getData().getSysUserVO().getUserId();
        roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        userCd = loginResponseData.getData().getSysUserVO().getUserCd();

        entityMap.put("deptId", String.valueOf(deptId));
        entityMap.put("userId", String.valueOf(userId));
        entityMap.put("comment", String.valueOf(comment));
        entityMap.put("roleKey", roleKey);

        orderReportListResponseData = new OrderReportListResponseData();
        mData = new ArrayList<>();

        // One non-cancellable dialog serves both the list requests and the batch confirm.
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
                // Worked case with a total of 25: after page 1, 20 < 25, so page 2 is fetched;
                // after it, 25 is not below 25, so the next pull reports no more data.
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
                        // Runs after success or error, closing whichever indicator onBefore's
                        // choice left open.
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
                        // A late response to a detached fragment is dropped, since toasts and
                        // resources need an activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // Rollback of the load-more increment: a failed page 2 request returns
                        // pageNum to 1, so the next pull asks for page 2 again.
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
                        if (response.getCode() == 0) {
                            // A success with null rows is ignored, leaving the list and empty
                            // state as they were; addAll would throw on null.
                            if (response.getRows() != null) {
                                orderReportListResponseData = response;
                                onAddData();
                            }
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void onAddData() {
        totalNumber = orderReportListResponseData.getTotal();
        mData.addAll(orderReportListResponseData.getRows());
        // With no rows, the report button is hidden along with the list, so it shows only when
        // there is at least one row.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            clickReport.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            orderReportAdapter.setData(mData);
            clickReport.setVisibility(View.VISIBLE);
        }
    }

    private void refresh() {
        // Old rows are cleared and the adapter notified first, so they disappear before page 1
        // returns.
        mData.clear();
        orderReportAdapter.notifyDataSetChanged();
        pageNum = 1;
        onOrderReportListApi();
    }

    /**
     * Called by the binding's debounced click listener on the report button. The body names no
     * individual orders, only deptId and roleKey.
     */
    public void onClickReport() {
        batchConfirmOrderMap.put("deptId", String.valueOf(deptId));
        batchConfirmOrderMap.put("roleKey", roleKey);
        batchConfirmOrderApi();
    }

    private void batchConfirmOrderApi() {
        OkHttpUtils.postString()
                .url(batchConfirmOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(batchConfirmOrderMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BatchConfirmOrderCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Unlike list loading, this shows the dialog on every batch request
                        // whatever isFirstLoading is, and it stays up until onAfter.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A late error after detachment is dropped, since there is no activity to
                        // toast on.
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(BatchConfirmOrderResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.report_success), Toast.LENGTH_SHORT).show();
                            // Reaches OrderAlreadyReportFragment only while its view exists and it
                            // is registered. Otherwise no subscriber receives the event.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "orderReportUpdate"));
                            // Reloads page 1. Before any pull gesture this list request shows the
                            // dialog again; afterwards, onAfter ends the pull indicators.
                            refresh();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other non-zero code shows the server's message.
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
