/*
 * Verifies TLS hostnames by delegating to HttpsURLConnection's default HostnameVerifier and
 * returning its answer unchanged, so a host passes here exactly when it passes the platform's
 * default check.
 */
package com.ralletia.android.ledlight.arch.modules;

import com.ralletia.android.ledlight.data.network.Api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
  @Override
  public boolean verify(String hostname, SSLSession session) {
    Api api = RestModule.api;
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
