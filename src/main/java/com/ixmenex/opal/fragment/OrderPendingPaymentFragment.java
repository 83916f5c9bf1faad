/*
 * Shows a server-paged list of orders filtered by one status value, with pull-to-refresh,
 * load-more, cancelling and paying. onCreateView binds views, sets up state and the adapter, then
 * fires the first page request. Every later load also goes through onOrderListApi, whose callback
 * appends rows via onAddData. mData and the paging fields pageNum, totalNum and isFirstLoading are
 * shared by the refresh listener, the request callbacks and the cancel flow. A cancel stores the
 * order id, asks for confirmation in a popup, posts the cancel, broadcasts on EventBus and reloads
 * from page one; an EventBus message from elsewhere triggers the same reload.
 */
package com.ixmenex.opal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.OrderDetailsActivity;
import com.ixmenex.opal.activity.PaymentActivity;
import com.ixmenex.opal.adapter.OrderListAdapter;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.OrderListResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.OrderListCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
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

// 订单类的待支付界面
public class OrderPendingPaymentFragment extends Fragment {
    /**
     * Backing list handed to the adapter: pages are appended here and refreshList clears it, and
     * its size is compared with totalNum to decide whether another page exists.
     */
    private List<OrderListResponseData.RowsBean> mData;
    private LoadingDialog loadingDialog;
    private String token;
    private OrderListAdapter mOrderListAdapter;
    /**
     * Holds only the "id" of the order picked for cancelling; it is filled when the cancel button
     * is tapped and serialized as the body by onCancelOrder, so each tap overwrites the previous
     * id.
     */
    private Map<String, String> cancelOrderMap = new HashMap<String, String>();
    private PopupWindow mPopupWindow;
    private String cancelOrderURL = "https://shop.example/api/order/cancelOrder";
    /**
     * 1-based page index sent with each list request; load-more increments it, refreshList resets
     * it to 1 and a failed request steps it back.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int deptId;
    private int brandDeptId;
    /**
     * Total matching orders reported by the last successful response; load-more asks for another
     * page only while mData holds fewer than this.
     */
    private int totalNum;
    /**
     * Fixed status filter placed in the request's nested entity object.
     */
    private int status = 0;
    private String orderListURL = "https://shop.example/api/order/pageOrdre";
    /**
     * List request body with pageSize, pageNum and the nested entityMap; Gson turns it into JSON
     * such as {"pageSize":"5","pageNum":"1","entity":{"status":"0"}}, with keys in no fixed order.
     */
    private Map orderListMap = new HashMap();
    private Map entityMap = new HashMap();
    @BindView(R.id.order_recycle)
    RecyclerView mOrderRecycle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_layout)
    View mView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    /**
     * True only until the user first refreshes or loads more; while true a request shows the
     * blocking loading dialog, afterwards it ends the refresh layout's animations instead, and
     * nothing sets it back to true.
     */
    private boolean isFirstLoading=true;
    public OrderPendingPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_payment, container, false);
        // Views must be bound before initView and the request callbacks touch the RecyclerView,
        // the refresh layout or the no-data layout.
        ButterKnife.bind(this, view);
        // initData runs first because initView hands mData to the adapter and the first request
        // needs the token.
        initData();
        initView();
        onOrderListApi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData so messages stop arriving once the views are
        // gone; a recreated view registers again through onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        mData = new ArrayList<>();
        token = TokenUtil.stringToken(getActivity());
        brandDeptId = UserUtil.brandDeptIdUtil(getActivity());
        EventBus.getDefault().register(this);
        //初始化加载框
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        // The dialog can't be closed by back press or an outside touch, so it stays until onAfter
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        mOrderListAdapter = new OrderListAdapter(mData, getContext());
        mOrderRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mOrderRecycle.setAdapter(mOrderListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The page index moves forward before the check; with pageSize 5 and totalNum 12,
                // load-more asks for page 2 at 5 rows and page 3 at 10 rows, and at 12 rows the
                // layout reports no more data.
                pageNum++;
                isFirstLoading = false;
                if (mData.size() < totalNum) {
                    onOrderListApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                isFirstLoading = false;
                // A pull empties the list and reloads from page 1.
                refreshList();
            }
        });
        mOrderListAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    //取消订单按钮
                    case R.id.cancel_assess_button:
                        // The id is stored now and only sent after the user confirms in the popup.
                        cancelOrderMap.put("id", String.valueOf(mData.get(position).getId()));
                        showCancelPopupWindow();
                        break;
                    //待支付按钮
                    case R.id.order_status_button:
                        // Only the first item's department is checked, so the order must have at
                        // least one item or get(0) throws.
                        deptId = mData.get(position).getOrderItemList().get(0).getDeptId();
                        // Payment opens only when that department equals the brandDeptId read
                        // during setup; otherwise a popup says the order can't be bought.
                        if (deptId == brandDeptId) {
                            Intent intent = new Intent(getActivity(), PaymentActivity.class);
                            intent.putExtra("orderIds", mData.get(position).getOrderSn());
                            intent.putExtra("deptId", mData.get(position).getDeptId());
                            intent.putExtra("payAccount", mData.get(position).getPayAmount());
                            startActivity(intent);
                        } else {
                            showNotBuyPopupWindow();
                        }

                        break;
                    case R.id.main_card_view:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        // Tapping the card opens the details screen with the order's id and
                        // status.
                        intent.putExtra("orderId", mData.get(position).getId());
                        intent.putExtra("orderStatus", mData.get(position).getStatus());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void onOrderListApi() {
        // The whole body is rebuilt from the current fields before every request, so pageNum
        // changes made by load-more, refresh or error handling all take effect.
        entityMap.put("status", String.valueOf(status));
        orderListMap.put("pageSize", String.valueOf(pageSize));
        orderListMap.put("pageNum", String.valueOf(pageNum));
        orderListMap.put("entity", entityMap);
        OkHttpUtils
                .postString()
                .url(orderListURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderListMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderListCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // Only the initial load shows the modal dialog.
                        if(isFirstLoading){
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Later loads finish both the load-more and the refresh animation, since
                        // the callback does not know which one started the request.
                        if(isFirstLoading){
                            loadingDialog.dismiss();
                        }else{
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment is detached; getActivity() is
                        // null then, and Toast or getResources would fail.
                        if (getActivity() == null) {
                            return;
                        }
                        // Steps back so the next load-more asks for the failed page again: a
                        // failure at page 3 leaves pageNum 2 and the next scroll retries page 3;
                        // page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final OrderListResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            // totalNum is updated before appending so the next load-more check
                            // uses the newest count.
                            totalNum = response.getTotal();
                            onAddData(response);
                        } else {
                            // These two codes send the user to the login screen in a new, cleared
                            // task, dropping the back stack; any other nonzero code shows the
                            // server's message.
                            if (response.getCode() == 5002 || response.getCode() == 403) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again)
                                        , Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    public void onAddData(OrderListResponseData response) {
        // Rows are appended, never replaced; refreshList is what empties the list before a reload.
        mData.addAll(response.getRows());
        // Emptiness is judged after appending, so a refresh whose first page has no rows shows the
        // no-data layout and hides the list, while an empty later page keeps earlier rows visible.
        if (mData.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            mOrderListAdapter.setData(mData);
        }
    }

    /*
     * @description 不可购买弹窗
     */
    @SuppressLint("InflateParams")
    private void showNotBuyPopupWindow() {
        // 配置PopWindows
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_cancel_buy, null);
        // The last argument makes the popup focusable so it takes touches and back presses; the
        // window is kept in mPopupWindow, which the OK button's handler dismisses.
        mPopupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        //设置背景透明度
        ViewUtil.backgroundAlpha(getActivity(), 0.4f);
        //控件
        TextView determineText = (TextView) contentView.findViewById(R.id.determine);
        // Dismissing by any route restores full background opacity, undoing the 0.4 dim set above.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
        determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /*
   * @description 取消订单弹窗
   */
    @SuppressLint("InflateParams")
    private void showCancelPopupWindow() {
        // 配置PopWindows
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_cancel_order, null);
        // Both popups share mPopupWindow, so the buttons below dismiss whichever popup was shown
        // last, which is this one.
        mPopupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        //设置背景透明度
        ViewUtil.backgroundAlpha(getActivity(), 0.4f);
        //控件
        TextView cancelText = (TextView) contentView.findViewById(R.id.cancel);
        TextView determineText = (TextView) contentView.findViewById(R.id.determine);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        determineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // The popup is dismissed first, then the request goes out with the id stored by
                // the item click.
                onCancelOrder();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(getActivity(), 1f);
            }
        });
    }

    /*
* @description 取消订单
*/
    private void onCancelOrder() {
        OkHttpUtils
                .postString()
                .url(cancelOrderURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(cancelOrderMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Ends any refresh or load-more animation still running when the cancel
                        // request completes.
                        smartRefreshLayout.finishLoadMore();
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final OperatingResponseData response, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.getCode() == 0) {
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.cancel_order_success), Toast.LENGTH_SHORT).show();
                            //通知取消成功
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "OrderPendingCancel"));
                            // The list is rebuilt from page 1 so the cancelled order disappears.
                            refreshList();
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void refreshList() {
        mData.clear();
        // Notifying right after clearing shows an empty list while the first page loads.
        mOrderListAdapter.notifyDataSetChanged();
        // Resetting before the request makes onOrderListApi ask for page 1.
        pageNum = 1;
        onOrderListApi();
    }

    /**
     * Runs on the main thread because refreshList touches the adapter; it reloads only for message
     * "mini_program" with data "OrderAllCancel" and ignores a null message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusMessage<String> data) {
        if(data!=null){
            if (data.getMessage().equals("mini_program")) {
                if (data.getData().equals("OrderAllCancel")) {
                    refreshList();
                }
            }
        }
    }

}
