/*
 * Lists the user's orders in pages inside a pull-to-refresh layout and runs the action that
 * matches each order's status. onCreateView wires the views, registers with EventBus and loads
 * page one. After that, onLoadMore and onRefresh drive onOrderListApi through the shared pageNum,
 * totalNum and isFirstLoading fields, and each page's rows are appended to mData. Cancels and
 * receipts go through onOrderOperating, which on success posts an event that onMainThread answers
 * by reloading from page one. entityMap is serialized into every list request, so whatever it
 * holds filters every page and every reload.
 */
package com.ixmenex.opal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.ixmenex.opal.activity.AssessProductListActivity;
import com.ixmenex.opal.activity.LoginActivity;
import com.ixmenex.opal.activity.PaymentActivity;
import com.ixmenex.opal.activity.PostEvaluationActivity;
import com.ixmenex.opal.adapter.OrderListAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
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
import java.util.Arrays;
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
 * 全部订单. The buttons act by each order's status: pay or cancel (0), confirm receipt (2),
 * evaluate (3), invite to the group (7). A cancel or receipt done here is posted as
 * "OrderAllCancel" / "OrderAllReceive" for the pending tabs; the subclasses are the status tabs.
 */
public class OrderAllFragment extends BaseShareFragment {
    RecyclerView mOrderRecycle;
    SmartRefreshLayout smartRefreshLayout;
    View mView;
    RelativeLayout noDataLayout;
    /**
     * Sent as the request's "entity"; the status tabs put their "status" here, all orders send none.
     */
    Map<String, String> entityMap = new HashMap<>();

