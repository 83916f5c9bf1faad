/*
 * Starts a WeChat payment for an order. With prepared unified-order data it builds the pay request
 * at once; otherwise it first asks the app server for that data and pays from the reply. execute()
 * is the only entry point, and it only shows a toast when WeChat is absent. The request combines
 * the server's prepay fields with the app id and is handed to the WeChat app through the given
 * IWXAPI.
 */
package com.ixmenex.opal.wxapi.pay;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.WXPayUnifiedorderData;
import com.ixmenex.opal.callback.WXPayUnifiedOrderCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.ArithUntil;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TokenUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 微信支付：用统一下单的结果（没有时先向服务器统一下单）拉起微信。
 * The result comes back through WXPayEntryActivity.
 */
public class WeixinPayTask {
    private String unifiedOrderURL = "https://api.example/api/weixinPay/unifiedorder";
    private Activity mActivity;
    private IWXAPI mApi;
    private String mAmount;
    private String mGoodsName;
    private String mOrderNo;
    /**
     * Null means execute() must fetch the order data from the server first.
     */
    private WXPayUnifiedorderData mOrderData;

    public WeixinPayTask(Activity activity, IWXAPI api, String amount, String goodsName, String orderNo) {
        this(activity, api, amount, goodsName, orderNo, null);
    }

    public WeixinPayTask(Activity activity, IWXAPI api, String amount, String goodsName, String orderNo,
                         WXPayUnifiedorderData orderData) {
        mActivity = activity;
        mApi = api;
        mAmount = amount;
        mGoodsName = goodsName;
        mOrderNo = orderNo;
        mOrderData = orderData;
    }

    public void execute() {
        if (!mApi.isWXAppInstalled()) {
            Toast.makeText(mActivity, mActivity.getString(R.string.you_have_not_installed_wechat),
                    Toast.LENGTH_SHORT).show();
        } else if (mOrderData != null) {
            pay(mOrderData);
        } else {
            unifiedOrder();
        }
    }

    /**
     * The amount is sent in fen.
     */
    private void unifiedOrder() {
        // Parses the amount string, which throws NumberFormatException on non-numeric text, then
        // casts what ArithUntil.mul returns for it and 100 to int, which drops any fraction.
        int fen = (int) ArithUntil.mul(Double.parseDouble(mAmount), 100);
        // The parameters go in the query string and the JSON body is empty; the goods name, sent
        // as both name and description, is the only value percent-encoded.
        OkHttpUtils.postString()
                .url(unifiedOrderURL + "?orderSn=" + mOrderNo + "&goodsName=" + Uri.encode(mGoodsName)
                        + "&goodsDesc=" + Uri.encode(mGoodsName) + "&amount=" + fen)
                .addHeader("token", TokenUtil.stringToken(mActivity))
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new WXPayUnifiedOrderCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mActivity, mActivity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(WXPayUnifiedorderData response, int id) {
                // A code other than 0 shows the server's message and starts no payment.
                if (response.getCode() == 0) {
                    pay(response);
                } else {
                    Toast.makeText(mActivity, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void pay(WXPayUnifiedorderData orderData) {
        WXPayUnifiedorderData.DataBean data = orderData.getData();
        PayReq req = new PayReq();
        req.appId = Constant.WECHAT_APPID;
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        // The fixed package value WeChat Pay expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        mApi.sendReq(req);
    }
}
