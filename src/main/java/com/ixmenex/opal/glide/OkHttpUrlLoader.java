/*
 * Plugs OkHttp into Glide so that image downloads go through a copy of an app OkHttpClient with
 * ServerInterceptor added. Glide calls Factory.build to get loaders. Each loader hands its
 * requests to the one client that the factory built in its constructor.
 */
package com.ixmenex.opal.glide;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.ixmenex.opal.application.ServerInterceptor;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Glide's OkHttp loader; its factory sends image requests to the server setting, as the app's own
 * requests are.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(@NonNull Call.Factory client) {
        super(client);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private final Call.Factory client;

        public Factory(OkHttpClient client) {
            // newBuilder shares the caller's connection pool and dispatcher but gets its own
            // interceptor list, so ServerInterceptor applies only to Glide's image traffic and not
            // to the client passed in.
            this.client = client.newBuilder().addInterceptor(new ServerInterceptor()).build();
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Every loader built here reuses the same client, so all image requests share its
            // connections.
            return new OkHttpUrlLoader(client);
        }

        /**
         * Nothing to release, because the client belongs to the factory for its whole life.
         */
        @Override
        public void teardown() {
        }
    }
}
