/*
 * Lets the user browse youtube.com in a WebView and watches the resources it loads. When a
 * matching API request appears, the activity returns its docid as the video_id extra with
 * RESULT_OK. The back button returns RESULT_CANCELED.
 */
package com.ralletia.android.ledlight.ui.music

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.ActivityYoutubeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubeActivity : Hilt_YoutubeActivity() {

    private val binding: ActivityYoutubeBinding by activityViewBinding(ActivityYoutubeBinding::inflate)
    companion object {}

    override fun initViews() {
        binding.apply {
            addMarginTop(toolbar)
            imgBack.onClick {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

            webView.apply {
                // History and cache are cleared each time the views are set up, so earlier
                // browsing does not carry over.
                clearHistory()
                clearCache(true)
                webViewClient = object : WebViewClient() {
                    override fun onLoadResource(view: WebView?, url: String?) {
                        super.onLoadResource(view, url)
                        // A video was picked: hand its id back to the caller
                        if (url?.contains("youtube.com/api/") == true && url.contains("&docid")) {
                            val uri = Uri.parse(url)
                            val docId = uri.getQueryParameter("docid")
                            // Loading stops and the activity finishes right after the result is
                            // set.
                            view?.stopLoading()
                            setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("video_id", docId)
                            })
                            finish()
                        }
                    }
                }
                settings.loadsImagesAutomatically = true
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = false
                scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                loadUrl("https://www.youtube.com")
            }
        }
    }
}
