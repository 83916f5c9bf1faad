/*
 * Lets a logged-in user bind a WeChat account to their profile, confirmed by an SMS code sent to
 * the phone number stored in that profile. The account text comes from the stored profile, from
 * typing, or from WeChat sign-in. Sign-in sends an auth request, and its result comes back as an
 * EventBus "login" message. That message's code is exchanged for an access token, and the token's
 * openid fills the field. Requesting a code stores the server's code in verificationCode.
 * bindWechat compares the typed code with it before posting the update. On success, the profile
 * saved under "userInfo" in SharedPreferences is rewritten with the new account.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.AccessToken;
import com.ixmenex.opal.bean.GetVerificationResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.bean.WeiXin;
import com.ixmenex.opal.callback.AccessTokenCallBack;
import com.ixmenex.opal.callback.GetVerificationCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TimerVerificationUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定微信号
 */

public class BindWeChatActivity extends BaseActivity {
    /**
     * Assigned by the binding class during ButterKnife.bind; getVerification is the request-code
     * button, whose clickability and background are set by the text watcher in initView.
     */
    EditText wechatEdit;
    TextView getVerification;
    EditText mVerificationEdit;
    TextView getWechat;
    /**
     * Both refer to the "userInfo" preferences file; the editor writes the whole updated profile
     * back after a successful bind.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Profile parsed from the "userInfo" preference in initData; this object is the one changed
     * and saved in the update callback.
     */
    private LoginResponseData loginResponseData;
    private LoadingDialog loadingDialog;
    private TimerVerificationUtil mTimerVerificationUtil;
    private IWXAPI wxAPI;

