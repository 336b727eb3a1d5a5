/*
 * Hosts a two-page pager for lights and rooms, with a tab strip, a sliding indicator view and
 * toolbar buttons. Each button looks up the current page fragment through the adapter and forwards
 * the action to it as whichever page type it turns out to be. Room data from homeViewModel is
 * copied into roomItems, which decides whether Manage shows on the rooms page. Premium state from
 * PaywallManager hides or shows the upgrade banner; it is rechecked when billing is ready and
 * after a purchase.
 */
package com.ralletia.android.ledlight.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInTransition
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentHomeBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.settings.SettingActivity
import com.ralletia.android.ledlight.ui.settings.SettingType
import com.ralletia.android.ledlight.utils.ThemeApp
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * No view model is given to the base class; this fragment works through homeViewModel instead.
     */
    override val viewModel: BaseViewModel?
        get() = null

    /**
     * Rechecks the banner once the base class reports billing ready, because premium state may be
     * unknown before then.
     */
    override fun onBillingReady() {
        updatePaywallBanner()
    }

    fun updatePaywallBanner() {
        // A missing PaywallManager instance or a null isPremium both count as not premium, so the
        // banner is shown.
        val isPremium = PaywallManager.getInstance()?.isPremium == true

        binding.run {
            // INVISIBLE keeps the banner's space in the layout, so the header does not shift when
            // premium changes.
            tvAccessAllFeature.visibility = if (isPremium) View.INVISIBLE else View.VISIBLE
        }
    }

    // Width of one tab, used to slide the indicator under the tabs
    private var pageWidth = 0
    /**
     * Assigned in onViewCreated; if getPageFragment runs earlier, the uninitialized access throws
     * inside its try and it returns null.
     */
    lateinit var adapter: HomePagerAdapter
    val binding by fragmentViewBinding(FragmentHomeBinding::bind)
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Current layout mode, starting as GRID; imgStyleView toggles it and pushes it to both pages.
     */
    private var styleView = StyleView.GRID
    /**
     * Starts empty, so Manage stays hidden on the rooms page until the first room list arrives.
     */
    val roomItems = arrayListOf<Room>()

    /**
     * Returns null when the adapter lookup throws or the item is not a Fragment, so every caller
     * uses safe casts.
     */
    fun getPageFragment(position: Int): Fragment? {
        return try {
            adapter.instantiateItem(binding.viewPager, position) as? Fragment
        } catch (e: Exception) {
            null.apply {
                e.message
            }
        }
    }

    /**
     * Treats position 0 as the lights page and 1 as the rooms page; a page of the other type is
     * skipped by the casts.
     */
    fun refreshPages() {
        (getPageFragment(0) as? HomeLightFragment)?.updateLight()
        (getPageFragment(1) as? HomeRoomFragment)?.requestData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {

            tvAccessAllFeature.onClick {
                billingObserver.requestPurchased(
                    requireContext(),
                    storeCondition = BillingLifecycleObserver.StoreCondition.ICON.value,
                    paywallCondition = FirebaseTrackingHelper.PaywallCondition.ICON,
                    onPurchased = {
                        updatePaywallBanner()
                        val currentActivity = (activity as? MainActivity)
                        currentActivity?.handleDisplayAds()
                    })
            }

            imgAdd.onClick {
                // A page is one type or the other, so at most one of the two actions below runs.
                val fragment = getPageFragment(viewPager.currentItem)
                (fragment as? HomeLightFragment)?.openAddLights()
                (fragment as? HomeRoomFragment)?.showAddRoomDialog()
            }

            imgStyleView.onClick {
                styleView = if (styleView == StyleView.GRID) {
                    imgStyleView.setImageResource(R.drawable.ic_home_item)
                    StyleView.LIST
                } else {
                    imgStyleView.setImageResource(R.drawable.ic_home_light)
                    StyleView.GRID
                }

                // Both pages receive the new style, not only the visible one, so the other page
                // already matches when swiped to.
                val fragment = getPageFragment(HomePagerAdapter.HOMEPAGE.LIGHT.ordinal)
                (fragment as? HomeLightFragment)?.applyStyleView(styleView)
                val fragmentArea = getPageFragment(HomePagerAdapter.HOMEPAGE.AREA.ordinal)
                (fragmentArea as? HomeRoomFragment)?.switchStyle(styleView)
            }

            btnManage.onClick {
                val fragment = getPageFragment(viewPager.currentItem)
                (fragment as? HomeLightFragment)?.run {
                    val intent = Intent(context, SettingActivity::class.java)
                    intent.putExtra("setting_type", SettingType.LIGHT.ordinal)
                    // The lights page starts settings through its own addLightLauncher so that
                    // page can receive the result; the rooms branch uses plain startActivity with
                    // no result.
                    addLightLauncher.launch(intent)
                    requireActivity().applySlideInTransition()
                }
                (fragment as? HomeRoomFragment)?.run {
                    val intent = Intent(context, SettingActivity::class.java)
                    intent.putExtra("setting_type", SettingType.ROOM.ordinal)
                    startActivity(intent)
                }
            }

            adapter = HomePagerAdapter(childFragmentManager)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            // post waits until the tab layout is measured, since its width is 0 before layout;
            // e.g. 1080 px across 2 tabs gives pageWidth 540.
            tabLayout.post {
                pageWidth = tabLayout.width / adapter.count
                val params = firstDividerView.layoutParams
                params.width = pageWidth
                firstDividerView.layoutParams = params
            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    val layoutParams = firstDividerView.layoutParams as FrameLayout.LayoutParams
                    // The indicator follows the swipe: position 0 with offset 0.5 and pageWidth
                    // 540 gives leftMargin 270, halfway to the second tab.
                    layoutParams.leftMargin = ((position + positionOffset) * pageWidth).toInt()
                    firstDividerView.layoutParams = layoutParams
                }

                override fun onPageSelected(position: Int) {
                    val fragment = getPageFragment(position)
                    (fragment as? HomeLightFragment)?.let {
                        it.updateLight()
                        // Manage is hidden when the lights page has no lights to manage.
                        binding.btnManage.visibility =
                            if (it.getLights().isEmpty()) View.INVISIBLE else View.VISIBLE
                    }
                    (fragment as? HomeRoomFragment)?.let {
                        it.requestData()
                        // Uses the roomItems copy, which may still hold the previous list while
                        // requestData is loading.
                        binding.btnManage.visibility =
                            if (roomItems.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })

            // A null result or any value other than DEFAULT's ordinal selects the light logo.
            val typeTheme = RemoteConfigManager.getInstance()
                ?.readParam(ConfigParam.THEME_TYPE, Int::class.java)

            secondImageView.setImageResource(
                if (typeTheme == ThemeApp.DEFAULT.ordinal) {
                    R.drawable.ic_logo_home_dark
                } else {
                    R.drawable.ic_logo_home_light
                }
            )

            updatePaywallBanner()
            // Tied to the view lifecycle; clear then addAll replaces the list in place, keeping
            // the same roomItems object.
            homeViewModel.rooms.observe(viewLifecycleOwner) {
                roomItems.clear()
                roomItems.addAll(it)
            }
            // Starts the load whose result the observer above copies into roomItems.
            homeViewModel.getRoomData()
        }
    }

    companion object
}
