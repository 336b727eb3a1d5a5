/*
 * Loads a connection tutorial for a brand, shows it in a WebView inside a dialog, and shows a
 * banner ad to users without premium. newInstance stores the light type and brand in the arguments
 * bundle, and onViewCreated reads them back. It then asks the view model's repository for the
 * brand's tutorial list and, when the list arrives, picks one entry. For the LIFX light type the
 * second entry's HTML is rendered; for any other type the first entry with a video id plays in an
 * embedded YouTube player. The request is collected in the fragment's lifecycleScope.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HowToConnectDialogFragment : Hilt_HowToConnectDialogFragment() {
	companion object {
		/**
		 * The default -1 matches no enum ordinal, so the video branch is taken. A null brand is
		 * stored as null and later replaced by the built-in default id.
		 */
		fun newInstance(lightType: Int = -1, brand: String? = null): HowToConnectDialogFragment {
			val fragment = HowToConnectDialogFragment()

			val args = Bundle()
			args.putInt("light_type", lightType)
			args.putString("brand", brand)
			fragment.arguments = args

			return fragment
		}
	}

	lateinit var tvTitle: TextView
	lateinit var webView: WebView
	private val viewModel: TutorialViewModel by viewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_dialog_how_to_connect, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The banner is shown when there is no PaywallManager instance or the user is not premium;
		// only a premium user hides it.
		lifecycleScope.launch(Dispatchers.Main) {
			val layoutBanner = view.findViewById<FrameLayout>(R.id.layoutBanner)
			val paywallManager = PaywallManager.getInstance()
			if (paywallManager == null || !paywallManager.isPremium) {
				layoutBanner.visibility = View.VISIBLE
				BannerAds.showBanner(requireActivity(), layoutBanner)
			} else {
				layoutBanner.visibility = View.GONE
			}
		}
		tvTitle = view.findViewById(R.id.tvTitle)
		webView = view.findViewById(R.id.webView)
		view.findViewById<ImageView>(R.id.imgClose).onClick {
			dismiss()
		}
		// Falls back to a fixed brand id when the argument is absent or null; a blank brand that
		// was passed in skips the request entirely.
		val brand = arguments?.getString("brand") ?: "615ab9b0b2c7330012251f45"
		// This is null only when the fragment has no arguments, and null never matches the LIFX
		// ordinal.
		val lightType: Int? = arguments?.getInt("light_type", -1)
		if (brand.isNotBlank()) {
			viewModel.ledRepository.getTutorialDetailByBrand(brand).bindLoading(viewModel).bindError(viewModel).onSuccess { response ->
				val tutorialList = response.data
				if (tutorialList != null) {
					// LIFX reads index 1, so a list with fewer than two entries leaves the title
					// and WebView unchanged.
					if (lightType == LightType.LIFX.ordinal) {
						if (tutorialList.size > 1) {
							val tutorial = tutorialList[1]
							tvTitle.text = tutorial.title
							val htmlContent = tutorial.webContent
							webView.apply {
								visibility = View.VISIBLE
								val webSettings = webView.settings
								webSettings.loadsImagesAutomatically = true
								webSettings.javaScriptEnabled = true
								scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
								webViewClient = LoadDataHtmlWebViewClient()
								// Passing the HTML through a Spannable lets Linkify turn plain
								// URLs, email addresses and phone numbers into links before the
								// text is turned back into HTML.
								val spannable = SpannableString(Html.fromHtml(htmlContent))
								Linkify.addLinks(spannable, Linkify.ALL)
								val textMobile = "<body>" + Html.toHtml(spannable) + "</body>"
								//Set data in a webview
								loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>" + textMobile, "text/html", "UTF-8", null)
							}
						}
					} else {
						// Entries with a null or blank videoId are skipped, and if none qualifies
						// nothing is shown.
						val tutorial = tutorialList.firstOrNull { it.videoId?.isNotBlank() == true }
						if (tutorial != null) {
							tvTitle.text = tutorial.title
							val videoId = tutorial.videoId ?: ""
							webView.apply {
								setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDark))
								// The videoId is inserted into the script, and the player calls
								// playVideo once it is ready, which depends on
								// mediaPlaybackRequiresUserGesture being false below.
								val htmlContent = """  <html>
                      <body style="margin:0px"> 
                        <div id="player" style="height:'100%',width='100%'' "></div>
                        <script src='https://www.youtube.com/iframe_api' ></script>
                        <script>
                          var player;
                          function onYouTubeIframeAPIReady() {
                            player = new YT.Player("player", {
                              height: "50%",
                              width: "100%",
                              videoId: "$videoId",
                              events: {
                                onReady: e => e.target.playVideo()
                              }
                            });
                          } 
                        </script>
                      </body>
                   </html>
                   """
								loadData(htmlContent, "text/html", "UTF-8")
								setInitialScale(1)
								webChromeClient = WebChromeClient()
								webViewClient = WebViewClient()
								settings.javaScriptCanOpenWindowsAutomatically = true
								settings.javaScriptEnabled = true
								settings.loadWithOverviewMode = true
								settings.useWideViewPort = true
								settings.mediaPlaybackRequiresUserGesture = false
								settings.domStorageEnabled = true
								settings.defaultZoom = WebSettings.ZoomDensity.FAR
							}
						}
					}
				}
			}.onError { }.launchIn(lifecycleScope)
		}
	}

	/**
	 * Returns false for every navigation so links open inside the WebView itself, and prints each
	 * requested URL to standard output.
	 */
	class LoadDataHtmlWebViewClient : WebViewClient() {
		override fun shouldOverrideUrlLoading(
			view: WebView?,
			request: WebResourceRequest?,
		): Boolean {
			println("shouldOverrideUrlLoading: ${request?.url}")
			return false
		}
	}
}
