/*
 * Hosts ReportIssueFragment inside the shared activity_setting layout, adding it to frame_layout
 * once the views are set up.
 */
package com.ralletia.android.ledlight.ui.settings.report

import androidx.fragment.app.commit
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.databinding.ActivitySettingBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity

class ReportActivity : BaseActivity(R.layout.activity_setting) {

    private val binding by activityViewBinding(ActivitySettingBinding::inflate)

    override fun initViews() {
        addMarginTop(binding.root)
        // The tag lookup skips the add when the fragment manager already holds this fragment, as
        // after the activity is recreated, so no second copy is stacked.
        if (supportFragmentManager.findFragmentByTag("ReportIssueFragment") == null) {
            supportFragmentManager.commit {
                add(R.id.frame_layout, ReportIssueFragment(), "ReportIssueFragment")
            }
        }
    }
}
