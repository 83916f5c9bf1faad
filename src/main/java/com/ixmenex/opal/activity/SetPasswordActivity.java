/*
 * Opens a payment-password page for the signed-in user. onCreate first reads the stored token, the
 * user code and the "type" extra, then builds a loading dialog that the user cannot cancel. It
 * then posts to the change-pay-password endpoint. On success, the form page URL from the response
 * loads in a WebView with JavaScript on, and that page can close this screen through the object
 * registered as android. The order in onCreate matters because setPasswordApi reads what initData
 * sets and shows the dialog that initView creates.
 */
package com.ixmenex.opal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.bean.LoginResponseData;
import com.ixmenex.opal.bean.SetPasswordResponseData;
import com.ixmenex.opal.callback.SetPasswordCallBack;
import com.ixmenex.opal.util.ApiUtil;
import com.ixmenex.opal.util.TokenUtil;
import com.ixmenex.opal.util.UserUtil;
import com.ixmenex.opal.view.LoadingDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * SettingActivity starts this screen for both of its password rows and tells them apart only by
 * the type extra.
 */
public class SetPasswordActivity extends BaseActivity {

    /**
     * SetPasswordActivity_ViewBinding fills this from web_view during ButterKnife.bind and sets it
     * back to null on unbind.
     */
    WebView mWebView;

    private LoadingDialog loadingDialog;
    private String userCd;
    private String token;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // This must follow setContentView so the binding can find web_view and back_image in the
        // inflated layout; it also wires the back click.
        ButterKnife.bind(this);
        initData();
        initView();
        setPasswordApi();
    }

    private void initData() {
        token = TokenUtil.stringToken(this);
        // The saved user info is a JSON string. If nothing is stored, Gson returns null and the
        // getter chain below throws.
        LoginResponseData loginResponseData = new Gson().fromJson(UserUtil.userInfo(this), LoginResponseData.class);
        userCd = loginResponseData.getData().getSysUserVO().getUserCd();
        // This is null when the caller adds no type extra, and string concatenation then puts the
        // text null into the query.
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        // Together with the next line, this keeps the dialog up until code dismisses it, so a
        // running request or page load cannot be backed out of.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    private void setPasswordApi() {
        // The user code and type travel only in the query string; the posted body is an empty
        // string marked as JSON.
        String setPasswordURL = "https://app.example/api/wallet/changePayPwd" + "?userCd=" + userCd + "&type=" + type;
        // The token and language headers go with the request. The callback runs onBefore, then
        // onResponse or onError, then onAfter, so the dialog is shown and dismissed around either
        // outcome.
        OkHttpUtils.postString()
                .url(setPasswordURL)
                .addHeader("token", token)
                .addHeader("lang", ApiUtil.BASE_LANGUAGE)
                .content("")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new SetPasswordCallBack() {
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
                        // A transport failure only shows a toast; the screen stays open with an
                        // empty WebView.
                        Toast.makeText(SetPasswordActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(SetPasswordResponseData response, int id) {
                        // Code 0 means the data carries a form page to load. Codes 5002 and 403
                        // are both handled as an expired login, and any other code shows the
                        // server's message.
                        if (response.getCode() == 0) {
                            initWebView(response);
                        } else if (response.getCode() == 5002 || response.getCode() == 403) {
                            Toast.makeText(SetPasswordActivity.this, getResources().getString(R.string.authentication_expired_please_login_again), Toast.LENGTH_SHORT).show();
                            // The new-task and clear-task flags remove every activity in the task,
                            // so pressing back on the login screen cannot return here.
                            startActivity(new Intent(SetPasswordActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } else {
                            Toast.makeText(SetPasswordActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * This is called only from the code 0 branch; it turns on JavaScript, installs the bridge and
     * loads the form page.
     */
    private void initWebView(SetPasswordResponseData response) {
        // 支持js
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置WebView核心
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        // This exposes JsWebInterface to page script as window.android, so the page can call
        // android.returnActivity() to close this screen.
        mWebView.addJavascriptInterface(new JsWebInterface(), "android");
        // The client set right after this call replaces the plain one set above, and it shows the
        // loading dialog from each page start until that page finishes.
        mWebView.loadUrl(response.getData().getFormPage());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The binding calls this on a back_image click.
     */
    public void onReturn() {
        finish();
    }

    public class JsWebInterface {

        /*
         * js程序发接口
         * */
        @JavascriptInterface
        public void returnActivity() {
            // This lets the loaded page end the flow; it closes this activity and passes no result
            // back.
            SetPasswordActivity.this.finish();
        }
    }
}
