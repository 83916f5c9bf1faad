/*
 * Loads one order from the server and shows it. Each onResume reads the intent extras, rebuilds
 * the request map and product adapter, and posts the map as JSON to the order-detail endpoint. A
 * successful response is stored and passed to initBaseView, which fills the labels, sums the item
 * amounts and switches layouts and button labels by order status. That status, kept in
 * orderStatus, then decides what item clicks and the two bottom buttons do: refund, after-sale,
 * payment, cancel popup, confirm receipt, evaluation or sharing. Every request sends the same
 * token and lang headers and treats codes 5002 and 403 as an expired login.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.OrderDetailProductAdapter;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.OrderDetailsResponseData;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.callback.OrderDetailCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ArithUntil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单详情界面
 */
public class OrderDetailsActivity extends BaseShareActivity {

    // 订单状态0待付款1待发货2待收货3待评价
    private int orderStatus;

    // 顶部layout
    @BindView(R.id.totalTopLayout)
    FrameLayout mTotalTopLayout;

    // 顶部layout
    @BindView(R.id.topLayout)
    LinearLayout mTopLayout;

    // 顶部layout状态图片
    @BindView(R.id.orderStatusImage)
    ImageView mOrderStatusImage;

    // 顶部layout状态文字
    @BindView(R.id.orderStatusTitle)
    TextView mOrderStatusTitle;

    // -------------未付款特有-------------
    // 顶部layout未付款状态
    @BindView(R.id.topPaymentLayout)
    LinearLayout mTopPaymentLayout;

    // 实付款
    @BindView(R.id.paidAmount)
    TextView paidAmount;

    // -------------未付款特有-------------

    // 底部layout
    @BindView(R.id.bottomLayout)
    RelativeLayout mBottomLayout;

    // 联系客服layout
    @BindView(R.id.contractServiceLayout)
    LinearLayout mContractServiceLayout;

    // 底部layout取消/评价（按钮）
    @BindView(R.id.cancelOrAssess)
    TextView mCancelOrAssess;

    // 底部layout订单状态（按钮）
    @BindView(R.id.orderStatusButton)
    TextView mOrderStatusButton;

    // 物流信息
    @BindView(R.id.logisticsInformationLayout)
    RelativeLayout mLogisticsInformationLayout;
    /**
     * Divider under the logistics block; it is always hidden together with
     * mLogisticsInformationLayout (statuses 0, 1 and 7, and 4 when the delivery list is empty).
     */
    @BindView(R.id.logisticsInformationView)
    View mLogisticsInformationView;

    // 收货人信息
    @BindView(R.id.personInformationLayout)
    LinearLayout mPersonInformationLayout;

    // 产品recycler
    @BindView(R.id.productRecycler)
    RecyclerView productRecycler;

    // 收货人姓名
    @BindView(R.id.orderUserName)
    TextView orderUserName;

    // 收货人电话
    @BindView(R.id.orderUserPhone)
    TextView orderUserPhone;

    // 收货人地址
    @BindView(R.id.orderUserAddress)
    TextView orderUserAddress;

    // 快递公司
    @BindView(R.id.expressDelivery)
    TextView expressDelivery;

    // 快递单号
    @BindView(R.id.expressDeliveryNumber)
    TextView expressDeliveryNumber;

    // 商品金额
    @BindView(R.id.productAmount)
    TextView productAmount;

    // 优惠券抵用
    @BindView(R.id.coupon)
    TextView coupon;

    // 合计
    @BindView(R.id.orderTotal)
    TextView orderTotal;

    // 订单编号
    @BindView(R.id.orderNumbers)
    TextView orderNumbers;

    // 创建时间
    @BindView(R.id.orderDateTimes)
    TextView orderDateTimes;

    // 订单Id
    private int orderId;

    // 弹框显示位置的参照View
    @BindView(R.id.view)
    View mView;

    // 加载进度框
    private LoadingDialog loadingDialog;

    /**
     * Read again from TokenUtil on every resume and sent as the "token" header of the detail,
     * cancel and confirm-receipt requests.
     */
    private String token;

    // 订单详情
    private String orderDetailURL = "https://shop.example/api/order/detail";
    /**
     * Serialized as the request body {"id": orderId}, plus "orderSn" when opened by the order number
     * (after payment). Putting the same keys again on each resume replaces the old values.
     */
    private Map<String, Object> orderDetailMap = new HashMap<String, Object>();

