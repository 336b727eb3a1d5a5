/*
 * Hosts a two-page picture picker and returns the chosen picture to the caller as an activity
 * result. initViews loads the view model's pictures, links the tabs to the pager and slides a
 * divider under the tabs while paging. It also makes back close the activity with a slide-down
 * animation. eventPictureSelected reuses a stored picture that matches on path and name, and
 * otherwise inserts the picture first. Both paths end in the same callback, which sets the result
 * and finishes.
 */
package com.ralletia.android.ledlight.ui.scene

import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.databinding.ActivitySceneBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SceneActivity : Hilt_SceneActivity() {

    private val binding by activityViewBinding(ActivitySceneBinding::inflate)
    private val viewModel by viewModels<SceneViewModel>()

    override fun initViews() {
        addMarginTop(binding.toolbar)

        viewModel.viewModelScope.launch {
            viewModel.getPicturesData()
        }

        // The cancel button goes through the dispatcher, so it gets the same finish and animation
        // as the back callback.
        binding.tvCancel.onClick {
            onBackPressedDispatcher.onBackPressed()
        }

        // ViewPager
        binding.viewPager.adapter = ScenePagerAdapter(supportFragmentManager)
        // The tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Width of one tab, used to move the indicator while paging
        binding.tabLayout.post {
            pageWidth = binding.tabLayout.width / 2
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                (binding.divider.layoutParams as FrameLayout.LayoutParams).apply {
                    // For example, with pageWidth 540, halfway from page 0 to page 1 (position 0,
                    // offset 0.5), the margin is 270. Before the posted task runs, pageWidth is 0
                    // and the margin stays 0.
                    leftMargin = ((position + positionOffset) * pageWidth).toInt()
                    // Setting the params back is what makes the divider lay out at the new margin.
                    binding.divider.layoutParams = this
                }
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })

        // The callback is tied to this activity's lifecycle and is enabled from the start.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                @Suppress("DEPRECATION")
                overridePendingTransition(R.anim.stable, R.anim.slide_down)
            }
        })
    }

    fun eventPictureSelected(picture: Picture) {
        // Puts the picture under the "picture" extra with RESULT_OK, then finishes.
        val onResult = { selectedPicture: Picture ->
            Intent().apply {
                putExtra("picture", selectedPicture)
                setResult(RESULT_OK, this)
            }
            finish()
        }
        // Pictures are matched by path and name, not by identity.
        val index = viewModel.pictures.indexOfFirst {
            it.path == picture.path &&
                    it.name == picture.name
        }
        if (index == -1) {
            // Insertion runs on the IO dispatcher and is handed onResult to finish with.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.insertPicture(picture, onResult)
            }
        } else onResult.invoke(viewModel.pictures[index])
    }

    var pageWidth = 0

    companion object
}
