/*
 * Builds the TLS pieces an OkHttp client needs: a socket factory and the matching X509 trust
 * manager, both backed by the platform's default trust store. It also supplies OkHttp's own host
 * name verifier. Each call to getSslSocketFactory makes a new SSLContext, and nothing is cached
 * between calls.
 */
package com.ixmenex.opal.glide;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * TLS settings for the OkHttp clients: the platform's default trust store and host name check.
 */
public class SSHUtil {
    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore tells the factory to load the system's installed CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null SecureRandom picks
            // the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            // The factory and trust manager are returned together because they come from the same
            // context and have to be used as a pair.
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Wrapped unchecked, so a missing TLS algorithm fails fast when the client is set up.
            throw new IllegalStateException(e);
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