    /**
     * A new popup is built each time showCancelPopupWindow runs; it is kept in a field so the
     * popup's own button listeners can dismiss it.
     */
    private PopupWindow mPopupWindow;

    // 取消订单
    private Map<String, String> cancelOrderMap = new HashMap<String, String>();
    /**
     * Posted with cancelOrderMap as the body, {"id": "<orderId>"}, with the id stored as a string,
     * unlike the integer id in orderDetailMap; cancelAssessButton fills the map just before the
     * popup opens.
     */
    private String cancelOrderURL = "https://shop.example/api/order/cancelOrder";

    // 是否是付款成功跳转
    private boolean isPayment;

    /**
     * Starts as an empty instance created in initData so the adapter has an object to hold;
     * replaced by each successful response. The click handlers read their item data from
     * getData().getDetail().getOrderItemList() on this object.
     */
    private OrderDetailsResponseData orderDetailsResponseData;

    /**
     * Rebuilt in every initData call, i.e. on every resume; its rows come from setData in
     * initBaseView once the response arrives.
     */
    private OrderDetailProductAdapter orderDetailProductAdapter;

    // 确认收货前状态按钮背景
    private Drawable orderStatusButtonBackground;

    // 确定收货
    private String deterReceiveURL = "https://shop.example/api/order/confirmReceiveOrder";

    // 分享页面URL
    private String sharePageURL;

    // 当前分享界面标题
    private String shareTitle;

    // 分享图片URL
    private String shareImageURL;

    // 产品id
    private int productId;

    // 拼团id
    private int groupActivityUserId;

    // 活动id
    private int groupActivityId;

