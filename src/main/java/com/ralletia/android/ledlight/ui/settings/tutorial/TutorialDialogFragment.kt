/*
 * Shows a dialog with a tutorial's title and web content, plus a banner ad for users who are not
 * premium. It reads a "brand" and a "tutorial_id" argument and, for each one that is non-blank,
 * collects a repository flow from the view model. Both flows report loading state through the view
 * model, and the fragment forwards that state to the host SettingActivity's progress indicator. A
 * brand lookup builds an inline page that embeds a video player, while an id lookup renders the
 * tutorial's HTML with clickable links. The webView field must be assigned before either flow
 * emits.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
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
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.collectFlow
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.settings.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import util.HtmlBuilder

/**
 * Hilt generates the Hilt_TutorialDialogFragment superclass that this class extends, which lets
 * the fragment receive injected dependencies.
 */
@AndroidEntryPoint
class TutorialDialogFragment : Hilt_TutorialDialogFragment() {

    /**
     * The view model is scoped to this fragment and is created lazily the first time it is
     * accessed.
     */
    private val viewModel by viewModels<TutorialViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container, which the fragment
        // framework requires for a fragment view.
        return inflater.inflate(R.layout.fragment_tutorial_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on the main dispatcher because it changes view visibility and adds the banner.
        lifecycleScope.launch(Dispatchers.Main) {
            val adContainer = view.findViewById<FrameLayout>(R.id.ad_view_container)
            // A null manager falls into the else branch, so the banner shows when premium status
            // is unknown.
            val paywallManager = PaywallManager.getInstance()
            // Premium users get no banner
            if (paywallManager != null && paywallManager.isPremium) {
                adContainer.visibility = View.GONE
            } else {
                adContainer.visibility = View.VISIBLE
                BannerAds.showBanner(requireActivity(), adContainer)
            }
        }
        // The field is assigned before the flows below are launched because their success handlers
        // use it, and reading a lateinit field before assignment throws.
        webView = view.findViewById(R.id.webView)
        view.findViewById<ImageView>(R.id.imgClose).onClick {
            dismiss()
        }
        // The safe cast means the loading state is dropped when the host is not a SettingActivity.
        collectFlow(viewModel.baseLoadingFlow) { loading ->
            (activity as? SettingActivity)?.showProgress(loading)
        }
        // The two arguments are handled independently, so if both are non-blank both requests run,
        // and whichever succeeds last sets the title and WebView content.
        val brand = arguments?.getString("brand")
        val id = arguments?.getString("tutorial_id")
        if (!brand.isNullOrBlank()) {
            viewModel.ledRepository
                .getTutorialDetailByBrand(brand)
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess { response ->
                    val data = response.data
                    // When the list is null or empty, or no entry has a non-blank videoId, the
                    // view is left unchanged.
                    if (data != null && data.size > 0) {
                        // Play the first tutorial that has a video
                        val tutorial = data.firstOrNull { !it.videoId.isNullOrBlank() }
                        if (tutorial != null) {
                            view.findViewById<TextView>(R.id.tv_name).text =
                                tutorial.title
                            // The filter above already guarantees a non-blank id, so the fallback
                            // only satisfies the nullable type.
                            val videoIdString = tutorial.videoId ?: ""
                            webView.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(), R.color.colorDark
                                )
                            )
                            // The script loads the IFrame API, which calls onYouTubeIframeAPIReady
                            // once it is ready. That function creates a player inside the player
                            // div for this video, and the onReady handler starts playback.
                            var html =
                                ("  <html>\n" +
                                        "                      <body style=\"margin:0px\"> \n" +
                                        "                        <div id=\"player\" style=\"height:'100%',width='100%'' \"></div>\n" +
                                        "                        <script src='https://www.youtube.com/iframe_api' ></script>\n" +
                                        "                        <script>\n" +
                                        "                          var player;\n" +
                                        "                          function onYouTubeIframeAPIReady() {\n" +
                                        "                            player = new YT.Player(\"player\", {\n" +
                                        "                              height: \"50%\",\n" +
                                        "                              width: \"100%\",\n" +
                                        "                              videoId: \"" + videoIdString + "\",\n" +
                                        "                              events: {\n" +
                                        "                                onReady: e => e.target.playVideo()\n" +
                                        "                              }\n" +
                                        "                            });\n" +
                                        "                          } \n" +
                                        "                        </script>\n" +
                                        "                      </body>\n" +
                                        "                   </html>\n" +
                                        "                   ")
                            webView.loadData(
                                html, "text/html",
                                "UTF-8"
                            )
                            // Together with loadWithOverviewMode and useWideViewPort below, this
                            // minimal initial scale lets the page zoom out to fit the view width.
                            webView.setInitialScale(1)
                            webView.webChromeClient = WebChromeClient()
                            webView.webViewClient = WebViewClient()
                            webView.settings
                                .javaScriptCanOpenWindowsAutomatically = true
                            // The embedded player is built entirely by script, so nothing renders
                            // without JavaScript enabled.
                            webView.settings.javaScriptEnabled = true
                            webView.settings.loadWithOverviewMode = true
                            webView.settings.useWideViewPort = true
                            // The onReady autoplay call only works when playback does not require
                            // a tap.
                            webView.settings.mediaPlaybackRequiresUserGesture = false
                            webView.settings.domStorageEnabled = true
                            webView.settings.defaultZoom =
                                WebSettings.ZoomDensity.FAR
                        }
                    }
                }
                .onError { }
                .launchIn(lifecycleScope)
        }
        if (!id.isNullOrBlank()) {
            viewModel.ledRepository
                .getTutorialDetailById(id)
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess { response ->
                    val data = response.data
                    if (data != null) {
                        view.findViewById<TextView>(R.id.tv_name).text =
                            data.title
                        // Unlike the brand path, this path shows markup that comes directly from
                        // the response.
                        val html = data.webContent
                        webView.visibility = View.VISIBLE

                        webView.settings.loadsImagesAutomatically = true
                        webView.settings.javaScriptEnabled = true
                        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                        // The content is parsed into styled text so that Linkify can work on plain
                        // spans. Any tags that Html does not support are lost in this round trip.
                        val spannableString = SpannableString(
                            Html.fromHtml(html)
                        )
                        // Linkify.ALL turns bare web URLs, email addresses and phone numbers into
                        // link spans, and Html.toHtml below writes those spans back as anchors.
                        Linkify.addLinks(spannableString, Linkify.ALL)
                        val htmlBody =
                            "<body>" + Html.toHtml(spannableString) + "</body>"
                        // The CSS rule scales images down to the view width while keeping their
                        // aspect ratio. The null base URL leaves any relative links without a
                        // base.
                        webView
                            .loadDataWithBaseURL(
                                null,
                                HtmlBuilder.concat(
                                    "<style>img{display: inline;height: auto;max-width: 100%;}</style>",
                                    htmlBody
                                ),
                                "text/html",
                                "UTF-8",
                                null
                            )
                    }
                }
                .onError { }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * This is assigned in onViewCreated, and both flow handlers depend on that assignment having
     * happened.
     */
    lateinit var webView: WebView

    companion object
}
