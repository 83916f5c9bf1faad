// Stand-in for OkHttpUtils' common request builder (com.zhy.http.okhttp.builder): url, headers and tag.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Headers;
import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T addHeader(String name, String value) {
        headers.set(name, value);
        return self();
    }

    /** A request builder with the url and method set. */
    protected abstract Request.Builder request();

    public RequestCall build() {
        return new RequestCall(request().headers(headers.build()).tag(tag).build());
    }
}
