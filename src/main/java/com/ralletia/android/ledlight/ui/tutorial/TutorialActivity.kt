/*
 * Builds the onboarding pager from remote config once the survey questions have loaded, then
 * drives the Next button and tracking as pages change. The questions callback fills
 * tutorialModels, which is the same list instance the adapter was given, so notifyDataSetChanged
 * makes the pages appear. Page selection reads each model's condition and isDoneStep to decide
 * whether Next is enabled, hidden or shown. eventBackClicked and updateNextButton write isDoneStep
 * for the current page. eventNextClicked either advances or, on the last page, submits the survey
 * answers, saves preferences and hands over to MainActivity.
 */
package com.ralletia.android.ledlight.ui.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.OnBoardingConfig
import com.ralletia.android.ledlight.data.models.OnboardingPositionConfig
import com.ralletia.android.ledlight.data.models.Question
import com.ralletia.android.ledlight.data.models.TutorialItem
import com.ralletia.android.ledlight.data.models.TutorialModel
import com.ralletia.android.ledlight.data.network.request.SurveyRequest
import com.ralletia.android.ledlight.databinding.ActivityTutorialBinding
import com.ralletia.android.ledlight.ui.billing.BillingFragment
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.tutorial.TutorialViewModel
import com.ralletia.android.ledlight.ui.tutorial.survey.BaseSurveyFragment
import com.ralletia.android.ledlight.utils.RateUtils
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity() {

    /**
     * Public so that CountDownVideoTimer and the companion's getPageFragment can reach the pager
     * and Next button.
     */
    val binding by activityViewBinding(ActivityTutorialBinding::inflate)
    /**
     * Assigned in initViews after the questions flow is launched, and read by the success callback
     * and getPageFragment; both need it to be set by then.
     */
    lateinit var tutorialPagerAdapter: TutorialPagerAdapter
    private val viewModel: TutorialViewModel by viewModels()
    /**
     * Indexes in this list match pager positions, because the adapter renders this exact list and
     * every lookup here uses the pager's item index.
     */
    private var tutorialModels = arrayListOf<TutorialModel>()
    /**
     * Sent as otherAnswer in every SurveyRequest made on the last step.
     */
    var surveySource = ""
    /**
     * Forwarded to MainActivity as the "brand_selected" extra; null is passed through as is.
     */
    var brandSelected: String? = null
    var fragmentList = ArrayList<String>()
    /**
     * Holds the fetched questions, which are used both to build survey pages and to submit answers
     * at the end.
     */
    private var questions: List<Question>? = null

    override fun initViews() {
        // Pages are built only inside the success callback; the error handler here does nothing,
        // so a failed request leaves the list and the pager empty.
        viewModel.ledRepository.getQuestions().bindLoading(viewModel).bindError(viewModel).onSuccess { response ->
            questions = response.data

            val index = RemoteConfigManager.getInstance()
                ?.readParam(ConfigParam.INDEX_SHOW_SURVEY, Int::class.javaObjectType)

            // When this config is missing, every onboarding page gets a null title and description
            // but is still added.
            val onBoardingConfig = RemoteConfigManager.getInstance()
                ?.readParam(ConfigParam.ONBOARDING_CONFIG, OnBoardingConfig::class.java)

            val onboardingPositionConfig = RemoteConfigManager.getInstance()
                ?.readParam(ConfigParam.ONBOARDING_POSITION, OnboardingPositionConfig::class.java)

            // Pages are only built and shown when the position config is available
            val positions = onboardingPositionConfig?.data ?: return@onSuccess

            // Each position entry is matched by title against the known conditions. An entry with
            // an unknown title adds nothing, and an entry that appears twice adds its page twice.
            positions.forEach { item ->
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_1.condition) {
                    tutorialModels.add(
                        TutorialModel(
                            TutorialItemFragment.newInstance(
                                TutorialItem(
                                    backgroundResourceId = R.drawable.ic_onboarding_1,
                                    title = onBoardingConfig?.headline_1,
                                    description = onBoardingConfig?.subtitle_1,
                                )
                            ),
                            condition = FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_1,
                            position = item.position,
                        )
                    )
                }
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_2.condition) {
                    tutorialModels.add(
                        TutorialModel(
                            TutorialItemFragment.newInstance(
                                TutorialItem(
                                    backgroundResourceId = R.drawable.ic_onboarding_2,
                                    title = onBoardingConfig?.headline_2,
                                    description = onBoardingConfig?.subtitle_2,
                                ),
                            ),
                            condition = FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_2,
                            position = item.position,
                        )
                    )
                }
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_3.condition) {
                    tutorialModels.add(
                        TutorialModel(
                            TutorialItemFragment.newInstance(
                                TutorialItem(
                                    backgroundResourceId = R.drawable.ic_onboarding_3,
                                    title = onBoardingConfig?.headline_3,
                                    description = onBoardingConfig?.subtitle_3,
                                ),
                            ),
                            condition = FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_3,
                            position = item.position,
                        )
                    )
                }
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_4.condition) {
                    tutorialModels.add(
                        TutorialModel(
                            TutorialItemFragment.newInstance(
                                TutorialItem(
                                    backgroundResourceId = R.drawable.ic_onboarding_4,
                                    title = onBoardingConfig?.headline_4,
                                    description = onBoardingConfig?.subtitle_4,
                                ),
                            ),
                            condition = FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_4,
                            position = item.position,
                        )
                    )
                }
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.VIDEO.condition) {
                    tutorialModels.add(
                        TutorialModel(
                            VideoItemFragment(),
                            condition = FirebaseTrackingHelper.OnboardingCondition.VIDEO,
                            position = item.position,
                        )
                    )
                }
                // One survey page is added per question, and all of them share this entry's
                // position. With 3 questions the pages get page_index 1, 2, 3 and page_size 3. A
                // null or empty question list adds no survey page.
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.SURVEY.condition) {
                    questions?.forEachIndexed { index, question ->
                        val totalQuestions = questions?.size ?: 0
                        tutorialModels.add(
                            TutorialModel(
                                BaseSurveyFragment().apply {
                                    val bundle = Bundle().apply {
                                        putInt("page_index", index + 1)
                                        putInt("page_size", totalQuestions)
                                        putParcelable("question", question)
                                    }
                                    arguments = bundle
                                },
                                condition = FirebaseTrackingHelper.OnboardingCondition.SURVEY,
                                position = item.position,
                            )
                        )
                    }
                }
                if (item.title == FirebaseTrackingHelper.OnboardingCondition.PAYWALL.condition) {
                    // A null PaywallManager or a null isPremium counts as not premium, so the
                    // paywall page is still added; only a confirmed premium user skips it.
                    if (PaywallManager.getInstance()?.isPremium != true) {
                        tutorialModels.add(
                            TutorialModel(
                                BillingFragment.newInstance(
                                    BillingLifecycleObserver.EventBilling.ONBOARDING.value,
                                    BillingLifecycleObserver.StoreCondition.ONBOARDING.value,
                                    false,
                                    null,
                                    false,
                                    true
                                ),
                                condition = FirebaseTrackingHelper.OnboardingCondition.PAYWALL,
                                position = item.position,
                            )
                        )
                    }
                }
            }
            // sortBy is stable, so survey pages that share a position keep their question order.
            // For example, ONBOARDING_1 at 1, VIDEO at 2 and SURVEY at 3 with two questions give
            // ONBOARDING_1, VIDEO, Q1, Q2.
            if (tutorialModels.size > 1) {
                tutorialModels.sortBy { tutorialModel ->
                    tutorialModel.position
                }
            }
            // The adapter holds this same list, so it only needs a refresh here, not a new list.
            tutorialPagerAdapter.notifyDataSetChanged()
        }.onError { }.launchIn(lifecycleScope)

        // The list passed here is still empty; it is filled later by the success callback above.
        tutorialPagerAdapter = TutorialPagerAdapter(supportFragmentManager, tutorialModels)

        binding.tutorialPager.apply {
            adapter = tutorialPagerAdapter
            // Keeps up to five pages on each side of the current one alive, which lets
            // getPageFragment reach neighbouring fragments such as the previous video page.
            offscreenPageLimit = 5

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {

                }

                // i indexes tutorialModels directly and assumes the list matches the adapter's
                // count.
                override fun onPageSelected(i: Int) {
                    (application as? LedRemoteApp)?.let {
                        // Stop playing video if previous tutorial item is Video Tutorial item
                        if (i > 0) {
                            (getPageFragment(
                                this@TutorialActivity,
                                i - 1
                            ) as? VideoItemFragment)?.youTubePlayer?.pause()
                        }
                        // Disable next button and start playing the video
                        if (tutorialModels[i].condition == FirebaseTrackingHelper.OnboardingCondition.VIDEO) {
                            // On a video page, Next stays disabled because the else-if below skips
                            // VIDEO pages. CountDownVideoTimer.onFinish is the shown code that
                            // turns it back on.
                            lifecycleScope.launch {
                                binding.btnNext.isEnabled = false
                            }

                            (getPageFragment(
                                this@TutorialActivity,
                                i
                            ) as? VideoItemFragment)?.startPlayVideo()
                        }
                        // Enable next button only when the survey step is done
                        if (tutorialModels[i].condition == FirebaseTrackingHelper.OnboardingCondition.SURVEY) {
                            // Restores the state that updateNextButton or eventBackClicked
                            // recorded for this survey page, so returning to an answered question
                            // keeps Next enabled.
                            binding.btnNext.isEnabled = tutorialModels[i].isDoneStep
                        } else if (tutorialModels[i].condition != FirebaseTrackingHelper.OnboardingCondition.VIDEO) {
                            binding.btnNext.isEnabled = true
                        }
                        if (tutorialModels[i].condition == FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_3) {
                            // The review request runs every time the ONBOARDING_3 page is
                            // selected, not just the first time.
                            RateUtils.requestReview(this@TutorialActivity)
                        }
                        // Hide next button if the tutorial item is a Billing Screen (its close button goes on)
                        if (tutorialModels[i].condition == FirebaseTrackingHelper.OnboardingCondition.PAYWALL) {
                            // Next is hidden on the paywall page and shown on every other page, so
                            // leaving the paywall brings the button back.
                            binding.btnNext.hide()
                        } else {
                            binding.btnNext.show()
                        }
                        // update brand name
                        (getPageFragment(this@TutorialActivity, i) as? BillingFragment)?.updateBrandName()
                        // Tracking onboarding view screen
                        FirebaseTrackingHelper.getInstance(this@TutorialActivity)
                            .trackOnboardingView(tutorialModels[i].condition)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        binding.btnNext.onClick {
            eventNextClicked()
        }
    }

    /**
     * Records whether the current page is done before moving back one page. On the first page
     * ViewPager clamps the target -1 to 0, so the pager stays put.
     */
    fun eventBackClicked(isDoneStep: Boolean) {
        lifecycleScope.launch {
            val currentItem = binding.tutorialPager.currentItem
            tutorialModels[currentItem].isDoneStep = isDoneStep
            binding.tutorialPager.setCurrentItem(currentItem - 1, true)
        }

    }

    /**
     * With 5 pages, items 0 to 3 advance and item 4 finishes. With no pages, size - 1 is -1, so
     * the very first tap goes straight to the finishing branch.
     */
    fun eventNextClicked() {
        lifecycleScope.launch {
            val currentItem = binding.tutorialPager.currentItem
            if (currentItem < tutorialModels.size - 1) {
                binding.tutorialPager.setCurrentItem(currentItem + 1, true)
            } else {
                // Each question's answers are sent; then MainActivity is opened and the first-open
                // flag is cleared, once.
                questions?.forEach { question ->
                    // Save the selected lights of the label question as suggestions
                    if (question.layoutType == "LABEL") {
                        // joinToString uses ", " by default, so selected answers A and B are
                        // stored as "A, B". Each LABEL question writes the same key, so the last
                        // one wins.
                        val lights = question.answers.filter { it.isSelected }
                            .map { it.name }.joinToString()
                        val editor = viewModel.localRepository.sharedPreferences.edit()
                        editor.putString("KEY_SUGGEST_LIGHT", lights)
                        // commit writes synchronously, so the value is stored before MainActivity
                        // starts.
                        editor.commit()
                    }
                    // The requests run in GlobalScope so they are not cancelled when finish()
                    // below ends this activity's lifecycleScope. Their results are ignored.
                    viewModel.ledRepository.surveys(
                        SurveyRequest(
                            question.id,
                            question.answers.filter { it.isSelected }.map { it.id },
                            otherAnswer = surveySource,
                            app = "SMART_LIGHTING",
                            platform = "android"
                        )
                    ).onSuccess { }.onError { }.launchIn(GlobalScope)
                }
                // Runs right after the requests are launched, without waiting for them to finish.
                openMainActivity()
                val editor = viewModel.localRepository.sharedPreferences.edit()
                // Cleared only after the last page is passed, so leaving the tutorial earlier
                // keeps this flag unchanged.
                editor.putBoolean("KEY_FIRST_TIME_OPEN_APP", false)
                editor.commit()
            }
        }
    }

    /**
     * Tracks the ONBOARDING_HOME view and starts MainActivity with the brand and an
     * open_from_tutorial marker. It then finishes this activity so Back does not return here, and
     * sets the slide transition for the switch.
     */
    private fun openMainActivity() {
        FirebaseTrackingHelper.getInstance(this).trackOnboardingView(
            FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_HOME
        )
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("brand_selected", brandSelected)
            putExtra("open_from_tutorial", true)
        }
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The current step is marked done only when isEnable is true, so a later onPageSelected on
     * this page restores the same Next state.
     */
    fun updateNextButton(isEnable: Boolean) {
        // Uses the pager's current item, so it must be called while the page whose state changed
        // is the one on screen.
        val currentItem = binding.tutorialPager.currentItem
        tutorialModels[currentItem].isDoneStep = isEnable
        binding.btnNext.isEnabled = isEnable
    }


    companion object {

        /**
         * Asks the adapter for the fragment at a position through instantiateItem. Any exception,
         * such as an index outside the pages or an adapter that is not yet assigned, returns null,
         * and callers treat null as a page of the wrong type.
         */
        fun getPageFragment(activity: TutorialActivity, position: Int): Fragment? {
            return try {
                activity.tutorialPagerAdapter.instantiateItem(
                    activity.binding.tutorialPager,
                    position,
                ) as? Fragment
            } catch (e: Exception) {
                e.message
                null
            }
        }

    }
}
