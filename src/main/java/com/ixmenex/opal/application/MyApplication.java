package com.ixmenex.opal.application;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.ixmenex.opal.glide.SSLParams;
import com.ixmenex.opal.glide.SSHUtil;
import com.ixmenex.opal.util.Constant;
import com.ixmenex.opal.util.TokenUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static HttpProxyCacheServer proxy;
    private boolean sdkInitialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SSLParams sslParams = SSHUtil.getSslSocketFactory();
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .hostnameVerifier(SSHUtil.getHostnameVerifier())
                .addInterceptor(new ServerInterceptor())
                .build());
        // Third-party SDKs start only after the user has accepted the privacy popup.
        if (TokenUtil.getPrivacyGranted(this)) {
            initSDK();
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * Registers the app with the WeChat SDK once, after consent (LaunchActivity's popup or a stored
     * one). The helpdesk chat client needs no start-up here.
     */
    public void initSDK() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true).registerApp(Constant.WECHAT_APPID);
    }

    /**
     * One caching video proxy per process.
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }
}
