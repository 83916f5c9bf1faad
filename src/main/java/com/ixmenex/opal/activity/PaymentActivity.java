/*
 * Shows an order's amount and a one-item list of payment types, and when pay is tapped asks the
 * backend for a WeChat unified order and passes the reply to WeixinPayTask. The payment outcome
 * comes back asynchronously as an EventBus message: code 0 opens PaymentSuccessActivity and
 * finishes this screen, while failure and cancel only show a toast. A "login" message carrying a
 * WeChat auth code is exchanged for an access token; its openid is saved in the "openIdInfo"
 * preferences, and WeixinPayTask is then started directly. onCreate registers with EventBus, opens
 * the preferences, then runs initData before initView, and onDestroy unregisters. Backend replies
 * with code 5002 or 403 are treated as an expired login and send the user to LoginActivity.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmenex.opal.R;
import com.ixmenex.opal.adapter.PayTypeAdapter;
import com.ixmenex.opal.bean.AccessToken;
import com.ixmenex.opal.bean.ConsumeResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.PayTypeResources;
import com.ixmenex.opal.bean.WXPayUnifiedorderData;
import com.ixmenex.opal.bean.WeChatPayResponseData;
import com.ixmenex.opal.bean.WeiXin;
import com.ixmenex.opal.callback.AccessTokenCallBack;
import com.ixmenex.opal.callback.ConsumeCallBack;
import com.ixmenex.opal.callback.WXPayUnifiedOrderCallBack;
import com.ixmenex.opal.callback.WeChatPayCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.ViewUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.ixmenex.opal.wxapi.pay.WeixinPayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentActivity extends BaseActivity {
    @BindView(R.id.pay_type_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.pay_account)
    TextView payAccount;
    @BindView(R.id.main_layout)
    View mView;
    private IWXAPI wxAPI;
    /**
     * Created on first use in getWeiXinUserInfo and reused for later openid writes.
     */
    private SharedPreferences.Editor editorOpenId;
    private PayTypeAdapter payTypeAdapter;
    private List<PayTypeResources> mData;
    /**
     * Order amount from the "payAccount" extra, 0 when absent; displayed as is and multiplied by
     * 100 and rounded for the unified order request.
     */
    private double paymentAccount;
    /**
     * Starting values only; initData replaces both with the same string resource before any
     * request is sent.
     */
    private String goodsName = "普通商品";
    private String goodsDesc = "好的洗发水";
    /**
     * Order number from the "orderIds" extra; sent to the backend as orderSn and forwarded to
     * PaymentSuccessActivity on success.
     */
    private String orderNo;
    private String token;
    private int deptId;
    /**
     * WeChat openid loaded from preferences in initData, empty string if none was stored, and
     * replaced by getWeiXinUserInfo after a WeChat login.
     */
    private String subOpenId;
    private String userCd;
    private int payType;
    private String bankCd = "01000000";
    private String cardNo;
    /**
     * Position of the last tapped payment type row; stays -1 until the user taps one.
     */
    private int chooseType = -1;
    private boolean isPay = false;
    private SharedPreferences sharedPreferencesOpenId;
    private PopupWindow mRealNamePopupWindow;
    private PopupWindow mBindCardPopupWindow;
    /**
     * Shown for the duration of each backend request; it is built in initView, so no request may
     * start before initView has run.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Registered before any request so pay and login results posted through EventBus reach
        // onEventMainThread; onDestroy undoes this.
        EventBus.getDefault().register(this);
        Log.e("EventBus--register", "EventBus--register");
        // wxAPI is created with signature checking on and registered under the app id before
        // anything is sent through it.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        wxAPI.registerApp(Constant.WECHAT_APPID);
        // Must be opened before initData, which reads the stored openId from it.
        sharedPreferencesOpenId = getSharedPreferences("openIdInfo", MODE_PRIVATE);
        // initData runs first because initView displays paymentAccount and gives mData to the
        // adapter.
        initData();
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Requests a WeChat unified order for this order and, on code 0, gives the server reply to
     * WeixinPayTask; the result of the payment itself arrives later as an EVENT_BUS_WEIXIN_PAY
     * message.
     */
    private void onTestPay() {
        // Converts the amount to an integer count of hundredths; rounding matters because 0.29 *
        // 100 is 28.999999999999996 as a double, which a cast would cut to 28 while Math.round
        // gives 29.
        int pay = (int) Math.round(paymentAccount * 100);
        // Parameters travel in the query string; the POST body is an empty JSON string.
        String apiUrl = "https://api.example/api/weixinPay/unifiedorder?orderSn=" + orderNo + "&goodsName=" + goodsName + "&goodsDesc=" + goodsDesc + "&amount=" + pay;
        //创建一个请求实体对象
        OkHttpUtils.postString()
                .url(apiUrl)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new WXPayUnifiedOrderCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                // The dialog is not cancelable (set in initView), so it blocks the screen until
                // onAfter dismisses it when the request ends.
                loadingDialog.show();
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(WXPayUnifiedorderData response, int id) {
                // Code 0 means the order was created; 5002 and 403 count as an expired login; any
                // other code shows the server's message.
                if (response.getCode() == 0) {
                    String appid = Constant.WECHAT_APPID;
                    IWXAPI api = WXAPIFactory.createWXAPI(PaymentActivity.this, appid);
                    // Here the amount goes as the double's text, e.g. 12.5 as "12.5", not in
                    // hundredths as in the request above.
                    new WeixinPayTask(PaymentActivity.this, api, paymentAccount + "", goodsName, orderNo + "", response).execute();
                } else if (response.getCode() == 5002 || response.getCode() == 403) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PaymentActivity.this, LoginActivity.class);
                    // CLEAR_TOP with NEW_TASK closes the activities above an existing
                    // LoginActivity in its task instead of stacking a second one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(PaymentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        goodsName = getResources().getString(R.string.opel_shower_gel);
        goodsDesc = getResources().getString(R.string.opel_shower_gel);
        token = TokenUtil.stringToken(this);
        // Parses the stored user JSON; a logged-in user is required, since a missing record or
        // missing sysUserVO makes the following calls throw.
        LoginResponseData userData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        userCd = userData.getData().getSysUserVO().getUserCd();
        deptId = userData.getData().getSysUserVO().getDeptId();
        subOpenId = sharedPreferencesOpenId.getString("openId", "");
        // getCardAccount must not return null, or trim throws.
        cardNo = userData.getData().getSysUserVO().getCardAccount().trim();
        orderNo = getIntent().getStringExtra("orderIds");
        paymentAccount = getIntent().getDoubleExtra("payAccount", 0);

        // Only WeChat payment is offered, so the list holds one entry at position 0.
        mData = new ArrayList();
        mData.add(new PayTypeResources(R.mipmap.all_payment_icon_wechat, R.string.we_chat_payment));
    }

    private void initView() {
        loadingDialog = new LoadingDialog(PaymentActivity.this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Appends the double as Java prints it, so 12.5 shows as the money symbol followed by 12.5
        // and 12 as 12.0.
        payAccount.setText(getResources().getString(R.string.money_symbol) + paymentAccount);
        payTypeAdapter = new PayTypeAdapter(mData, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(payTypeAdapter);
        // A tap records the row's position and lets the adapter mark that row as selected.
        payTypeAdapter.setOnItemClickListener((v, position) -> {
            chooseType = position;
            payTypeAdapter.setDefSelect(position);
        });
    }


    /**
     * Bound to the pay button; starts the unified order flow in onTestPay.
     */
    @OnClick(R.id.pay)
    public void onPay() {
        onTestPay();
    }

    //微信小程序支付
    private void onWeChatMiniPayApi() {
        String apiUrl = "https://api.example/api/wallet/order4consume?userCd=" + userCd + "&deptId=" + deptId
                + "&bankCd=" + bankCd + "&orderNo=" + orderNo + "&goodsName=" + goodsName
                + "&goodsDesc=" + goodsDesc + "&amount=" + paymentAccount
                + "&payType=" + payType + "&cardNo=" + cardNo + "&subOpenId=" + subOpenId;

        //创建一个请求实体对象
        OkHttpUtils.postString()
                .url(apiUrl)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new WeChatPayCallBack() {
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
                Toast.makeText(PaymentActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(WeChatPayResponseData response, int id) {
                Log.e("onResponse: ", response.getCode() + "");
                if (response.getCode() == 0) {
                    String appid = Constant.WECHAT_APPID;
                    IWXAPI api = WXAPIFactory.createWXAPI(PaymentActivity.this, appid);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";
                    req.path = "pages/pay/pay?wcPayData=" + response.getData().getWcPayData();
                    req.miniprogramType = 2;
                    api.sendReq(req);
                } else if (response.getCode() == 5002 || response.getCode() == 403) {
                    Toast.makeText(PaymentActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PaymentActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(PaymentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //微信原生支付
    private void onWeChatPayApi() {
        // Starts WeixinPayTask with the order details but no server reply, unlike onTestPay;
        // reached after a WeChat login has stored the openid.
        String appid = Constant.WECHAT_APPID;
        IWXAPI api = WXAPIFactory.createWXAPI(this, appid);
        new WeixinPayTask(this, api, paymentAccount + "", goodsName, orderNo + "").execute();
    }

    private void onPayApi() {
        String apiUrl = "https://api.example/api/wallet/order4consume?userCd=" + userCd + "&deptId=" + deptId
                + "&bankCd=" + bankCd + "&orderNo=" + orderNo + "&goodsName=" + goodsName
                + "&goodsDesc=" + goodsDesc + "&amount=" + paymentAccount
                + "&payType=" + payType + "&cardNo=" + cardNo + "&subOpenId=" + subOpenId;

        //创建一个请求实体对象
        OkHttpUtils.postString()
                .url(apiUrl)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new ConsumeCallBack() {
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
                Toast.makeText(PaymentActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ConsumeResponseData response, int id) {
                if (response.getCode() == 0) {
                    Intent intent = new Intent(PaymentActivity.this, EnterPasswordActivity.class);
                    intent.putExtra("payUrl", response.getData().getPayUrl());
                    startActivity(intent);
                } else if (response.getCode() == 5002 || response.getCode() == 403) {
                    Toast.makeText(PaymentActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(PaymentActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(PaymentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void showRealName() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_real_name, null);
        // 创建一个PopuWidow对象
        mRealNamePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mRealNamePopupWindow.setContentView(view);
        mRealNamePopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mRealNamePopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView determine = (TextView) view.findViewById(R.id.determine);
        cancel.setOnClickListener(v -> mRealNamePopupWindow.dismiss());
        mRealNamePopupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(PaymentActivity.this, 1f));
        determine.setOnClickListener(v -> {
            mRealNamePopupWindow.dismiss();
            startActivity(new Intent(PaymentActivity.this, RealNameActivity.class));
        });
    }

    private void showBindCard() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_bind_card, null);
        // 创建一个PopuWidow对象
        mBindCardPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mBindCardPopupWindow.setContentView(view);
        mBindCardPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
        mBindCardPopupWindow.showAsDropDown(mView, 0, 0);
        ViewUtil.backgroundAlpha(this, 0.4f);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView determine = (TextView) view.findViewById(R.id.determine);
        cancel.setOnClickListener(v -> mBindCardPopupWindow.dismiss());
        mBindCardPopupWindow.setOnDismissListener(() -> ViewUtil.backgroundAlpha(PaymentActivity.this, 1f));
        determine.setOnClickListener(v -> {
            mBindCardPopupWindow.dismiss();
            startActivity(new Intent(PaymentActivity.this, BindBankCardActivity.class));
        });
    }

    /**
     * The back arrow closes this screen without a result.
     */
    @OnClick(R.id.back_image)
    public void onReturn() {
        finish();
    }

    private void onWeiXinLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }

    /**
     * Handles two messages: "login" with a WeiXin auth result and "EVENT_BUS_WEIXIN_PAY" with the
     * payment result code as an Integer; any other message is ignored.
     */
    @Subscribe
    public void onEventMainThread(EventBusMessage data) {
        if (data != null) {
            if (data.getMessage().equals("login")) {// 微信登陆
                WeiXin weiXin = (WeiXin) data.getData();
                Log.e("ansen", "receive eventbus:" + weiXin.getErrCode());
                // Only type 1 results are handled; a non-empty code is exchanged for an access
                // token, an empty one shows a login failure.
                if (weiXin.getType() == 1) {
                    if (!TextUtils.isEmpty(weiXin.getCode())) {
                        getAccessToken(weiXin.getCode());
                    } else {
                        Toast.makeText(this, getString(R.string.wechat_login_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (data.getMessage().equals("EVENT_BUS_WEIXIN_PAY")) { // 微信支付接口通知
                Integer errorCode = (Integer) data.getData();
                if (errorCode != null) {
                    // 0 means paid: opens the success screen with the order number and finishes so
                    // back does not return here; codes other than 0, -1 and -2 show nothing.
                    if (errorCode == 0) {
                        Intent intent = new Intent(PaymentActivity.this, PaymentSuccessActivity.class);
                        intent.putExtra("orderIds", orderNo);
                        startActivity(intent);
                        finish();
                    } else if (errorCode == -1) {
                        Toast.makeText(this, getString(R.string.wechat_pay_failed), Toast.LENGTH_SHORT).show();
                    } else if (errorCode == -2) {
                        Toast.makeText(this, getString(R.string.wechat_pay_cancel), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A message with no code at all gets a generic payment error.
                    Toast.makeText(this, getString(R.string.wechat_pay_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /*
     * 获取access_token的网络请求
     * */
    public void getAccessToken(String mCode) {

        // 第一步:网络URL
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token";
        //  第二步:OKhttp

        OkHttpUtils.get()
                .url(path)
                .addParams("appid", Constant.WECHAT_APPID)
                .addParams("secret", Constant.WECHAT_SECRET)
                .addParams("code", mCode)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new AccessTokenCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(PaymentActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AccessToken response, int id) {
                        // The authorization code is exchanged at the WeChat OAuth endpoint with
                        // grant_type authorization_code and the token goes on to
                        // getWeiXinUserInfo; no loading dialog is shown, and a failure only shows
                        // a toast.
                        getWeiXinUserInfo(response);
                    }
                });
    }

    /*
     * 获取微信用户信息
     * */
    public void getWeiXinUserInfo(AccessToken accessToken) {
        // Kept in the field for requests in this session and in preferences so initData finds it
        // on the next launch.
        subOpenId = accessToken.getOpenid();
        if (editorOpenId == null)
            editorOpenId = sharedPreferencesOpenId.edit();
        editorOpenId.putString("openId", accessToken.getOpenid());
        // commit writes synchronously, so the openid is stored before the pay task starts.
        editorOpenId.commit();
        onWeChatPayApi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus would keep a reference to this
        // finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
