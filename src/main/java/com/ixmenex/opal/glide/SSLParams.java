/*
 * Holds an SSL socket factory together with its X509 trust manager.
 */
package com.ixmenex.opal.glide;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class SSLParams {
    public SSLSocketFactory sSLSocketFactory;
    public X509TrustManager trustManager;
}
