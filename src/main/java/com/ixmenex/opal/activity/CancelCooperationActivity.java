/*
 * Lets the user end cooperation with a subordinate account whose id and name arrive in the
 * launching intent. On creation it reads the token and the cached login info, then posts a
 * precheck whose result may reveal a count of unreported orders. Confirming that first panel swaps
 * to a verification panel. Requesting a code posts the logged-in phone number, keeps the returned
 * code and starts the countdown. Confirming compares the typed code with the kept one, and only on
 * a match posts the cancellation, which on success sets Utils.RESPONSE_CODE as the result and
 * finishes; each request shows the shared loading dialog and sends codes 5002 and 403 to login.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.CancelCheckResponseData;
import com.ixmenex.opal.bean.GetVerificationResponseData;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.OperatingResponseData;
import com.ixmenex.opal.callback.CancelCheckCallBack;
import com.ixmenex.opal.callback.GetVerificationCallBack;
import com.ixmenex.opal.callback.OperatingCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TimeCountUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.util.Utils;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

public class CancelCooperationActivity extends BaseActivity {
    /**
     * These view fields are assigned by CancelCooperationActivity_ViewBinding during
     * ButterKnife.bind, so they are null until onCreate reaches that call.
     */
    TextView orderNotReportNumber;
    RelativeLayout notReportLayout;
    LinearLayout verificationLayout;
    TextView cancelName;
    TextView mGetVerification;
    EditText verificationEdit;

    private String cancelCooperationCheckURL = "https://backend.example/api/appSystem/cancelCoorperationPrecheck";
    private String token;
    private int cprUserId;
    /**
     * Body of the precheck request; it holds only cprUserId, filled in initData before the
     * precheck runs.
     */
    private HashMap<String, String> cancelMap = new HashMap<>();
    private LoadingDialog loadingDialog;
    private String getVerificationURL ="https://backend.example/api/register/sendVerifyCode";
    /**
     * Body of the code request under the key "phone"; it is refilled each time getVerification
     * runs.
     */
    private HashMap<String, String> phoneMap = new HashMap<>();
    private String phoneNumber;
    /**
     * Code the server returned after a successful send; it stays null until then.
     */
    private String verificationCode;
    private String code;
    private TimeCountUtil mTimeCountUtil;
    private String cancelCooperationURL ="https://backend.example/api/appSystem/cancelCoorperation";
    /**
     * Body of the final cancellation request, carrying the typed code and cprUserId; each confirm
     * tap overwrites both keys.
     */
    private HashMap<String, String> cancelCooperationMap = new HashMap<>();
    private int CANCEL_RESPONSE_CODE = 2;
    private String cancelNameText;
    private LoginResponseData loginResponseData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_cooperation);
        // Binding must come before initData and initView, because both use bound views
        // (mGetVerification and cancelName).
        ButterKnife.bind(this);
        initData();
        initView();
        // The precheck starts only after initView, since its callbacks use the loadingDialog
        // created there.
        onCancelCooperationCheck();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates its view once the screen is gone.
        if (mTimeCountUtil != null) {
            mTimeCountUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = TokenUtil.stringToken(this);
        // Defaults to 0 when the extra is missing, and that 0 is then sent as cprUserId.
        cprUserId = getIntent().getIntExtra("cprUserId",0);
        // Parses the cached user JSON; the phone number the code is sent to comes from its nested
        // sysUserVO.
        loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        phoneNumber = loginResponseData.getData().getSysUserVO().getPhonenumber();
        cancelNameText = getIntent().getStringExtra("subordinateNameText");
        cancelMap.put("cprUserId",String.valueOf(cprUserId));
        // Created here, after binding, because it is handed the mGetVerification view; only a
        // successful code request starts it.
        mTimeCountUtil = new TimeCountUtil(59000, 1000,mGetVerification,this,true);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Builds the question from two string resources around the subordinate name, followed by
        // "?"; if the extra is absent, string concatenation inserts the text null.
        cancelName.setText(getResources().getString(R.string.determine_and)+cancelNameText+getResources().getString(R.string.cancel_cooperation)+"?");
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Not cancelable, so the user cannot dismiss it while a request runs; each request's
        // onAfter dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 返回键
     */
    public void onReturn() {
        // Back steps from the verification panel to the first panel; only from the first panel
        // does it finish the screen.
        if (verificationLayout.getVisibility() == View.VISIBLE) {
            verificationLayout.setVisibility(View.GONE);
            notReportLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * 取消合作检查
     */
    private void onCancelCooperationCheck() {
        // Sends cprUserId with the token and lang headers; the loading dialog covers the request
        // from onBefore to onAfter.
        OkHttpUtils.postString()
                .url(cancelCooperationCheckURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(cancelMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new CancelCheckCallBack() {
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
                        Toast.makeText(CancelCooperationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(CancelCheckResponseData response, int id) {
                        // Code 0 means the precheck passed, and getData carries the number of
                        // unreported orders.
                        if (response.getCode() == 0) {
                            initReportView(response);
                        } else if (response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(CancelCooperationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(CancelCooperationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(CancelCooperationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 初始化未上报视图
     * @param response
     */
    private void initReportView(CancelCheckResponseData response) {
        // A count of 0 leaves the notice as it is; a count of 3, for example, shows the first
        // resource, then 3, then the second resource.
        if (response.getData() != 0) {
            orderNotReportNumber.setVisibility(View.VISIBLE);
            orderNotReportNumber.setText(getResources().getString(R.string.low_level_have)+response.getData()+getResources().getString(R.string.order_not_reported));
        }
    }

    /**
     * 未上报确定按钮
     */
    public void notReportDetermine() {
        // Switches to the verification panel; onReturn reverses this switch.
        notReportLayout.setVisibility(View.GONE);
        verificationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 获取验证码
     */
    public void getVerification() {
        //发起网络请求，成功后开始倒计时
        phoneMap.put("phone", phoneNumber);
        onGetVerificationApi();
    }
    /**
     * 向后台发起获取验证码网络请求
     */
    public void onGetVerificationApi() {
        // Unlike the other two requests, this one sends the phone number without token or lang
        // headers.
        OkHttpUtils.postString()
                .url(getVerificationURL)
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
                        Toast.makeText(CancelCooperationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(GetVerificationResponseData response, int id) {
                        if (response.getCode() == 0) {
                            // The countdown starts only after the server accepts the request, and
                            // the returned code is kept for the comparison in
                            // verificationDetermine.
                            mTimeCountUtil.start();
                            verificationCode = response.getData().getCode();
                        } else {
                            Toast.makeText(CancelCooperationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 验证码界面确定按钮
     */
    public void verificationDetermine() {
        code = verificationEdit.getText().toString();
        // The map is filled before the comparison, so after a mismatch these entries stay until
        // the next tap overwrites them.
        cancelCooperationMap.put("code", code);
        cancelCooperationMap.put("cprUserId", String.valueOf(cprUserId));
        // Before any code has arrived, verificationCode is null and equals returns false, so the
        // wrong-code toast shows.
        if (code.equals(verificationCode)) {
            onCancelCooperationApi();
        } else {
            Toast.makeText(this,getString(R.string.verification_code_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 取消合作方案操作网络请求
     */
    private void onCancelCooperationApi() {
        // Sends the code and cprUserId with the same headers as the precheck.
        OkHttpUtils.postString()
                .url(cancelCooperationURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content(new Gson().toJson(cancelCooperationMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(this)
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
                        Toast.makeText(CancelCooperationActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OperatingResponseData response, int id) {
                        if (response.getCode() == 0) {
                            Toast.makeText(CancelCooperationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                            // Set only on code 0, so the caller gets Utils.RESPONSE_CODE only when
                            // the cancellation succeeded.
                            setResult(Utils.RESPONSE_CODE);
                            finish();
                        } else if (response.getCode() == 5002||response.getCode() == 403){
                            Toast.makeText(CancelCooperationActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(CancelCooperationActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(CancelCooperationActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
