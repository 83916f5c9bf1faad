/*
 * Loads the pay-password web page named by the "payUrl" extra in a JavaScript-enabled WebView and
 * covers each page load with a loading dialog the user cannot cancel. The page can close the
 * screen through the "android" bridge. Every close runs the overridden finish, which posts
 * "update_wallet" on EventBus before the activity goes.
 */
package com.ixmenex.opal.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.ixmenex.opal.R;
import com.ixmenex.opal.domain.EventBusMessage;
import com.ixmenex.opal.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the server's pay-password page ("payUrl" extra) for a payment or a withdrawal; the wallet
 * screens are told to reload the balance when it closes.
 */
public class EnterPasswordActivity extends BaseActivity {

    WebView mWebView;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initWebView();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Page script reaches returnActivity through window.android; JsWebInterface holds no state
        // of its own.
        mWebView.addJavascriptInterface(new JsWebInterface(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at the start of every navigation inside the WebView, not only the first
                // load, and hidden again in onPageFinished.
                loadingDialog.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.dismiss();
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("payUrl"));
    }

    public void onReturn() {
        finish();
    }

    @Override
    public void finish() {
        // Every way out (back, title bar, page script) passes here.
        EventBus.getDefault().post(new EventBusMessage<>("update_wallet"));
        super.finish();
    }

    public class JsWebInterface {

        /**
         * Bridge methods run on a WebView background thread, not the main thread, so the finish is
         * posted to the UI thread.
         */
        @JavascriptInterface
        public void returnActivity() {
            runOnUiThread(EnterPasswordActivity.this::finish);
        }
    }
}