    /**
     * Request body for the update, filled by bindWechat just before updateWechatApi; the keys
     * persist between attempts and are overwritten each time.
     */
    private HashMap<String,String> updateMap=new HashMap<>();
    private HashMap<String,String> phoneMap=new HashMap<>();
    private String updateURL="https://opal.example/api/appSystem/updateNextDeptDetail";
    private String getVerificationURL="https://opal.example/api/register/sendVerifyCode";
    /**
     * Login token from TokenUtil, sent as the "token" header on the update request.
     */
    private String token;
    private String wechat;
    private int userId;
    private String phone;
    /**
     * Code from the last successful send-code response; it stays null until one succeeds, so
     * bindWechat rejects every attempt before that.
     */
    private String verificationCode;
    private int identityType=1;                                      //1 微信登录
    /**
     * Grant type and endpoint used by getAccessToken to trade the one-time WeChat code for a
     * token.
     */
    private String grant_type="authorization_code";
    private String accessTokenURL="https://api.weixin.qq.com/sns/oauth2/access_token";
    private String userInfoURL="https://api.weixin.qq.com/sns/userinfo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        // Binding must come before initData and initView, because both use views that stay null
        // until bound.
        ButterKnife.bind(this);
        initData();
        initView();
        // Registration lets onEventMainThread receive the WeChat sign-in result; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // wxAPI is created only here, so onWeiXinLogin depends on onCreate having run.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        wxAPI.registerApp(Constant.WECHAT_APPID);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the countdown stop callbacks from reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        if (mTimerVerificationUtil != null) {
            mTimerVerificationUtil.cancel();
        }
        super.onDestroy();
    }

    private void initView(){
        // The dialog cannot be dismissed by the user; only the request callbacks show and hide it
        // in onBefore and onAfter.
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        //第一个参数表示总时间， 第二个参数表示间隔时间
        mTimerVerificationUtil = new TimerVerificationUtil(59 * 1000, 1000, this, getVerification, true);
        // initData sets the field's text before this listener is attached, so that first setText
        // does not go through this rule.
        wechatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //若上一次获取时间还未结束，不可以获取
                if (s.length() < 1) {
                    getVerification.setClickable(false);
                    getVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
                } else {
                    if (mTimerVerificationUtil.isIsGetVerification()) {
                        getVerification.setClickable(true);
                        getVerification.setBackground(getResources().getDrawable(R.drawable.orange_15));
                    } else {
                        getVerification.setClickable(false);
                        getVerification.setBackground(getResources().getDrawable(R.drawable.gray_15));
                    }

                }
            }
        });
    }

    private void initData(){
        sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // If the preference is missing, an empty string is parsed.
        loginResponseData = new Gson().fromJson(sharedPreferences.getString("userInfo", ""), LoginResponseData.class);

        // This local shadows the field, so phone, userId and the shown account come from
        // UserUtil.userInfo rather than from the object parsed above.
        LoginResponseData loginResponseData=new Gson().fromJson(UserUtil.userInfo(this),LoginResponseData.class);
        token = TokenUtil.stringToken(this);
        // phone is what onGetVerification sends, and userId goes into the update body.
        phone=loginResponseData.getData().getSysUserVO().getPhonenumber();
        userId=loginResponseData.getData().getSysUserVO().getUserId();
        wechatEdit.setText(loginResponseData.getData().getSysUserVO().getWechatAccount());
    }



    /**
     * 微信登录
     */
    public void onWeiXinLogin() {
        identityType = 1;
        // The snsapi_userinfo scope and a millisecond-time state go with the request; the result
        // is not returned here but arrives later through EventBus.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req); // 执行请求
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread. Only "login" messages of
     * type 1 are handled: a non-empty code starts the token exchange, and an empty one shows a
     * failure toast.
     */
    @Subscribe
    public void onEventMainThread(EventBusMessage data) {
        Log.e("data---", new Gson().toJson(data));
        if (data == null) {
            return;
        }
        if (data.getMessage().equals("login")) {
            //  显示操作的结果
            WeiXin weiXin = (WeiXin) data.getData();
            Log.e("ansen", "recive eventbus:" + weiXin.getErrCode());
            //type 登录方式   1 微信登录
            if (weiXin.getType() == 1) {
                if (!TextUtils.isEmpty(weiXin.getCode())) {
                    getAccessToken(weiXin.getCode());
                } else {
                    Toast.makeText(this, getString(R.string.wechat_login_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * A GET with appid, secret, code and grant_type; a network error only shows a toast and leaves
     * the field unchanged.
     */
    public void getAccessToken(String code) {
        //获取AccessToken
        OkHttpUtils.get().url(accessTokenURL)
                .addParams("appid", Constant.WECHAT_APPID)
                .addParams("secret", Constant.WECHAT_SECRET)
                .addParams("code", code)
                .addParams("grant_type", grant_type)
                .build()
                .execute(new AccessTokenCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(AccessToken response, int id) {
                        //获取微信号成功
                        Toast.makeText(BindWeChatActivity.this,"获取微信号成功", Toast.LENGTH_SHORT).show();
                        // Setting the text runs the watcher, so the request-code button state is
                        // recalculated from the new openid.
                        wechatEdit.setText(response.getOpenid());
                    }
                });
    }

    /**
     * 绑定微信号
     */

    public void bindWechat() {
        // A null or whitespace-only account stops the bind before any request is sent.
        if ((wechatEdit.getText() == null || wechatEdit.getText().toString() == null || wechatEdit.getText().toString().trim().length() == 0)) {
            Toast.makeText(BindWeChatActivity.this, "微信号或商户号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed typed code must equal the stored code exactly; for example, stored "1234"
        // and typed " 1234 " passes.
        if (verificationCode == null || !verificationCode.equals(mVerificationEdit.getText().toString().trim())) {
            Toast.makeText(BindWeChatActivity.this, getString(R.string.verification_code_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        /* 发送更新请求*/
        updateMap.put("userId", userId + "");
        updateMap.put("wechatAccount", wechatEdit.getText().toString().trim());
        updateMap.put("userCd", wechatEdit.getText().toString().trim());
        updateWechatApi();
    }

    private void updateWechatApi() {
        // Posts updateMap as JSON with the token and lang headers. Code 0 saves the profile; 5002
        // or 403 sends the user to login; any other code shows the server message.
        OkHttpUtils.postString().url(updateURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(updateMap))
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
                        Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {

                        if (response.getCode() == 0) {
                            // 将更改后的信息保存在sharedPreferences
                            LoginResponseData.DataBean.SysUserVOBean sysUserVOBean = loginResponseData.getData().getSysUserVO();
                            sysUserVOBean.setWechatAccount(updateMap.get("wechatAccount"));
                            sysUserVOBean.setUserCd(updateMap.get("userCd"));
                            LoginResponseData.DataBean dataBean = loginResponseData.getData();
                            dataBean.setSysUserVO(sysUserVOBean);
                            loginResponseData.setData(dataBean);
                            editor.putString("userInfo", new Gson().toJson(loginResponseData, LoginResponseData.class));
                            // commit writes synchronously, so screens that read "userInfo"
                            // afterwards see the new account.
                            editor.commit();
                            Toast.makeText(BindWeChatActivity.this, "绑定微信号/商户号成功", Toast.LENGTH_LONG).show();
                            // Only the typed code is cleared; verificationCode is kept, so
                            // re-entering the same code allows another bind.
                            mVerificationEdit.setText("");
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(BindWeChatActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so the login screen
                            // becomes the only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(BindWeChatActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }


    /**
     * 获取验证码
     */

    public void onGetVerification() {
        // Sends the phone number from the stored profile, not any typed value. It must be
        // non-empty and pass Utils.isMobile; otherwise a toast explains which check failed.
        phoneMap.put("phone", phone);

        if (phone.length() > 0) {
            if (Utils.isMobile(phone)) {
                // Tagging the request with this activity lets OkHttpUtils identify it by tag.
                OkHttpUtils.postString().url(getVerificationURL)
                        .content(new Gson().toJson(phoneMap))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .tag(this)
                        .build()
                        .execute(new GetVerificationCallBack() {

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
                                Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(GetVerificationResponseData response, int id) {
                                if (response.getCode() == 0) {
                                    // The countdown starts first, then the flag is cleared, so the
                                    // watcher keeps the button gray until the helper allows
                                    // another request.
                                    mTimerVerificationUtil.start();
                                    mTimerVerificationUtil.setIsGetVerification(false);
                                    verificationCode = response.getData().getCode();
                                } else {
                                    Toast.makeText(BindWeChatActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        });

            } else {
                Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.phone_wrong_format), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BindWeChatActivity.this, getResources().getString(R.string.please_input_phone), Toast.LENGTH_SHORT).show();
        }
    }

    public void onReturn() {
        finish();
    }

}
