/*
 * Builds the settings screen and wires each row to an action. Most rows open SettingActivity with
 * a SettingType ordinal, and several of them go through onClickedWithShowAds tagged "Setting". The
 * other rows start a purchase, open the store listing, log out or delete the account through
 * ThingHomeSdk, or show the consent privacy form. updatePremiumUi runs again when billing is ready
 * and after the purchase callback, so the premium header follows PaywallManager's current flag.
 * The SDK callbacks are asynchronous, so they check the fragment's view or context before using
 * binding or showing a toast.
 */
package com.ralletia.android.ledlight.ui.settings

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.TutorialConfig
import com.ralletia.android.ledlight.databinding.FragmentSettingsBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialYtbDialogFragment
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    private val binding by fragmentViewBinding(FragmentSettingsBinding::bind)

    companion object {
        // The receiver gets only the enum ordinal as an Int under "setting_type", so reordering
        // SettingType entries changes which screen each row opens unless the receiving side
        // decodes with the same enum.
        fun launchSettingActivity(fragment: SettingFragment, type: Int) {
            val intent = Intent(fragment.context, SettingActivity::class.java)
            intent.putExtra("setting_type", type)
            fragment.startActivity(intent)
        }
    }

    fun updatePremiumUi() {
        // Only an exact true counts as premium, so a missing PaywallManager instance or a null
        // isPremium shows the purchase header.
        val isPremium = PaywallManager.getInstance()?.isPremium == true
        if (isPremium) {
            binding.viewHeaderPremium.hide()
            binding.tvPremiumUser.show()
        } else {
            binding.viewHeaderPremium.show()
            binding.tvPremiumUser.hide()
        }
    }

    /**
     * Hook override that re-reads the premium flag once billing is available, so the header is not
     * left in its pre-billing state.
     */
    override fun onBillingReady() {
        updatePremiumUi()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ads settings entry is only shown when a privacy options form is required
        val consentInformation = UserMessagingPlatform.getConsentInformation(requireContext())
        // A null ConsentInformation or any status other than REQUIRED, such as NOT_REQUIRED or
        // UNKNOWN, hides the group.
        if (consentInformation?.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            binding.groupAdsSetting.show()
        } else {
            binding.groupAdsSetting.hide()
        }

        binding.apply {
            viewHeaderPremium.onClick {
                // When requestPurchased invokes the trailing lambda, the host is asked to
                // re-evaluate its ads, but only if it is a MainActivity. The header is refreshed
                // in either case.
                billingObserver.requestPurchased(
                    requireContext(), storeCondition = BillingLifecycleObserver.StoreCondition.SETTING.value,
                    paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT,
                ) {
                    (activity as? MainActivity)?.handleDisplayAds()
                    // Re-reading the flag here hides the purchase header right after a purchase,
                    // without waiting for the view to be recreated.
                    updatePremiumUi()
                }
            }

            // Rows that use onClickedWithShowAds all pass the same "Setting" tag. Manage
            // subscription, rate, logout, delete and consent use plain onClick instead.
            tvLights.onClickedWithShowAds("Setting") {
               launchSettingActivity(this@SettingFragment, SettingType.LIGHT.ordinal)
            }

            tvArea.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.ROOM.ordinal)
            }

            tvZone.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.ZONE.ordinal)
            }

            tvTutorial.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.TUTORIAL.ordinal)
            }

            tvFaq.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.FAQ.ordinal)
            }

            tvCompatibleList.onClickedWithShowAds("Setting") {
                // The TUTORIAL_UI config is read twice, and either read may yield null. For
                // example, status "browser_view" opens the dialog with compatiblecheck passed as
                // "ytb_id". A different status, or missing config, falls through to the BRAND
                // screen.
                val status = RemoteConfigManager.getInstance()?.readParam(ConfigParam.TUTORIAL_UI, TutorialConfig::class.java)?.status
                val compatibleCheck = RemoteConfigManager.getInstance()?.readParam(ConfigParam.TUTORIAL_UI, TutorialConfig::class.java)?.compatiblecheck
                if (status == "browser_view"){
                    val title = getString(R.string.check_compatible)
                    val dialog = TutorialYtbDialogFragment().apply{
                        arguments = bundleOf("title" to title, "ytb_id" to compatibleCheck)
                    }
                    dialog.show(this@SettingFragment.childFragmentManager, "TutorialYtbDialogFragment")
                    // Returning from the lambda here stops the BRAND screen from also launching
                    // after the dialog is shown.
                    return@onClickedWithShowAds
                }
                launchSettingActivity(this@SettingFragment, SettingType.BRAND.ordinal)
            }

            tvReport.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.REPORT.ordinal)
            }


            tvManageSub.onClick {
                launchSettingActivity(this@SettingFragment, SettingType.MANAGE_SUBSCRIPTION.ordinal)
            }

            tvRate.onClick {
                val appPackageName =activity?.packageName
                // The market: scheme is tried first. If no installed app handles it,
                // ActivityNotFoundException switches to the web store URL for the same package.
                try {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("market://details?id=$appPackageName").toUri()
                        )
                    )
                } catch (
                    e: ActivityNotFoundException
                ) {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("http://play.google.com/store/apps/details?id=$appPackageName").toUri()
                        )
                    )
                }
            }

            tvTermOfUse.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.TERMS_OF_USE.ordinal)
            }

            tvPolicy.onClickedWithShowAds("Setting") {
                launchSettingActivity(this@SettingFragment, SettingType.POLICY.ordinal)
            }

            tvLogout.onClick {
                ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback{
                    override fun onSuccess() {
                        // Logout completes asynchronously, so the view may already be destroyed.
                        // Returning on a null view avoids touching binding. Only logoutSection is
                        // hidden, and the other rows stay as they are.
                        if (this@SettingFragment.view == null) return
                        binding.logoutSection.visibility = View.GONE
                    }

                    override fun onError(code: String?, error: String?) {
                        // The SDK's error text is shown as is, and nothing is shown if the
                        // fragment is no longer attached to a context.
                        val ctx = this@SettingFragment.context ?: return
                        Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            tvDelete.onClick {
                // Account deletion uses the same success and error handling as logout and hides
                // the same section.
                ThingHomeSdk.getUserInstance().cancelAccount(object : IResultCallback{
                    override fun onSuccess() {
                        if (this@SettingFragment.view == null) return
                        binding.logoutSection.visibility = View.GONE
                    }

                    override fun onError(code: String?, error: String?) {
                        val ctx = this@SettingFragment.context ?: return
                        Toast.makeText(ctx, error, Toast.LENGTH_SHORT).show()
                    }
                })
            }

            viewConsent.onClick {
                val activity = requireActivity()
                // The form's result is ignored, and groupAdsSetting visibility is only
                // re-evaluated when the view is created again.
                UserMessagingPlatform.showPrivacyOptionsForm(activity) { }
            }

        }
    }

    /**
     * This screen has no view model of its own, so the base class receives null.
     */
    override val viewModel: BaseViewModel?
        get() = null
}