    /**
     * Only inflates and binds views here; all loading happens in onResume, so coming back from
     * payment, refund, evaluation or login screens fetches the order again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        // Order matters: initData builds the request map and the adapter, and initView creates
        // loadingDialog, which onBefore of the detail request shows. The request therefore has to
        // start last.
        super.onResume();

        initData();
        initView();
        onOrderDetailApi();
    }

    /**
     * The dialog ignores the back key and outside touches, so it stays up until a request's
     * onAfter dismisses it.
     */
    private void initView() {
        //初始化Dialog
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Reads the launch extras into fields and the request map, and wires the product list; called
     * on every resume before the request.
     */
    private void initData() {
        // 获取订单id及是否是付款成功返回
        orderId = getIntent().getIntExtra("orderId", 0);
        isPayment = getIntent().getBooleanExtra("isPayment", false);
        // Logs orderStatus, which still holds its default 0 or the status from the previous
        // response.
        Log.e("orderStatus", orderStatus + "");
        token = TokenUtil.stringToken(this);
        orderDetailMap.put("id", orderId);
        orderDetailMap.put("orderSn", getIntent().getStringExtra("orderSn"));

        // Keeps an already loaded response across resumes, so the adapter shows the last data
        // until the new response arrives.
        if (orderDetailsResponseData == null) {
            orderDetailsResponseData = new OrderDetailsResponseData();
        }
        orderDetailProductAdapter = new OrderDetailProductAdapter(orderDetailsResponseData, this);
        productRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        productRecycler.setAdapter(orderDetailProductAdapter);

        // What a product row click does depends on the order status: 2 (awaiting receipt) opens
        // after-sale, and 1 (awaiting delivery) opens a refund-only request. Any other status
        // ignores the click. position indexes the order item list directly, so adapter rows must
        // follow that list's order.
        orderDetailProductAdapter.setOnItemClickListener((view, position) -> {
            switch (orderStatus) {
                case 2:
                    // 售后
                    Intent afterSaleIntent = new Intent(OrderDetailsActivity.this, AfterSaleActivity.class);
                    afterSaleIntent.putExtra("orderId", orderId); // 所属订单
                    afterSaleIntent.putExtra("orderItemId", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getId()); // 订单子项id
                    afterSaleIntent.putExtra("productImage", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getProductImg()); // 图片
                    afterSaleIntent.putExtra("productName", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getProductName()); // 名称
                    afterSaleIntent.putExtra("productSize", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getSpcVals()); // 描述
                    afterSaleIntent.putExtra("productPrice", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getPrice()); // 价格
                    startActivity(afterSaleIntent);
                    break;
                case 1:
                    // 申请退款
                    Intent intent = new Intent(OrderDetailsActivity.this, ApplyRefundActivity.class);
                    intent.putExtra("orderId", orderId); // 所属订单
                    intent.putExtra("orderItemId", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getId()); // 订单子项Id
                    intent.putExtra("type", 1); // 1仅退款  0退货退款
                    intent.putExtra("productImage", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getProductImg()); // 图片
                    intent.putExtra("productName", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getProductName()); // 名称
                    intent.putExtra("productSize", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getSpcVals()); // 描述
                    intent.putExtra("productPrice", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(position).getPrice()); // 价格
                    startActivity(intent);
                    break;
            }
        });
    }

    /**
     * Posts orderDetailMap as a JSON body; the loading dialog covers the call from onBefore to
     * onAfter.
     */
    private void onOrderDetailApi() {
        // 网络请求
        OkHttpUtils
                .postString()
                .url(orderDetailURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(orderDetailMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OrderDetailCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // onAfter runs after both onResponse and onError, so the dialog is
                        // dismissed on failure too.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the screen keeps whatever it
                        // showed before.
                        Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OrderDetailsResponseData response, int id) {
                        // Code 0 is success; any other code leaves the stored response and the
                        // views unchanged.
                        if (response.getCode() == 0) {
                            OrderDetailsActivity.this.orderDetailsResponseData = response;
                            // Replaces orderId with the server's id. A screen opened only with
                            // "orderSn" (orderId extra 0) therefore uses the real id for cancel,
                            // confirm receipt, refund and evaluation.
                            orderId = response.getData().getDetail().getId();
                            initBaseView(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other error code shows the server's message text.
                            Toast.makeText(OrderDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 初始化页面
     */
    private void initBaseView(OrderDetailsResponseData response) {
        // Fills the view from a successful response and, through the status switch, decides which
        // layouts and buttons are visible.
        orderUserName.setText(response.getData().getDetail().getReceiveName());
        orderUserPhone.setText(response.getData().getDetail().getReceivePhone());
        // City and detail are joined with no separator.
        orderUserAddress.setText(response.getData().getDetail().getReceiveCity() + response.getData().getDetail().getReceiveDetail());
        // The adapter receives the whole response and takes its rows from it.
        orderDetailProductAdapter.setData(response);

        // 记录订单状态
        orderStatus = response.getData().getDetail().getStatus();

        // The goods amount is computed on the client as the sum of price × quantity over all
        // items, via ArithUntil. For example, items at 19.9 × 2 and 5 × 1 accumulate 39.8 and then
        // 44.8. An empty item list leaves 0, shown as "0.0" after the money symbol.
        double money = 0;
        for (int i = 0; i < response.getData().getDetail().getOrderItemList().size(); i++) {
            double mul = ArithUntil.mul(response.getData().getDetail().getOrderItemList().get(i).getPrice(), response.getData().getDetail().getOrderItemList().get(i).getQuantity());
            double add = ArithUntil.add(money, mul);
            money = add;
        }

        // A double concatenated with a string prints in Java's default form, so 10 shows as
        // "10.0".
        productAmount.setText(getResources().getString(R.string.money_symbol) + money);

        // A zero coupon amount shows the "nothing" text; any other amount is shown negated, e.g.
        // "-" + symbol + "5.0". The total below comes from the server's payAmount, not from the
        // local sum.
        if (response.getData().getDetail().getCouponAmount() == 0) {
            coupon.setText(getResources().getString(R.string.nothing));
        } else {
            coupon.setText("-" + getResources().getString(R.string.money_symbol) + response.getData().getDetail().getCouponAmount());
        }
        orderTotal.setText(getResources().getString(R.string.money_symbol) + response.getData().getDetail().getPayAmount());
        orderNumbers.setText(response.getData().getDetail().getOrderSn());
        orderDateTimes.setText(response.getData().getDetail().getCreateTime());
        // 订单状态改变顶部layout、底部layout、物流信息layout显示状态
        mTopLayout.setVisibility(View.VISIBLE);
        mTopPaymentLayout.setVisibility(View.GONE);
        switch (orderStatus) {
            // 待付款
            case 0:
                mTopLayout.setVisibility(View.GONE);
                mTopPaymentLayout.setVisibility(View.VISIBLE);
                // An unpaid order has no shipment, so the logistics block and its divider are
                // hidden.
                mLogisticsInformationLayout.setVisibility(View.GONE);
                mLogisticsInformationView.setVisibility(View.GONE);

                mCancelOrAssess.setText(R.string.cancel_order);
                mOrderStatusButton.setText(R.string.immediate_payment);

                paidAmount.setText(getResources().getString(R.string.money_symbol) + response.getData().getDetail().getPayAmount());
                break;
            // 待发货
            case 1:
                mOrderStatusTitle.setText(R.string.pending_delivered);
                mOrderStatusImage.setImageResource(R.mipmap.my_ship_w);
                mLogisticsInformationLayout.setVisibility(View.GONE);
                mLogisticsInformationView.setVisibility(View.GONE);
                // 底部layout显示缺失重写要删除才能添加布局
                mBottomLayout.removeAllViews();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBottomLayout.addView(mContractServiceLayout, layoutParams);
                break;
            // 待收货
            case 2:
                mOrderStatusTitle.setText(R.string.pending_receipt);
                mOrderStatusImage.setImageResource(R.mipmap.my_receipt_w);
                mCancelOrAssess.setVisibility(View.GONE); // 取消订单/评价按钮
                // For this status the bottom button triggers onDetermineReceive through
                // orderStatusButton.
                mOrderStatusButton.setText(R.string.confirm_receipt); // 订单状态按钮

                // Any exception while reading the delivery fields is caught and logged, and the
                // two labels keep their previous text.
                try {
                    // 物流信息
                    expressDelivery.setText(response.getData().getDetail().getDeliveryCompany());
                    expressDeliveryNumber.setText(response.getData().getDetail().getDeliverySn());
                } catch (Exception e) {
                    Log.e("resadasdasdasd", e.toString());
                }


                break;
            // 待评价
            case 3:
                mOrderStatusTitle.setText(R.string.pending_comment);
                mOrderStatusImage.setImageResource(R.mipmap.my_comment_w);
                mCancelOrAssess.setVisibility(View.GONE); // 取消订单/评价按钮
                mOrderStatusButton.setText(R.string.assess); // 订单状态按钮
                // The saved background exists only if receipt was confirmed earlier in this
                // activity instance. It puts back the look that onDetermineReceive replaced with
                // the grey drawable, and setClickable re-enables the button it disabled.
                if (orderStatusButtonBackground != null) {
                    mOrderStatusButton.setBackground(orderStatusButtonBackground);
                }
                mOrderStatusButton.setClickable(true);

                // 物流信息
                expressDelivery.setText(response.getData().getDetail().getDeliveryCompany());
                expressDeliveryNumber.setText(response.getData().getDetail().getDeliverySn());
                break;
            // 已完成
            case 4:
                mOrderStatusTitle.setText(R.string.completed);
                // Clears any status image left from an earlier status.
                mOrderStatusImage.setImageDrawable(null);
                // 底部layout显示缺失重写要删除才能添加布局
                mBottomLayout.removeAllViews();
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBottomLayout.addView(mContractServiceLayout, layoutParams4);

                // Shipment labels are filled only when the order has delivery records; with an
                // empty list the whole logistics block is hidden.
                if (response.getData().getDetail().getDeliveryList().size() != 0) {
                    // 物流信息
                    expressDelivery.setText(response.getData().getDetail().getDeliveryCompany());
                    expressDeliveryNumber.setText(response.getData().getDetail().getDeliverySn());
                } else {
                    // 物流信息
                    mLogisticsInformationLayout.setVisibility(View.GONE);
                    mLogisticsInformationView.setVisibility(View.GONE);
                }

                break;
            // 已取消
            case 5:
                mOrderStatusTitle.setText(R.string.already_cancel);
                // 底部layout显示缺失重写要删除才能添加布局
                mBottomLayout.removeAllViews();
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                mBottomLayout.addView(mContractServiceLayout, layoutParams2);
                break;
            // 待分享
            case 7:
                // Status 7 turns the bottom button into a share button; orderStatusButton builds
                // the share link from the first order item.
                mOrderStatusTitle.setText(R.string.pending_share);
                mOrderStatusImage.setImageResource(R.mipmap.my_comment_w);
                mCancelOrAssess.setVisibility(View.GONE); // 取消订单/评价按钮
                mOrderStatusButton.setText(R.string.share_invitation); // 订单状态按钮

                // 物流信息
                mLogisticsInformationLayout.setVisibility(View.GONE);
                mLogisticsInformationView.setVisibility(View.GONE);
                break;
            // Any status not listed (such as 6) keeps the top layout visible with whatever title,
            // image and buttons were already set.
            default:
                break;
        }

        // 联系客服
        if (mContractServiceLayout != null) {
            mContractServiceLayout.setOnClickListener(v -> {
                // 联系客服
                onCustomerService();
            });
        }
    }

    /**
     * 联系客服
     */
    private void onCustomerService() {
        // Opens the customer-service chat in KeFuChatActivity; the bundle goes into the chat
        // intent as its extension data through setBundle.
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", 4);
        startActivity(
                new IntentBuilder(this)
                        .setTargetClass(KeFuChatActivity.class) //设置自定义chatActivity
                        .setServiceIMNumber("service2")//设置要跳转的客服
                        .setShowUserNick(true) //设置显示sdk UI顶部用户昵称布局
                        .setBundle(bundle)//设置给扩展字段赋值
                        .build());
    }

    /**
     * 返回
     */
    public void onReturn() {
        // After a payment, MainActivity is started instead of finishing, so the user does not go
        // back to the screen that launched this one; otherwise it simply finishes.
        if (isPayment) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }

    /**
     * 复制订单码
     */
    public void onCopyOrderNumber() {
        // Copies the text currently shown, so before the detail loads it copies whatever the label
        // already holds.
        Utils.copy(this, orderNumbers.getText().toString());
        Toast.makeText(this, getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * 复制物流码
     */
    public void onCopyExpressNumber() {
        Utils.copy(this, expressDeliveryNumber.getText().toString());
        Toast.makeText(this, getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
    }

    /**
     * 取消评价按钮
     */
    public void cancelAssessButton() {
        // Only an unpaid order (status 0) reacts: its id is stored for onCancelOrder and the
        // confirmation popup opens. All other statuses do nothing.
        switch (orderStatus) {
            // 未付款
            case 0:
                cancelOrderMap.put("id", String.valueOf(orderId));
                showCancelPopupWindow();
                break;
        }
    }

    /**
     * 立即付款/确认收货/立即评价/分享邀请按钮
     */
    public void orderStatusButton() {
        // One button whose action follows orderStatus, matching the label initBaseView gave it for
        // that status.
        switch (orderStatus) {
            // 未付款
            case 0:
                Intent intent = new Intent(this, PaymentActivity.class);
                // PaymentActivity receives the order number under "orderIds" and the server's
                // payAmount under "payAccount".
                intent.putExtra("orderIds", orderDetailsResponseData.getData().getDetail().getOrderSn());
                intent.putExtra("payAccount", orderDetailsResponseData.getData().getDetail().getPayAmount());
                startActivity(intent);
                break;
            // 待发货
            case 1:
                // Awaiting delivery has no button action; initBaseView also removes this button
                // from the bar for that status.
                break;
            // 待收货
            case 2:
                // Uses the field orderId, which after a successful load is the server's id.
                onDetermineReceive(orderId);
                break;
            // 待评价
            case 3:
                Intent intent1;
                // With exactly one item, the evaluation screen opens directly for that product and
                // SKU. With more than one item, the full item list is passed as JSON to a screen
                // where the user picks which one to evaluate.
                if (orderDetailsResponseData.getData().getDetail().getOrderItemList().size() == 1) {
                    intent1 = new Intent(this, PostEvaluationActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("productId", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getProductId());
                    intent1.putExtra("productSkuId", orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getProductSkuId());
                } else {
                    intent1 = new Intent(this, AssessProductListActivity.class);
                    intent1.putExtra("productMessage", new Gson().toJson(orderDetailsResponseData.getData().getDetail().getOrderItemList()));
                    intent1.putExtra("orderId", orderId);
                }
                startActivity(intent1);
                break;
            // 待分享
            case 7:
                // 产品id
                productId = orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getProductId();
                // 拼团id
                groupActivityUserId = orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getGroupActivityUserId();
                // 活动id
                groupActivityId = orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getActivityId();

                // Builds the share link with type=4 and an empty barginActivityUserId. For
                // example, product 12, group user 34 and activity 5 give
                // "…?id=12&type=4&barginActivityUserId=&groupActivityUserId=34&activityId=5&lang=…&shareCode=…".
                // The share code is parsed from the stored user-info JSON via LoginResponseData.
                sharePageURL = ApiUtil.BASE_SHARE_URL + "?id=" + productId + "&type=4" + "&barginActivityUserId=" + "&groupActivityUserId=" + groupActivityUserId + "&activityId=" + groupActivityId + "&lang=" + ApiUtil.BASE_LANGUAGE + "&shareCode=" + new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class).getData().getBindUser().getShareCode();
                Log.e("sharePageURL", sharePageURL);
                shareTitle = orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getProductName();
                // The item image is a server path, so it is prefixed with the site host to form a
                // full URL.
                shareImageURL = "https://shop.example" + orderDetailsResponseData.getData().getDetail().getOrderItemList().get(0).getProductImg();
                // showSharePopWindow comes from BaseShareActivity and receives the link, the
                // product name as title, and the image URL.
                showSharePopWindow(sharePageURL, shareTitle, shareImageURL);
                break;
        }
    }

    /**
     * 显示取消订单弹框
     */
    private void showCancelPopupWindow() {
        // 利用layoutInflater获得View
        View inflate = LayoutInflater.from(this).inflate(R.layout.popup_delete_product, null);

        // The popup is created focusable, so it takes key and touch focus while shown.
        mPopupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow的View
        mPopupWindow.setContentView(inflate);
        // 显示PopupWindow
        mPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mPopupWindow.showAsDropDown(mView, 0, 0);
        // 设置背景颜色
        ViewUtil.backgroundAlpha(this, 0.4f);

        TextView cancelView = (TextView) inflate.findViewById(R.id.cancel);
        TextView determineView = (TextView) inflate.findViewById(R.id.determine);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing goes through the dismiss listener, which restores the window's
                // brightness.
                mPopupWindow.dismiss();
            }
        });

        determineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first so the dim is lifted before the request shows its
                // loading dialog.
                mPopupWindow.dismiss();
                // 取消订单
                onCancelOrder();
            }
        });

        // Runs on every dismissal, whether from either button or a touch outside, so the dim never
        // remains after the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ViewUtil.backgroundAlpha(OrderDetailsActivity.this, 1f);
            }
        });
    }

    /**
     * 取消订单
     */
    private void onCancelOrder() {
        // Posts cancelOrderMap, which cancelAssessButton has already filled with the id; the
        // response codes are handled the same way as in the detail request.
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
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.cancel_order_success), Toast.LENGTH_SHORT).show();
                            // On success, posts an EventBus message so screens listening for it
                            // can react to the cancelled order, then closes this screen.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "OrderPendingCancel"));
                            finish();
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(OrderDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 确认收货
     */
    private void onDetermineReceive(int orderId) {
        // The parameter hides the orderId field; the body is {"id": <orderId>} with an integer id.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("id", orderId);
        OkHttpUtils
                .postString()
                .url(deterReceiveURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new OperatingCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        loadingDialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        // On success the screen is updated in place rather than reloaded. The
                        // button shows the success text and gets a grey background, after the old
                        // background is saved for case 3 to restore, and it stops taking clicks.
                        // orderStatus stays 2 until the next resume loads the new status.
                        if (response.getCode() == 0) {
                            Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.receive_success), Toast.LENGTH_SHORT).show();
                            mOrderStatusButton.setText(getResources().getString(R.string.receive_success));
                            orderStatusButtonBackground = mOrderStatusButton.getBackground();
                            mOrderStatusButton.setBackground(getResources().getDrawable(R.drawable.gray_15));
                            mOrderStatusButton.setClickable(false);
                            // Notifies EventBus listeners that an order left the awaiting-receipt
                            // state.
                            EventBus.getDefault().post(new EventBusMessage<>("mini_program", "OrderPendingReceive"));
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(OrderDetailsActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(OrderDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
