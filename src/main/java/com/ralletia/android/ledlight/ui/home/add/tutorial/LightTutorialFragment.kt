/*
 * Shows a brand's setup tutorial inside the connect-light dialog and moves the user to the next
 * setup step. On view creation it reads a Brand from the arguments under "brand", asks the view
 * model for tutorial content as a flow, and renders the first item's HTML in a WebView. The
 * buttons close the parent dialog, open a how-to dialog, or add the next step to the parent
 * BaseConnectLightDialogFragment. That next step is chosen from the brand name. When no brand
 * argument is present, the brand stays null and an empty id is used for lookups.
 */
package com.ralletia.android.ledlight.ui.home.add.tutorial

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.databinding.FragmentLightTutorialBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.login.LoginLightFragment
import com.ralletia.android.ledlight.ui.home.add.token.EnterTokenCodeDialogFragment
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class LightTutorialFragment : Hilt_LightTutorialFragment() {

    private val binding: FragmentLightTutorialBinding by fragmentViewBinding(FragmentLightTutorialBinding::bind)
    override val viewModel: LightTutorialViewModel by viewModels()

    /**
     * Set only in onViewCreated, so it is null before then and whenever the arguments carry no
     * "brand" entry.
     */
    var brand: Brand? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brand = arguments?.getParcelable("brand")

        // The indicator is cleared when the request succeeds or fails.
        showProgress(true)
        // An empty id is sent when there is no brand. The flow is collected with launchIn on the
        // view lifecycle scope, so collection ends when the view is destroyed and the binding is
        // never touched after that.
        viewModel.loadTutorial(brand?.id ?: "").onSuccess {
            showProgress(false)
            // The page wraps the first tutorial item's webContent in a centered body with a white
            // background, black text, 120% width and 200% font size.
            binding.webView.loadDataWithBaseURL(
                "",
                "<html><head>"
                        + "<style type=\"text/css\">body{background-color:"
                        + "#" + "ffffff" + ";"
                        + "color: " + "#" + "000000" + ";"
                        + " width: 120" + "%" + ";"
                        + " margin: 0 auto;"
                        + " text-align: center;"
                        + " font-size:200%;"
                        + "} "
                        + "</style></head>"
                        + "<body>"
                        + it.data?.firstOrNull()?.webContent
                        + "</body></html>", "text/html; charset=utf-8", "UTF-8", null
            )

            // Together these settings make the WebView zoom out so the wide page fits the screen
            // width.
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.useWideViewPort = true
        }.onError {
            // Loading errors only hide the indicator on this screen.
            showProgress(false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The transparent background lets the fragment's own background show wherever the HTML
        // does not paint. The software layer turns off hardware acceleration for this view only.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The brand name is passed as a format argument and may be null.
        binding.tvTitle.text = getString(R.string.add_light_need_help_desc, brand?.name)

        binding.tvCancel.onClick {
            (parentFragment as? BaseConnectLightDialogFragment)?.dismiss()
        }
        binding.tvViewTutorial.onClick {
            // The event is logged with an empty brand_name when there is no brand.
            FirebaseTrackingHelper.getInstance(requireContext())
                .trackEventWithParam(
                    "view_tutorial",
                    "brand_name",
                    brand?.name ?: ""
                )
            // The dialog is shown on the child fragment manager, so it belongs to this fragment's
            // lifecycle.
            HowToConnectDialogFragment.newInstance(brand = brand?.id)
                .show(childFragmentManager, HowToConnectDialogFragment::class.simpleName)
        }
        binding.tvContinue.onClick {
            // This stays false unless the Wyze shortcut below adds a fragment, and only then is
            // the generic routing skipped.
            var doTransferred = false
            // This check compares case-sensitively with LightType.WYZE.title and needs a non-blank
            // name from the view model. A Wyze brand that fails it falls through to the login
            // branch below.
            if (brand?.name == LightType.WYZE.title && viewModel.getLightTypeName(LightType.WYZE.ordinal).isNotBlank()) {
                val lightName = viewModel.getLightTypeName(LightType.WYZE.ordinal)
                doTransferred = true
                (parentFragment as? BaseConnectLightDialogFragment)?.let {
                    it.addChildFragment(
                        FindDeviceFragment.newInstance(
                            0,
                            brand?.name,
                            lightName,
                            brand?.id
                        ),
                        "FindDeviceFragment"
                    ) { transaction -> transaction.applySlideInRightAnimation() }
                }
            }
            if (!doTransferred) {
                // The match runs on the uppercased name, so "lifx" becomes "LIFX" and goes to
                // token entry. A null name falls to else. Nanoleaf, Philips Hue and unknown brands
                // go to device search, and account-based brands go to login.
                val fragment = when (brand?.name?.uppercase()) {
                    "NANOLEAF".uppercase(), "PHILIPS_HUE".uppercase() -> {
                        FindDeviceFragment.newInstance(
                            brandName = brand?.name,
                            id = brand?.id
                        )
                    }
                    "LIFX".uppercase(), "YEELIGHT".uppercase() -> {
                        EnterTokenCodeDialogFragment().also { dialog ->
                            dialog.arguments = Bundle().apply { putParcelable("brand", brand) }
                        }
                    }
                    "WYZE".uppercase(), "SENGLED".uppercase(), LightType.CYNC.title.uppercase(), "SYLVANIA".uppercase(), LightType.KASA_TP_LINK.title.uppercase() -> {
                        LoginLightFragment().also { dialog ->
                            dialog.arguments = Bundle().apply { putParcelable("brand", brand) }
                        }
                    }
                    else -> {
                        FindDeviceFragment.newInstance(
                            brandName = brand?.name,
                            id = brand?.id
                        )
                    }
                }
                (parentFragment as? BaseConnectLightDialogFragment)?.let {
                    // The class simple name is used as the tag. If the parent is not a
                    // BaseConnectLightDialogFragment, the click does nothing.
                    it.addChildFragment(
                        fragment,
                        fragment.javaClass.simpleName
                    ) { transaction -> transaction.applySlideInRightAnimation() }
                }
            }
        }
    }

    companion object
}
