/*
 * Shows a YouTube video, picked by the "ytb_id" argument, in a dialog with a title from the
 * "title" argument, a close button and a banner ad slot. onCreateView inflates the layout, and
 * onViewCreated then wires everything. It hides the ad slot for premium users, passes the view
 * model's loading flow to the hosting SettingActivity's progress indicator, and loads an inline
 * HTML page that builds an IFrame API player and starts it.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.baseLoadingFlow
import androidx.lifecycle.lifecycleScope

import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.settings.SettingActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TutorialYtbDialogFragment : Hilt_TutorialYtbDialogFragment() {

    /**
     * Scoped to this fragment by the viewModels() delegate.
     */
    val viewModel: TutorialViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_ytb_webview, container, false)
    }

    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webView: WebView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Launched on Dispatchers.Main rather than run inline, so the title and ad setup may run
        // after the rest of onViewCreated.
        lifecycleScope.launch(Dispatchers.Main) {
            view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("title")

            val adContainerView = view.findViewById<FrameLayout>(R.id.ad_view_container)
            // A null PaywallManager instance counts as non-premium, because only true hides the
            // slot.
            if (PaywallManager.getInstance()?.isPremium == true) {
                adContainerView.visibility = View.GONE
            } else {
                adContainerView.visibility = View.VISIBLE
                BannerAds.showBanner(requireActivity(), adContainerView)
            }
        }
        webView = view.findViewById(R.id.webView)
        view.findViewById<ImageView>(R.id.imgClose).onClick {
            dismiss()
        }

        // Only a SettingActivity host shows progress, and other hosts ignore each value.
        collectFlow(viewModel.baseLoadingFlow) {
            (activity as? SettingActivity)?.showProgress(it)
        }

        // A missing argument gives an empty string, which goes into videoId unchanged.
        val id = arguments?.getString("ytb_id") ?: ""
        webView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorDark
            )
        )
        // The IFrame API script calls onYouTubeIframeAPIReady once loaded, which swaps the
        // "player" div for a player at half height, and its onReady handler calls playVideo so
        // playback starts without a tap.
        webView.loadData(
            """  <html>
                      <body style="margin:0px"> 
                        <div id="player" style="height:'100%',width='100%'' "></div>
                        <script src='https://www.youtube.com/iframe_api' ></script>
                        <script>
                          var player;
                          function onYouTubeIframeAPIReady() {
                            player = new YT.Player("player", {
                              height: "50%",
                              width: "100%",
                              videoId: "${id}",
                              events: {
                                onReady: e => e.target.playVideo()
                              }
                            });
                          } 
                        </script>
                      </body>
                   </html>
                   """,
            "text/html", "UTF-8"
        )
        // Scale 1 works with overview mode and the wide viewport so the page is zoomed out to fit
        // the view's width.
        webView.setInitialScale(1)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // The player page depends on scripts, so nothing shows without this.
        webView.settings.javaScriptEnabled = true // enable javascript
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        // Lets playVideo in onReady start media without a user gesture.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.settings.domStorageEnabled = true
        webView.settings.defaultZoom = WebSettings.ZoomDensity.FAR
    }

    companion object
}
