/*
 * Shows a paged list of order reports fetched from a server and can send a batch confirm request
 * for the user's department and role. onCreateView binds views, then initData reads the token and
 * user fields from stored login data, initView wires the RecyclerView and the refresh/load-more
 * listener, and the first page is requested. onOrderReportListApi posts entityMap with pageNum and
 * pageSize as JSON; its callback appends rows to mData through onAddData, while refresh and
 * load-more drive pageNum and isFirstLoading. onClickReport, reached through the binding's click
 * listener, posts deptId and roleKey to the batch endpoint. Both requests answer codes 5002 and
 * 403 with an expired-login message and open LoginActivity.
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

public class NormalRefundReportFragment extends Fragment{

    /**
     * Assigned by NormalRefundReportFragment_ViewBinding during ButterKnife.bind, so they are
     * package-private and null until onCreateView binds them.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView orderRecyclerView;
    TextView clickReport;
    RelativeLayout noDataLayout;

    /**
     * pageNum is 1-based; load-more raises it before asking and a failed request steps it back,
     * while pageSize fixes the rows asked for per request.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    /**
     * The server's total row count from the latest successful response; load-more compares mData's
     * size against it.
     */
    private int totalNumber;
    private String token;
    private int deptId;
    private int userId;
    private String userCd;
    /**
     * Sent as the entity's comment value; nothing here changes it from 0.
     */
    private int comment = 0;
    private String roleKey;

    private OrderReportAdapter orderReportAdapter;
    private OrderReportListResponseData orderReportListResponseData;
    /**
     * The one list shared with orderReportAdapter; pages are appended to it and refresh clears it
     * in place.
     */
    private List<OrderReportListResponseData.RowsBean> mData;

    private String orderReportListURL = "https://shop.example/api/appSystem/findOrderReportList";
    /**
     * entityMap is filled once in initData and nested under entity in each list request;
     * orderReportMap is reused, so each call overwrites pageNum and pageSize before serializing.
     */
    private HashMap<String, String> entityMap = new HashMap<>();
    private HashMap orderReportMap = new HashMap();
    private LoadingDialog loadingDialog;
    /**
     * True only for the request made from onCreateView; refresh and load-more set it false so they
     * use the refresh layout's own indicators instead of the loading dialog.
     */
    private boolean isFirstLoading = true;

    private String batchConfirmOrderURL = "https://shop.example/api/appSystem/batchConfirmOrder";
    private HashMap<String, String> batchConfirmOrderMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView uses them, and initData must run before initView and
        // the request because it creates mData and the dialog and fills token and entityMap.
        View view = inflater.inflate(R.layout.fragment_order_not_report,container,false);
        ButterKnife.bind(this,view);
        initData();
        initView();
        onOrderReportListApi();
        return view;
    }

    private void initData() {
        token = TokenUtil.stringToken(getActivity());
        Gson gson = new Gson();
        // The stored user info is a JSON string in the LoginResponseData shape; Gson rebuilds it
        // so the ids and role can be read from its nested SysUserVO.
        LoginResponseData loginResponseData = gson.fromJson(UserUtil.userInfo(getActivity()),LoginResponseData.class);
        deptId = loginResponseData.getData().getSysUserVO().getDeptId();
        userId = loginResponseData.getData().getSysUserVO().getUserId();
        roleKey = loginResponseData.getData().getSysUserVO().getSysRole().getRoleKey();
        userCd = loginResponseData.getData().getSysUserVO().getUserCd();

        // Numeric ids go into the map as strings, e.g. deptId 12 is sent as "12".
        entityMap.put("deptId",String.valueOf(deptId));
        entityMap.put("userId",String.valueOf(userId));
        entityMap.put("comment",String.valueOf(comment));
        entityMap.put("roleKey",roleKey);

        orderReportListResponseData = new OrderReportListResponseData();
        mData = new ArrayList<>();

        // Neither back nor an outside touch can cancel it, so it stays up until onAfter dismisses
        // it.
        loadingDialog = new LoadingDialog(getContext(),R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        // The adapter gets the same mData instance, so appends and clears made here are what it
        // displays once notified.
        orderReportAdapter = new OrderReportAdapter(mData,getContext());
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,false));
        orderRecyclerView.setAdapter(orderReportAdapter);

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFirstLoading = false;
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the check: with totalNumber 45 and pageSize 20, loads
                // give 20, 40, then 45 rows, and the fourth load-more finds 45 < 45 false and
                // marks no more data without a request.
                pageNum++;
                isFirstLoading = false;
                if(mData.size() < totalNumber){
                    onOrderReportListApi();
                }else{
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void onOrderReportListApi() {
        // All three entries are put again on each call so the JSON carries the current page, e.g.
        // page 2 sends pageNum 2 and pageSize 20.
        orderReportMap.put("entity",entityMap);
        orderReportMap.put("pageNum",pageNum);
        orderReportMap.put("pageSize",pageSize);

         OkHttpUtils
                .postString()
                .url(orderReportListURL)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderReportMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderReportCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request,id);
                        // Only the initial load shows the blocking dialog.
                        if(isFirstLoading){
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if(isFirstLoading){
                            loadingDialog.dismiss();
                        }else{
                            // One callback serves both refresh and load-more, so both indicators
                            // are stopped.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The fragment may have been detached while the request ran, and
                        // getResources and the toast need an attached activity.
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes a load-more's increment so the next load-more asks for the same
                        // page again; page 1 is never stepped lower.
                        if(pageNum > 1){
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderReportListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Any non-zero code undoes a load-more's increment the same way as a
                        // network error.
                        if(response.getCode() != 0 && pageNum > 1){
                            pageNum--;
                        }
                        if(response.getCode() == 0){
                            // Rows are appended only on success with a non-null rows list;
                            // otherwise mData and the screen keep their current state.
                            if (response.getRows() != null){
                                orderReportListResponseData = response;
                                onAddData();
                            }
                        }else if(response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(getActivity(),getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK ends the task's existing activities, so
                            // back from the login screen cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void onAddData() {
        // The total is re-read from each page, so a changed server count takes effect on the next
        // load-more check.
        totalNumber = orderReportListResponseData.getTotal();
        mData.addAll(orderReportListResponseData.getRows());

        // An empty list after appending, e.g. a first page with zero rows, hides the list and the
        // report button and shows the empty layout instead.
        if(mData.size() == 0){
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
            clickReport.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            orderReportAdapter.setData(mData);
            clickReport.setVisibility(View.VISIBLE);
        }

    }

    private void refresh() {
        // Clearing and notifying first empties the list at once, and resetting pageNum to 1 makes
        // the next onAddData rebuild it from the first page.
        mData.clear();
        orderReportAdapter.notifyDataSetChanged();
        pageNum = 1;
        onOrderReportListApi();
    }

    //一键上报
    public void onClickReport() {
        // Called by the click listener set in the view binding; each click overwrites both entries
        // with the current deptId and roleKey.
        batchConfirmOrderMap.put("deptId",String.valueOf(deptId));
        batchConfirmOrderMap.put("roleKey",roleKey);
        batchConfirmOrderApi();
    }

    //批量确认订单API
    private void batchConfirmOrderApi() {
        OkHttpUtils
                .postString()
                .url(batchConfirmOrderURL)
                .addHeader("token",token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(batchConfirmOrderMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new BatchConfirmOrderCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Unlike the list request, the dialog is shown here regardless of
                        // isFirstLoading.
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(BatchConfirmOrderResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Only a non-zero code produces a message; code 0 leaves the screen and
                        // mData as they are.
                        if(response.getCode() != 0){
                            if(response.getCode() == 5002||response.getCode() == 403){
                                Toast.makeText(getActivity(),getResources().getString(R.string.authentication_expired_please_login_again),Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }else{
                                Toast.makeText(getActivity(), response.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
