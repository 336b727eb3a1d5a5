/*
 * Shows a dialog with a brightness slider and a tabbed pager. When it is hosted inside a
 * MusicFragment, it copies that fragment's zoneLights and sends each user slider change to
 * updateLightBrightness for the lights that are on. The pager adapter receives the "AUDIO"
 * argument, and the tabs are bound to the pager. An indicator view's left margin follows the
 * scroll, using the width of the first tab measured after layout. Tapping the root view or the
 * close icon dismisses the dialog.
 */
package com.ralletia.android.ledlight.ui.music.control

import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.ui.base.BaseFragment.Companion.updateLightBrightness
import com.ralletia.android.ledlight.ui.music.MusicFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.ui.customize.CustomizePagerAdapter
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MusicControlDialogFragment : Hilt_MusicControlDialogFragment() {
    // region [Declaration] =============================================================
    //#region ------------------------------- View --------------------------------\\
    private lateinit var tabLayout: TabLayout

    /**
     * Gets its adapter in onViewCreated, and the tabs are built from it.
     */
    private lateinit var viewPager: ViewPager

    private lateinit var indicator: View

    /**
     * This is public but only set in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sliderBrightness: Slider
    //#endregion ============================ View ============================\\

    //#region ------------------------------ Adapter ------------------------------\\
    private lateinit var adapter: CustomizePagerAdapter
    //#endregion =========================== Adapter ===========================\\

    //#region ----------------------------- Variable ------------------------------\\
    var lights = arrayListOf<Light>()

    /**
     * Holds the "AUDIO" argument, which is passed to the pager adapter.
     */
    private var audio = ""

    /**
     * Stays 0 until the posted measurement runs, so until then every scroll puts the indicator at
     * margin 0.
     */
    private var pageWidth = 0
    //#endregion ========================== Variable ==========================\\

    //#region ------------------------------ Companion ------------------------------\\
    companion object {

    }
    //#endregion =========================== Companion ===========================\\
    // endregion ========================================================================

    // region [Override] ================================================================
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        return inflater.inflate(R.layout.music_control_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Looked up first because the listener below is attached to it.
        sliderBrightness = view.findViewById(R.id.sliderBrightness)
        // The lights are those of the music screen's zone; the slider sets their brightness.
        (parentFragment as? MusicFragment)?.let { musicFragment ->
            lights.clear()
            // Clearing first means a recreated view refills the list instead of appending a second
            // copy of the zone's lights.
            lights.addAll(musicFragment.zoneLights)
            // The fromUser check keeps value changes made in code from sending brightness updates.
            sliderBrightness.addOnChangeListener { _, value, fromUser ->
                if (fromUser) {
                    // Only lights whose status equals LIGHT_STATUS.ON.ordinal are updated, and
                    // lights that are off keep their brightness.
                    lights.filter { it.status == LIGHT_STATUS.ON.ordinal }.forEach { light ->
                        musicFragment.updateLightBrightness(light, value)
                    }
                }
            }
        }
        tabLayout = view.findViewById(R.id.tab)
        viewPager = view.findViewById(R.id.viewPager)
        indicator = view.findViewById(R.id.indicator)
        // If the argument is absent, calling toString on the null result gives the text "null",
        // and that is what the adapter receives.
        audio = arguments?.getString("AUDIO").toString()

        view.findViewById<ConstraintLayout>(R.id.viewRoot).onClick {
            dismiss()
        }

        view.findViewById<ImageView>(R.id.imgClose).onClick {
            dismiss()
        }

        // The child fragment manager ties the page fragments to this dialog's lifecycle.
        adapter = CustomizePagerAdapter(childFragmentManager, audio)
        viewPager.adapter = adapter

        // The tabs are created from the adapter's pages, so the adapter must be set before this
        // call.
        tabLayout.setupWithViewPager(viewPager)
        // Measure one tab once laid out so the indicator can follow the pager
        tabLayout.post {
            // Falls back to 0 when there is no first tab.
            pageWidth = tabLayout.getTabAt(0)?.view?.width ?: 0
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // This cast requires the indicator's parent to be a FrameLayout.
                val params = (indicator.layoutParams as FrameLayout.LayoutParams)
                // For example, with position 1, offset 0.5 and pageWidth 300, the margin becomes
                // (1 + 0.5) × 300 = 450 px.
                params.leftMargin = ((position + positionOffset) * pageWidth).toInt()
                indicator.layoutParams = params
            }

            // Left empty because only the scroll callback moves the indicator.
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    // endregion ========================================================================
}
