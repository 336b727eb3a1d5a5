/*
 * Routes results from activity launches, fragment results, Spotify image loads and Palette
 * generation back into a MusicFragment, reading and changing that fragment's fields directly. The
 * what value decides how onActivityResult reads its argument: 0 for a picked video, 1 for a
 * Spotify authorization, and any other value for a permission map. The other callbacks ignore
 * what. A fetched album bitmap goes to updateAlbumArt, and a generated palette replaces the
 * fragment's temporary colors in the view model.
 */
package com.ralletia.android.ledlight.ui.music

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.spotify.protocol.client.CallResult
import com.spotify.sdk.android.auth.AuthorizationResponse

class MusicFragmentCallback(
    private val fragment: MusicFragment,
    private val what: Int,
) :
    ActivityResultCallback<Any?>,
    FragmentResultListener,
    Palette.PaletteAsyncListener,
    CallResult.ResultCallback<Bitmap>  {

    /**
     * The cast depends on what, so the launcher registered with this instance must deliver the
     * matching type or the cast throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (what) {
            0 -> {
                result as ActivityResult
                val resultCode = result.resultCode
                val data: Intent? = result.data
                // Before the video dialog opens, the fragment's other audio sources are stopped:
                // the local player is released, Spotify is paused and its remote dropped, the
                // progress job is cancelled and the sound meter stops recording.
                if(resultCode == Activity.RESULT_OK) {
                    fragment.serviceType = ServiceType.YOUTUBE
                    // This is null when the extra is absent, and it is passed on to the dialog
                    // unchanged.
                    val videoId = data?.getStringExtra("video_id")
                    fragment.releasePlayer()
                    fragment.spotifyAppRemote?.playerApi?.pause()
                    fragment.spotifyAppRemote = null
                    fragment.progressBar?.job?.cancel()
                    fragment.progressBar = null
                    fragment.soundMeter?.stopRecording()
                    val dialogFragment = YouTubePlayerDialogFragment().apply {
                        arguments = bundleOf("video_id" to videoId)
                    }
                    dialogFragment.show(fragment.childFragmentManager, YouTubePlayerDialogFragment::class.simpleName)
                }
            }
            1 -> {
                result as ActivityResult
                val resultCode = result.resultCode
                val data: Intent? = result.data

                // A failed or missing result is turned into an EMPTY response, so the when below
                // acts only on a TOKEN type.
                val response: AuthorizationResponse? =
                    if(resultCode == Activity.RESULT_OK &&
                        data?.getBundleExtra("EXTRA_AUTH_RESPONSE")?.getParcelable<AuthorizationResponse>("response") != null) {
                        data.getBundleExtra("EXTRA_AUTH_RESPONSE")?.getParcelable("response")
                    } else {
                        AuthorizationResponse.Builder()
                            .setType(AuthorizationResponse.Type.EMPTY)
                            .build()
                    }
                when (response?.type) {
                    AuthorizationResponse.Type.TOKEN -> {
                        val accessToken: String = response.accessToken
                        val editor = fragment.viewModel.localRepository.sharedPreferences.edit()
                        editor.putString("KEY_ACCESS_TOKEN_SPOTIFY", accessToken)
                        // commit writes synchronously, so the token is stored before
                        // connectSpotify is called.
                        editor.commit()
                        fragment.connectSpotify()
                    }
                    else -> Unit
                }
            }
            else -> {
                val permissions = result as Map<String, Boolean>
                // The permission action runs only when more than one permission was requested and
                // at least one was granted. For example, {A=true, B=false} runs it, while a
                // single-entry map never does.
                if (permissions.size > 1) {
                    val mapResult = permissions.filter { it.value }
                    if (mapResult.isNotEmpty()) {
                        fragment.permissionRunnable.run()
                    }
                }
            }
        }
    }

    /**
     * Only the request_sale key is handled. With RESULT_OK it starts a purchase under the LIMIT
     * conditions and records that the sale alert opened.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(requestKey) {
            "request_sale" -> {
                val resultCode = result.getInt("result")
                if (resultCode == Activity.RESULT_OK) {
                    with (fragment) {
                        billingObserver.requestPurchased(
                            context = requireContext(),
                            storeCondition = BillingLifecycleObserver.StoreCondition.LIMIT.value,
                            paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT,
                            hasSake = true,
                        ) {}
                        FirebaseTrackingHelper
                            .trackSaleAlertOpen(FirebaseTrackingHelper.PaywallCondition.LIMIT)
                    }
                }
            }
        }
    }

    override fun onResult(p0: Bitmap?) {
        fragment.updateAlbumArt(p0)
    }

    override fun onGenerated(p0: Palette?) {
        // The old colors are deleted from the view model before the list is cleared, because once
        // cleared nothing refers to them any more. A null palette yields all four fallback colors.
        fragment.let { fragment ->
            fragment.tempList.forEach { lightColor ->
                fragment.viewModel.deleteColorThumnailed(lightColor)
            }
            fragment.tempList.clear()
            // Fixed colors stand in where the palette has no matching swatch
            fragment.tempList.addAll(listOf(
                LightColor(0, p0?.getSwatchForTarget(Target.VIBRANT)?.rgb ?: -0xfffd, fragment.audioId),
                LightColor(0, p0?.getSwatchForTarget(Target.LIGHT_VIBRANT)?.rgb ?: -0x8600, fragment.audioId),
                LightColor(0, p0?.getDominantSwatch()?.rgb ?: -0xff9801, fragment.audioId),
                LightColor(0, p0?.getSwatchForTarget(Target.DARK_VIBRANT)?.rgb ?: -0x1e00, fragment.audioId)
            ))
            // Each new color is inserted, and tempList keeps the colors so the next palette can
            // delete them.
            fragment.tempList.forEach { lightColor ->
                fragment.viewModel.insertColor(lightColor)
            }

        }
    }
}