    /**
     * The adapter shares this list. Rows are appended page by page, and refreshList clears it.
     */
    private List<OrderListResponseData.RowsBean> mData = new ArrayList<>();
    private OrderListAdapter mOrderListAdapter;
    private LoadingDialog loadingDialog;
    private PopupWindow mPopupWindow;
    private String token;
    /**
     * The page index is one-based. With pageSize 5 and a server total of 12, pages 1 to 3 bring
     * the list to 5, 10 and 12 rows; after that, load-more stops.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    private int totalNum;
    /**
     * True only until the first pull-to-refresh or load-more. While it is true, the blocking
     * loading dialog is used instead of the refresh layout's own indicators.
     */
    private boolean isFirstLoading = true;
    private String orderListURL = "https://shop.example/api/order/pageOrdre";
    private String cancelOrderURL = "https://shop.example/api/order/cancelOrder";
    private String deterReceiveURL = "https://shop.example/api/order/confirmReceiveOrder";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_payment, container, false);
        mOrderRecycle = view.findViewById(R.id.order_recycle);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mView = view.findViewById(R.id.main_layout);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        // The token is read once when the view is created, so every request from this view sends
        // that same value.
        token = TokenUtil.stringToken(getActivity());
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        // The dialog must exist before refreshList, because the first request's onBefore shows it.
        // It cannot be cancelled, so it stays up until the first page returns.
        loadingDialog = new LoadingDialog(getContext(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // initView must run first, because refreshList calls setData on the adapter that initView
        // creates.
        initView();
        refreshList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mOrderListAdapter = new OrderListAdapter(mData, getContext());
        mOrderRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mOrderRecycle.setAdapter(mOrderListAdapter);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the check. If the request fails, onError steps it
                // back, so the next pull asks for the same page again.
                pageNum++;
                isFirstLoading = false;
                // While fewer rows are held than the server total, another page is requested. Once
                // they are equal, the footer switches to its no-more-data state.
                if (mData.size() < totalNum) {
                    onOrderListApi();
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the flag makes the end of this reload close the refresh indicator
                // instead of the dialog.
                isFirstLoading = false;
                refreshList();
            }
        });
        // The listener receives the clicked child view and the row position. The cancel button is
        // tested first, so it always means cancel whatever the status. For any other view,
        // statuses other than 0, 2, 3 and 7 do nothing.
        mOrderListAdapter.setOnItemClickListener((view, position) -> {
            OrderListResponseData.RowsBean order = mData.get(position);
            if (view.getId() == R.id.cancel_assess_button) {
                // The cancel request is sent only from the popup's confirm button.
                showPopupWindow(R.layout.popup_cancel_order, () -> onOrderOperating(cancelOrderURL, order.getId(), "OrderAllCancel"));
            } else if (order.getStatus() == 0) {
                // Payment only for the user's own brand, as on the pending-payment tab.
                if (order.getOrderItemList().get(0).getDeptId() == UserUtil.brandDeptIdUtil(getActivity())) {
                    startActivity(new Intent(getActivity(), PaymentActivity.class).putExtra("orderIds", order.getOrderSn())
                            .putExtra("deptId", order.getDeptId()).putExtra("payAccount", order.getPayAmount()));
                } else {
                    // The action is null, so confirming this notice only closes it.
                    showPopupWindow(R.layout.popup_cancel_buy, null);
                }
            } else if (order.getStatus() == 2) {
                onOrderOperating(deterReceiveURL, order.getId(), "OrderAllReceive");
            } else if (order.getStatus() == 3) {
                List<OrderListResponseData.RowsBean.OrderItemListBean> items = order.getOrderItemList();
                Intent intent;
                // A single item goes straight to its evaluation page. Several items go to a list
                // page that receives them as JSON built by Gson. Both intents get the order id.
                if (items.size() == 1) {
                    intent = new Intent(getActivity(), PostEvaluationActivity.class).putExtra("productId", items.get(0).getProductId())
                            .putExtra("productSkuId", items.get(0).getProductSkuId());
                } else {
                    intent = new Intent(getActivity(), AssessProductListActivity.class).putExtra("productMessage", new Gson().toJson(items));
                }
                startActivity(intent.putExtra("orderId", order.getId()));
            } else if (order.getStatus() == 7) {
                OrderListResponseData.RowsBean.OrderItemListBean item = order.getOrderItemList().get(0);
                // The link takes the first item's product id, groupActivityUserId and activityId,
                // type 4 and the language. The share code comes from parsing the stored user info
                // as a LoginResponseData. The bargain parameter is left empty.
                String sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + item.getProductId() + "&type=4&barginActivityUserId=&groupActivityUserId=" + item.getGroupActivityUserId() + "&activityId=" + item.getActivityId() + "&lang=" + ApiUtil.BASE_LANGUAGE
                        + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(getActivity()), LoginResponseData.class).getData().getBindUser().getShareCode();
                // The item image is a path, so the shop host is put in front of it to make a full
                // image URL.
                showSharePopWindow(sharePageURL, item.getProductName(), "https://shop.example" + item.getProductImg());
            }
        });
    }

    private void onOrderListApi() {
        Map<String, Object> orderListMap = new HashMap<>();
        orderListMap.put("pageSize", String.valueOf(pageSize));
        orderListMap.put("pageNum", String.valueOf(pageNum));
        // The body looks like {"pageSize":"5","pageNum":"2","entity":{...}}, with the numbers sent
        // as strings. The entity map is serialized again on each call, so a change to it applies
        // to the next request.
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
                        // Only the first load blocks the screen with the dialog.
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
                            // Either gesture could have started this request, so both indicators
                            // are ended.
                            smartRefreshLayout.finishLoadMore();
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Undoes the increment from onLoadMore so a retry asks for the failed
                        // page. Page 1 is never stepped below 1.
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
                            // Each response overwrites the total that onLoadMore compares against.
                            totalNum = response.getTotal();
                            // The new rows are appended. A reload starts empty because refreshList
                            // cleared the list before requesting.
                            mData.addAll(response.getRows());
                            // An empty result swaps the list for the no-data layout, and any rows
                            // swap it back.
                            noDataLayout.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
                            smartRefreshLayout.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
                            mOrderListAdapter.setData(mData);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            // NEW_TASK with CLEAR_TASK drops the current stack, so the login
                            // screen cannot be left by going back.
                            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Cancels an order or confirms its receipt; on success the event reloads this list and the
     * pending tab concerned.
     */
    private void onOrderOperating(String url, int orderId, String event) {
        // The body is a single id, such as {"id":42}.
        Map<String, Integer> operatingMap = new HashMap<>();
        operatingMap.put("id", orderId);
        OkHttpUtils.postString().url(url)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(operatingMap))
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
                            // The message is chosen by comparing the URL with the cancel URL, so
                            // any other URL gets the receipt message.
                            Toast.makeText(getActivity(), url.equals(cancelOrderURL) ? R.string.cancel_order_success : R.string.receive_success, Toast.LENGTH_SHORT).show();
                            // This fragment is subscribed as well, so its own list reloads along
                            // with any other subscriber to these names.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", event));
                        } else {
                            Toast.makeText(getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows a centered, focusable popup built from layoutId and dims the activity to 40%. The
     * dismiss listener restores full opacity however the popup closes. Confirm dismisses the popup
     * before it runs onDetermine, which may be null.
     */
    private void showPopupWindow(int layoutId, Runnable onDetermine) {
        View contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        mPopupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        ViewUtil.backgroundAlpha(getActivity(), 0.4f);
        mPopupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(getActivity(), 1f));
        // Layouts without a cancel view are accepted; only the determine view is required.
        View cancelText = contentView.findViewById(R.id.cancel);
        if (cancelText != null) {
            cancelText.setOnClickListener(v -> mPopupWindow.dismiss());
        }
        contentView.findViewById(R.id.determine).setOnClickListener(v -> {
            mPopupWindow.dismiss();
            if (onDetermine != null) {
                onDetermine.run();
            }
        });
    }

    /**
     * Empties the list and the adapter before asking for page one, so stale rows disappear at
     * once. Used for the first load, for pull-to-refresh and for order events.
     */
    private void refreshList() {
        mData.clear();
        mOrderListAdapter.setData(mData);
        pageNum = 1;
        onOrderListApi();
    }

    /**
     * Any order cancelled or received, here or elsewhere, may move rows in or out of this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusMessage<String> data) {
        // A reload happens only for a mini_program message that carries one of these four event
        // names. Any other message posted on the bus is ignored.
        if (data != null && "mini_program".equals(data.getMessage())
                && Arrays.asList("OrderAllCancel", "OrderAllReceive", "OrderPendingCancel", "OrderPendingReceive").contains(data.getData())) {
            refreshList();
        }
    }
}
