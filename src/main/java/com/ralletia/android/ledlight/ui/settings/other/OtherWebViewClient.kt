/*
 * Supplies a WebView client whose URL-loading override simply defers to the default WebViewClient
 * behaviour.
 */
package com.ralletia.android.ledlight.ui.settings.other

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class OtherWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }
}
