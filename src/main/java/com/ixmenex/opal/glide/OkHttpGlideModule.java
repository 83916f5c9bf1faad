/*
 * Glide module that swaps Glide's network loader for GlideUrl with an OkHttp-based one. Images are
 * then fetched by a client that retries failed connections, gives up connecting after 15 seconds
 * and reading after 60, and uses the socket factory and hostname verifier returned by SSHUtil.
 */
package com.ixmenex.opal.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Glide配置类，实例化自定义的 OkHttpClient 处理加载图片请求
 */

public class OkHttpGlideModule implements GlideModule {
    /**
     * No builder options are changed, so Glide keeps its defaults.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // 60 * 1000 milliseconds is the 60-second read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(SSHUtil.getSslSocketFactory().sSLSocketFactory)
                .hostnameVerifier(SSHUtil.getHostnameVerifier())
                .build();
        // Replace rather than append removes the existing GlideUrl-to-InputStream loaders, so
        // every URL load goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
