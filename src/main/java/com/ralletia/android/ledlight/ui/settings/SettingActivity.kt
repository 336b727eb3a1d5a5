/*
 * Settings screen host that reads an Int setting type from its launching intent and shows the
 * matching settings fragment in root_frame. RATE, LOG_OUT and DELETE_ACCOUNT have no screen here,
 * nor do missing or unknown values; for these, nothing is added.
 */
package com.ralletia.android.ledlight.ui.settings

import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.databinding.ActivitySettingBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.settings.compatible.CompatibleFragment
import com.ralletia.android.ledlight.ui.settings.faq.FAQFragment
import com.ralletia.android.ledlight.ui.settings.manage.ManageSubscriptionFragment
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment
import com.ralletia.android.ledlight.ui.settings.other.OtherFragment
import com.ralletia.android.ledlight.ui.settings.report.ReportIssueFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialFragment

class SettingActivity : BaseActivity(R.layout.activity_setting) {
    private val binding: ActivitySettingBinding by activityViewBinding(
        ActivitySettingBinding::inflate
    )

    companion object {
        const val SETTING_TYPE_KEY = "setting_type"
    }

    /**
     * The callback runs on the transaction before the add, so callers can configure it. The tag is
     * the fragment's class simple name, so it can later be found by tag.
     */
    private fun addFragment(fragment: BaseFragment, t: (FragmentTransaction) -> Unit = {}) {
        val transaction = supportFragmentManager.beginTransaction()
        t(transaction)
        transaction.add(R.id.root_frame, fragment, fragment.javaClass.simpleName)
        // commit only schedules the transaction, and calling it after the activity state is saved
        // throws IllegalStateException.
        transaction.commit()
    }

    override fun initViews() {
        addMarginTop(binding.root)
        // A missing extra gives -1, which matches no ordinal and reaches else. A null intent gives
        // null.
        val settingType: Int? = intent?.getIntExtra(SETTING_TYPE_KEY, -1)
        // Matching uses SettingType ordinals, so the caller must put SettingType.X.ordinal under
        // SETTING_TYPE_KEY.
        val fragment = when (settingType) {
            SettingType.LIGHT.ordinal -> ManageLightsFragment()
            SettingType.ROOM.ordinal -> ManageAreaFragment()
            SettingType.ZONE.ordinal -> ManageZoneFragment()
            SettingType.TUTORIAL.ordinal -> TutorialFragment()
            SettingType.FAQ.ordinal -> FAQFragment()
            SettingType.BRAND.ordinal -> CompatibleFragment()
            SettingType.REPORT.ordinal -> ReportIssueFragment()
            SettingType.MANAGE_SUBSCRIPTION.ordinal -> ManageSubscriptionFragment()
            // Returning here exits initViews without adding any fragment.
            SettingType.RATE.ordinal -> return
            // Terms of use and policy share OtherFragment and are told apart by the ordinal passed
            // to newInstance.
            SettingType.TERMS_OF_USE.ordinal -> OtherFragment.newInstance(SettingType.TERMS_OF_USE.ordinal)
            SettingType.POLICY.ordinal -> OtherFragment.newInstance(SettingType.POLICY.ordinal)
            SettingType.LOG_OUT.ordinal -> return
            SettingType.DELETE_ACCOUNT.ordinal -> return
            null -> return
            else -> return
        }
        // After recreation, the fragment manager has already restored the old fragment. The check
        // stops a duplicate from being stacked, and the instance built above is discarded.
        if (supportFragmentManager.findFragmentById(R.id.root_frame) == null) addFragment(fragment)
    }

}
