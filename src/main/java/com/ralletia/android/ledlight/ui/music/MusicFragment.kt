package com.ralletia.android.ledlight.ui.music

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.google.android.exoplayer2.ExoPlayer
import com.ralletia.android.ledlight.databinding.FragmentMusicBinding
import com.google.android.exoplayer2.Player
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.data.models.MusicAudio
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.data.network.response.AudioBeat
import com.ralletia.android.ledlight.data.network.response.AudioResponse
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.customize.CustomizeSliderListener
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.spotify.android.appremote.api.ConnectionParams
import com.spotify.android.appremote.api.Connector
import com.spotify.android.appremote.api.SpotifyAppRemote
import com.spotify.protocol.client.CallResult
import com.spotify.protocol.client.ErrorCallback
import com.spotify.protocol.types.Empty
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Music tab: picks a source (microphone, a library song, the streaming app or a web video),
 * the zone whose lights follow it and the colours they cycle through.
 */
@AndroidEntryPoint
class MusicFragment : Hilt_MusicFragment() {

    companion object {
        fun newInstance() = MusicFragment()

        // The app's streaming-service client id and redirect are not in the tree.
        const val SPOTIFY_CLIENT_ID = ""
        const val SPOTIFY_REDIRECT_URI = "com.ralletia.android.ledlight://callback"

        /** Microphone amplitude (0..32767) above which a tick counts as a beat. */
        const val LEVEL_THRESHOLD = 8000

        /** How often the microphone level is read, in milliseconds. */
        const val LEVEL_INTERVAL = 200L
    }

    val binding: FragmentMusicBinding by fragmentViewBinding(MusicFragmentBinding.INSTANCE)
    override val viewModel: MusicViewModel by viewModels()
    val musicViewModel: MusicViewModel get() = viewModel

    var serviceType: ServiceType? = null
    var spotifyAppRemote: SpotifyAppRemote? = null
    var progressBar: TrackProgressBar? = null
    var trackProgressBar: TrackProgressBar?
        get() = progressBar
        set(value) { progressBar = value }
    var soundMeter: SoundMeter? = null
    var player: ExoPlayer? = null
    var exoPlayer: ExoPlayer?
        get() = player
        set(value) { player = value }
    var playPosition = 0
    val songs = mutableListOf<MusicAudio>()
    val tempList = mutableListOf<LightColor>()
    var audioId: String? = null
    var colors = arrayListOf<LightColor>()
    var colorIndex = 0
    var currentLevel = 0
    var currentBeatNumber = 0
    val itemList = mutableListOf<AudioBeat>()
    var pendingIndex = -1
    var zoneLights: List<Light> = emptyList()
    var selectedZone: Zone? = null
    var recordAnimation: Animation? = null
    var recordTarget: File? = null

