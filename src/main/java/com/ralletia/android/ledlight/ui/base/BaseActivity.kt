/*
 * Gives each activity a shared setup: onCreate lets the window draw under the status bar, fills a
 * fixed list of room icons, attaches a billing observer and only then calls the subclass's
 * initViews. Subclasses also get a reused progress dialog, status-bar padding and an
 * interstitial-ad gate driven by a counter in InterstitialAds.
 */
package com.ralletia.android.ledlight.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.getStatusBarHeight
import com.ralletia.android.ledlight.data.models.RoomIcon
import com.ralletia.android.ledlight.ui.ads.InterstitialAds
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.splash.SplashActivity
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.ui.widget.CustomProgressDialog
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseActivity(@LayoutRes layoutId: Int = 0) : Hilt_BaseActivity(layoutId) {

    /**
     * Assigned in onCreate before initViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingObserver: BillingLifecycleObserver<FragmentActivity>
    abstract fun initViews()
    /**
     * One dialog per activity, created on first use and reused for every show and dismiss.
     */
    private val progressDialog: CustomProgressDialog by lazy {
        CustomProgressDialog()
    }
    /**
     * Exceptions thrown by show or dismiss are caught and dropped.
     */
    fun showProgress(show: Boolean) {
        try {
            if (show) {
                progressDialog.show(
                    supportFragmentManager,
                    "CustomProgressDialog"
                )
            } else {
                progressDialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    companion object {
    }
    /**
     * Empty until onCreate fills it; each activity instance holds its own list.
     */
    val rooms = ArrayList<RoomIcon>()

    /**
     * Hàm này được gọi sau khi billing status được cập nhật xong
     */
    protected open fun onBillingUpdated() {
        // Default implementation
    }
    /**
     * Shows an ad only when loadState has reached switchLogic, otherwise increments loadState and
     * continues at once. With the fallback threshold 3 and loadState 1, the calls at 1 and 2 just
     * continue; the call at 3 shows the ad, and its callback logs 3 as a user property, resets
     * loadState to 1 and continues.
     */
    fun showInterstitialAd(adPlacement: String, onAdClosedListener: () -> Unit) {
        val loadState = InterstitialAds.getInstance(this)?.loadState ?: 0
        val switchLogic = RemoteConfigManager.getInstance()?.admobInterstitialConfig?.switchLogic ?: 3

        if (loadState >= switchLogic) {
            InterstitialAds.getInstance(this)?.showAds(adPlacement) {
                FirebaseTrackingHelper.getInstance(this).setUserProperty(
                    "Switch_logic",
                    (loadState).toString()
                )
                InterstitialAds.getInstance(this)?.loadState = 1
                onAdClosedListener()
            }
        } else {
            InterstitialAds.getInstance(this)?.let {
                it.loadState++
            }
            onAdClosedListener()
        }
    }

    /**
     * Replaces all four paddings: the top becomes the status bar height and the others become
     * zero.
     */
    fun addMarginTop(view : View){
        view.setPadding(0, this.getStatusBarHeight(), 0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out under the status bar, so views that must stay below it need
        // addMarginTop.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        rooms.add(RoomIcon("Living room", R.drawable.icon_living_room))
        rooms.add(RoomIcon("Kitchen", R.drawable.icon_kitchen))
        rooms.add(RoomIcon("Bedroom", R.drawable.icon_bed_room))
        rooms.add(RoomIcon("Lounge", R.drawable.icon_lounge ))
        rooms.add(RoomIcon("Bar/Pub", R.drawable.icon_bar_pub))
        rooms.add(RoomIcon("Gym", R.drawable.icon_gym))
        rooms.add(RoomIcon("Office", R.drawable.icon_office))
        rooms.add(RoomIcon("Entertainment", R.drawable.icon_entertainment))
        rooms.add(RoomIcon("Garage", R.drawable.icon_garage))
        rooms.add(RoomIcon("Library", R.drawable.icon_library))
        rooms.add(RoomIcon("Garden", R.drawable.icon_garden))
        rooms.add(RoomIcon("Kid's room", R.drawable.icon_kid_room))
        // Both SplashActivity and TutorialActivity are passed as splash; only TutorialActivity is
        // passed as tutorial.
        val isTutorial = this is TutorialActivity
        val isSplash = isTutorial || this is SplashActivity
        billingObserver = BillingLifecycleObserver(
            this,
            isSplash,
            isTutorial,
            onPurchased = {
                onBillingUpdated()
            }
        )
        lifecycle.addObserver(billingObserver)
        // Runs last so that subclasses can use rooms and billingObserver while they set up views.
        initViews()
    }


}