    private val handler = Handler(Looper.getMainLooper())
    private val timeTickerRunnable = MusicFragmentRunnable(this, 1)
    var progressTickerRunnable: Runnable? = MusicFragmentRunnable(this, 0)
    val permissionRunnable: Runnable = MusicFragmentRunnable(this, 0)

    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        MusicFragmentCallback(this, 2).onActivityResult(it)
    }
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MusicFragmentCallback(this, 0).onActivityResult(it)
    }
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        MusicFragmentCallback(this, 1).onActivityResult(it)
    }

    /** Errors and empty results of the remote's commands: the message is shown to the user. */
    val actionCallback = ActionCallback()

    inner class ActionCallback : ErrorCallback, CallResult.ResultCallback<Empty> {
        override fun onError(error: Throwable) {
            val ctx = context ?: return
            Toast.makeText(ctx, error.localizedMessage ?: error.toString(), Toast.LENGTH_SHORT).show()
        }

        override fun onResult(data: Empty?) {
        }
    }

    val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            updatePlayingState(isPlaying)
        }

        override fun onMediaItemTransition(mediaItem: com.google.android.exoplayer2.MediaItem?, reason: Int) {
            val index = player?.currentMediaItemIndex ?: return
            if (index in songs.indices && index != playPosition) {
                playPosition = index
                showSongInfo(songs[index])
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordTarget = SoundMeter.getRecordingFile(requireContext())
        progressBar = null
        binding.sl1.addOnChangeListener(CustomizeSliderListener(1, this))
        binding.sl1.isEnabled = false

        binding.recordIcon.onClick(MusicFragmentRecordToggle(this))
        binding.ivPlay.onClick(MusicFragmentTogglePlayPauseClickListener(this))
        binding.tvZoneName.onClick(MusicFragmentOpenZone(this))
        binding.upgradeView.onClick {
            billingObserver.requestPurchased(
                context = requireContext(),
                paywallCondition = FirebaseTrackingHelper.PaywallCondition.ICON,
                onPurchased = MusicFragmentSaleAlert.INSTANCE
            )
        }
        // Entries that fragment_music has no binding field for are looked up by id.
        view.findViewById<View>(R.id.btnSpotify)?.onClick(MusicFragmentSpotifyClickListener(this))
        view.findViewById<View>(R.id.btnYoutube)?.onClick(MusicFragmentYoutubeClickListener(this))
        view.findViewById<View>(R.id.btnLibrary)?.onClick(MusicFragmentLibraryClickListener(this))
        view.findViewById<View>(R.id.imgControl)?.onClick(MusicFragmentOpenControl(this))
        view.findViewById<View>(R.id.btnOpen)?.onClick(MusicFragmentOpenSpotify(this))
        view.findViewById<View>(R.id.imgNext)?.onClick(MusicFragmentNextSongClickListener(this))
        view.findViewById<View>(R.id.imgPrev)?.onClick(MusicFragmentPreviousSongClickListener(this))
        view.findViewById<View>(R.id.imgBack)?.onClick(MusicFragmentViewSwitchClickListener(this))
        view.findViewById<View>(R.id.tvAddLight)?.onClick(MusicFragmentTrackClick(this))

        childFragmentManager.setFragmentResultListener("request_sale", viewLifecycleOwner, MusicFragmentCallback(this, 3))
        viewModel.lightColors.observe(viewLifecycleOwner, MusicFragmentObserverAdapter(MusicFragmentColorsHandler(this)))
        viewModel.zones.observe(viewLifecycleOwner, MusicFragmentObserverAdapter(MusicFragmentZoneSelectHandler(this)))
        viewModel.getZoneData()
        filterLightsByZone(selectedZone)
    }

    override fun onDestroyView() {
        handler.removeCallbacks(timeTickerRunnable)
        soundMeter?.stopRecording()
        progressBar?.job?.cancel()
        spotifyAppRemote?.let { SpotifyAppRemote.disconnect(it) }
        spotifyAppRemote = null
        releasePlayer()
        super.onDestroyView()
    }

    fun releasePlayer() {
        handler.removeCallbacks(timeTickerRunnable)
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    fun runWithPaywall(action: () -> Unit) {
        billingObserver.requestPurchased(
            context = requireContext(),
            paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT,
            storeCondition = BillingLifecycleObserver.StoreCondition.LIMIT.value,
            onPurchased = action
        )
    }

    fun createLoginIntent() = AuthorizationClient.createLoginActivityIntent(
        requireActivity(),
        AuthorizationRequest.Builder(SPOTIFY_CLIENT_ID, AuthorizationResponse.Type.TOKEN, SPOTIFY_REDIRECT_URI)
            .setScopes(arrayOf("streaming", "app-remote-control", "user-read-playback-state"))
            .build()
    )

    fun startSpotifyFlow() {
        filterLightsByZone(selectedZone)
        loginLauncher.launch(createLoginIntent())
    }

    fun connectSpotify() {
        val params = ConnectionParams.Builder(SPOTIFY_CLIENT_ID)
            .setRedirectUri(SPOTIFY_REDIRECT_URI)
            .showAuthView(true)
            .build()
        SpotifyAppRemote.connect(requireContext(), params, object : Connector.ConnectionListener {
            override fun onConnected(spotifyAppRemote: SpotifyAppRemote) {
                // The streaming app takes over: the library player stops.
                releasePlayer()
                serviceType = ServiceType.SPOTIFY
                this@MusicFragment.spotifyAppRemote = spotifyAppRemote
                binding.viewDefault.hide()
                binding.viewPlayer.show()
                progressBar = TrackProgressBar(binding.sl1, MusicFragmentPlayerProgress(this@MusicFragment))
                spotifyAppRemote.playerApi.subscribeToPlayerState()
                    .setEventCallback(SpotifyPlayerCallback(this@MusicFragment, spotifyAppRemote))
            }

            override fun onFailure(error: Throwable) {
                // No streaming app (or it refused): nothing is connected.
                spotifyAppRemote = null
                actionCallback.onError(error)
            }
        })
    }

    fun filterLightsByZone(zone: Zone?) {
        val ids = zone?.lights?.split(", ")
        zoneLights = getLights().filter { ids == null || ids.contains(it.idLight) }
    }

    fun showSongInfo(audio: MusicAudio) {
        binding.tx1.text = audio.title
        binding.tx2.text = audio.singer
        binding.viewDefault.hide()
        binding.viewPlayer.show()
        audioId = audio._id
        viewModel.getColorsData(audio._id)
    }

    fun updateAudioInfo(audio: MusicAudio) = showSongInfo(audio)

    fun updateAlbumArt(bitmap: Bitmap?) {
        viewModel.getColorsData(audioId.orEmpty())
        updatePalette(bitmap)
    }

    fun updatePalette(bitmap: Bitmap?) {
        bitmap ?: return
        Palette.from(bitmap).generate(MusicFragmentCallback(this, 4))
    }

    fun togglePlayPause() {
        spotifyAppRemote?.let { remote ->
            remote.playerApi.getPlayerState().setResultCallback(SpotifyPlayerCallback(this, remote))
        }
        player?.let {
            if (it.isPlaying) it.pause() else it.play()
            updatePlayingState(null)
        }
    }

    fun updatePlayingState(state: Any?) {
        val isPlaying = (state as? Boolean) ?: (player?.isPlaying == true || player?.playWhenReady == true)
        binding.ivPlay.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
        binding.sl1.isEnabled = false
        handler.removeCallbacks(timeTickerRunnable)
        if (isPlaying) {
            timeTickerRunnable.run()
        }
    }

    fun setRecordingState(isPaused: Boolean) {
        binding.ivPlay.setImageResource(if (isPaused) R.drawable.ic_play else R.drawable.ic_pause)
    }

    /** Called by the time ticker to run again in a second. */
    fun startProgressUpdates() {
        handler.removeCallbacks(timeTickerRunnable)
        handler.postDelayed(timeTickerRunnable, 1000)
    }

    fun requestRecordPermissions() {
        MusicFragmentPermissionRequest(this).invoke()
    }

    /**
     * Records the microphone until the sound meter is stopped and, while the record toggle is on,
     * sends the next colour of the palette to every light of the zone that is on at each tick
     * louder than [LEVEL_THRESHOLD]. A failure to record stops the meter (the exception handler).
     */
    fun startRecording() {
        val target = recordTarget ?: return
        val meter = soundMeter ?: SoundMeter().also { soundMeter = it }
        if (meter.isRecording) return
        lifecycleScope.launch(MusicFragmentExceptionHandler(CoroutineExceptionHandler, this)) {
            meter.start(target)
            while (meter.isRecording) {
                onLevel(meter.amplitude)
                delay(LEVEL_INTERVAL)
            }
        }
    }

    fun onLevel(level: Int) {
        currentLevel = level
        if (recordAnimation == null || level < LEVEL_THRESHOLD || colors.isEmpty()) return
        if (colorIndex >= colors.size) colorIndex = 0
        val color = colors[colorIndex].color
        zoneLights.filter { it.status == LIGHT_STATUS.ON.ordinal }.forEach { light ->
            updateLightColor(color, light, MusicFragmentRecordAction(this, light))
        }
    }

    suspend fun onAudioAnalysisLoaded(response: AudioResponse) {
        MusicFragmentSpotifyResponse(this).invoke(response)
    }

    suspend fun onAudioAnalysisError(error: ErrorModel) {
        MusicFragmentSpotifyError(this).invoke(error)
    }
}
