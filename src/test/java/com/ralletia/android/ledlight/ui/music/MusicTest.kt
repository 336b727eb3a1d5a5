package com.ralletia.android.ledlight.ui.music

import com.ralletia.android.ledlight.StandInTest
import android.Manifest
import android.graphics.Color
import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.webkit.WebView
import com.ralletia.android.ledlight.ui.billing.BillingActivity
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.spotify.sdk.android.auth.AuthorizationResponse
import org.junit.Assert.assertNull
import android.content.Intent
import android.widget.EditText
import com.ralletia.android.ledlight.ui.music.zone.ZoneDialogFragment
import com.ralletia.android.ledlight.ui.music.zone.ZoneListFragment
import com.ralletia.android.ledlight.ui.settings.SettingActivity
import com.ralletia.android.ledlight.ui.settings.SettingType
import com.ralletia.android.ledlight.ui.settings.manage.zone.ManageZoneFragment
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.database.AbsDao
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.data.network.response.AudioBeat
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment
import com.ralletia.android.ledlight.ui.music.library.category.MusicCategoryFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.time.Duration

/**
 * J9 from the Music tab of the main screen: a library song from the backend stand-in plays and the
 * microphone levels send its palette to the zone's LIFX lights (LIFX cloud stand-in); zones are
 * created, selected, renamed and deleted (Room); the streaming-app and web-video entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MusicTest.Microphone::class])
class MusicTest : StandInTest(20) {

    /** The microphone: Robolectric's recorder shadow, with a level the test sets. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = level

        /** Stopping takes a moment, as a real recorder's does while it finishes its file. */
        @Implementation
        override fun stop() {
            Thread.sleep(200)
            super.stop()
        }

        companion object {
            @Volatile var level = 0
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp

    @Before
    fun setUp() {
        Microphone.level = 0
    }

    @After
    fun tearDown() {
        PaywallManager.getInstance()?.isPremium = false
    }

    private fun lifx(id: String) = server.vendors.lifx.getValue(id)
    private fun hue(id: String) = ((lifx(id)["color"] as JsonObject)["hue"] as JsonPrimitive).content.toFloat()

    /** Opens the Music tab and returns its MusicFragment, with three LIFX lights (on unless in [off]) saved in Room. */
    private fun openMusicTab(off: Set<String> = emptySet()): MusicFragment {
        val seed = lifx("d073d5000001")
        listOf("d073d5000002", "d073d5000003").forEach {
            server.vendors.lifx[it] = JsonObject(seed + ("id" to JsonPrimitive(it)))
        }
        server.vendors.lifx.replaceAll { _, light -> JsonObject(light + ("power" to JsonPrimitive("on"))) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
            .getTabAt(MainPagerAdapter.PAGE.MUSIC.ordinal)!!.select()
        idle { (main.getPageFragment(MainPagerAdapter.PAGE.MUSIC.ordinal) as? MusicContainerFragment)?.fragment?.view != null }
        val music = (main.getPageFragment(MainPagerAdapter.PAGE.MUSIC.ordinal) as MusicContainerFragment).fragment
        music.viewModel.getPrefs().setLightToken(LightType.LIFX.ordinal, "lifx-demo-token")
        listOf("d073d5000001", "d073d5000002", "d073d5000003").forEach {
            val status = if (it in off) LIGHT_STATUS.OFF.ordinal else LIGHT_STATUS.ON.ordinal
            music.viewModel.insertLight(Light(idLight = it, name = it, room = 0, status = status, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)) {}
        }
        idle { app.pendingItems.size == 3 }
        return music
    }

    private fun dao(music: MusicFragment): AbsDao = music.viewModel.localRepository.dao

    /** Clicks the list row that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        idle { (list.adapter?.itemCount ?: 0) > 0 }
        // Scrolled to, row by row, when the list is taller than the screen.
        for (i in 0 until list.adapter!!.itemCount) {
            if (rowOf(list, text) != null) break
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
        }
        rowOf(list, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowOf(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aLibrarySongPlaysAndTheMicrophoneSendsItsPaletteToTheZonesLights() {
        val music = openMusicTab()
        val dao = dao(music)
        // The zone the music drives (two of the three lights, selected) and the song's palette, as
        // the zone and customize screens store them.
        runBlocking {
            dao.insertZone(Zone(name = "Desk", lights = "d073d5000001, d073d5000002", isSelected = true))
            listOf(Color.GREEN, Color.RED, Color.BLUE).forEach { dao.insertLightColor(LightColor(color = it, songId = "s-drums")) }
        }
        idle { music.zoneLights.size == 2 }
        assertEquals("Desk", music.binding.tvZoneName.text.toString())

        // Library: the backend's categories, then the Party category's songs.
        music.requireView().findViewById<View>(R.id.btnLibrary).performClick()
        idle { music.childFragmentManager.findFragmentByTag("MusicLibraryDialogFragment")?.view != null }
        val library = music.childFragmentManager.findFragmentByTag("MusicLibraryDialogFragment") as MusicLibraryDialogFragment
        idle { library.childFragmentManager.fragments.firstOrNull { it is MusicCategoryFragment }?.view != null }
        val categories = library.childFragmentManager.fragments.first { it is MusicCategoryFragment }
        clickRow(categories.requireView().findViewById(R.id.recyclerView), "Party")
        idle { library.childFragmentManager.findFragmentByTag("AudioFragment")?.view != null }
        val audio = library.childFragmentManager.findFragmentByTag("AudioFragment")!!
        clickRow(audio.requireView().findViewById(R.id.recyclerView), "Drum loop 128")

        // The song starts: the player fetches its file from the backend stand-in.
        assertEquals(ServiceType.OTHER, music.serviceType)
        assertEquals("Drum loop 128", music.binding.tx1.text.toString())
        assertEquals(View.VISIBLE, music.binding.viewPlayer.visibility)
        val player = music.player!!
        assertEquals(server.url + "audio/drums.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.playWhenReady)
        idle { server.audioFetched.isNotEmpty() }
        assertEquals("/audio/drums.wav", server.audioFetched.first())
        // It plays (the 2 s file to its end); the time ticker shows its length.
        idle { player.playbackState == Player.STATE_ENDED || player.playerError != null }
        assertEquals(Player.STATE_ENDED, player.playbackState)
        assertEquals(2000L, player.currentPosition)
        assertEquals("00:02", music.binding.tm2.text.toString())
        idle { music.colors.size == 3 }

        // Record on: loud microphone levels send the palette's colours to the zone's lights only.
        val outside = lifx("d073d5000003")["color"]
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        music.binding.recordIcon.performClick()
        idle { music.soundMeter?.isRecording == true }
        assertNotNull(music.recordAnimation)
        // Quiet ticks send nothing.
        val before = lifx("d073d5000001")["color"]
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MusicFragment.LEVEL_INTERVAL)) }
        assertEquals(before, lifx("d073d5000001")["color"])
        val seen1 = mutableSetOf<Float>()
        val seen2 = mutableSetOf<Float>()
        Microphone.level = 20000
        idle {
            seen1 += hue("d073d5000001")
            seen2 += hue("d073d5000002")
            seen1.containsAll(listOf(120f, 240f)) && seen2.containsAll(listOf(120f, 240f))
        }
        assertTrue(seen1.toString(), seen1.containsAll(listOf(120f, 240f)))
        assertTrue(seen2.toString(), seen2.containsAll(listOf(120f, 240f)))
        assertEquals(outside, lifx("d073d5000003")["color"])
    }
    @Test
    fun aZoneOfTwoLightsIsCreatedSelectedRenamedAndDeleted() {
        val music = openMusicTab()
        val dao = dao(music)
        val zones = { runBlocking { dao.observeZones().first() } }

        // Music tab: the zone name opens the zone dialog; New zone, a name and two lights, Save.
        music.binding.tvZoneName.performClick()
        idle { music.childFragmentManager.findFragmentByTag("ZoneDialogFragment")?.view != null }
        val dialog = music.childFragmentManager.findFragmentByTag("ZoneDialogFragment") as ZoneDialogFragment
        idle { dialog.childFragmentManager.fragments.firstOrNull()?.view != null }
        val list = dialog.childFragmentManager.fragments.first() as ZoneListFragment
        list.requireView().findViewById<View>(R.id.tvAddNew).performClick()
        idle { dialog.childFragmentManager.findFragmentByTag("ZoneCreateFragment")?.view != null }
        val create = dialog.childFragmentManager.findFragmentByTag("ZoneCreateFragment")!!
        create.requireView().findViewById<EditText>(R.id.edtZoneName).setText("Party")
        create.requireView().findViewById<View>(R.id.tvAddOrRemove).performClick()
        idle { dialog.childFragmentManager.findFragmentByTag("ZoneLightAddFragment")?.view != null }
        val add = dialog.childFragmentManager.findFragmentByTag("ZoneLightAddFragment")!!
        val lights = add.requireView().findViewById<RecyclerView>(R.id.lightList)
        clickRow(lights, "d073d5000001")
        clickRow(lights, "d073d5000002")
        add.requireView().findViewById<View>(R.id.tvDone).performClick()
        idle { !add.isAdded }
        create.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { zones().isNotEmpty() }
        assertEquals("Party", zones().single().name)
        assertEquals(setOf("d073d5000001", "d073d5000002"), zones().single().lights.split(", ").toSet())

        // Back on the list: the new zone is picked and Done makes it the music's zone.
        idle { list.isResumed && rowOf(list.requireView().findViewById(R.id.rvZones), "Party") != null }
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.rvZones).adapter?.itemCount)
        clickRow(list.requireView().findViewById(R.id.rvZones), "Party")
        list.requireView().findViewById<View>(R.id.tvDone).performClick()
        idle { zones().single().isSelected }
        assertTrue(zones().single().isSelected)
        assertEquals("Party", music.selectedZone?.name)
        assertEquals(setOf("d073d5000001", "d073d5000002"), music.zoneLights.map { it.idLight }.toSet())

        // Settings, Manage zones: the zone is renamed, then deleted.
        val settings = Robolectric.buildActivity(SettingActivity::class.java,
            Intent(app, SettingActivity::class.java).putExtra(SettingActivity.SETTING_TYPE_KEY, SettingType.ZONE.ordinal)).setup().get()
        val editZone = { name: String ->
            val manage = settings.supportFragmentManager.fragments.first { it is ManageZoneFragment }
            clickRow(manage.requireView().findViewById(R.id.recyclerView), name)
            idle { manage.parentFragmentManager.findFragmentByTag("ZoneDialogFragment")?.childFragmentManager?.fragments?.firstOrNull()?.view != null }
            (manage.parentFragmentManager.findFragmentByTag("ZoneDialogFragment") as ZoneDialogFragment).childFragmentManager.fragments.first()
        }
        val rename = editZone("Party")
        assertEquals("Party", rename.requireView().findViewById<EditText>(R.id.edtZoneName).text.toString())
        rename.requireView().findViewById<EditText>(R.id.edtZoneName).setText("Lounge")
        rename.requireView().findViewById<View>(R.id.tvSave).performClick()
        idle { zones().single().name == "Lounge" }
        assertEquals("Lounge", zones().single().name)
        assertEquals(setOf("d073d5000001", "d073d5000002"), zones().single().lights.split(", ").toSet())

        idle { settings.supportFragmentManager.findFragmentByTag("ZoneDialogFragment") == null }
        Thread.sleep(600) // the rows drop taps within 500 ms (wall clock)
        val delete = editZone("Lounge")
        delete.requireView().findViewById<View>(R.id.tvDeleteZone).performClick()
        idle { zones().isEmpty() }
        assertTrue(zones().isEmpty())
    }
    /**
     * Taps a music entry: nobody is premium here, so the paywall opens and nothing else; a premium
     * user (set by this test) goes on to the entry.
     */
    private fun tapPastPaywall(main: Activity, entry: View) {
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        entry.performClick()
        idle { shadowOf(main).peekNextStartedActivityForResult() != null }
        assertEquals(BillingActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(shadowOf(main).nextStartedActivityForResult)
        PaywallManager.getInstance()!!.isPremium = true
        Thread.sleep(600) // the entries drop taps within 500 ms (wall clock)
        entry.performClick()
    }

    @Test
    fun theStreamingAppEntryLogsInButFindsNoStreamingApp() {
        val music = openMusicTab()
        val main = music.requireActivity()
        tapPastPaywall(main, music.requireView().findViewById(R.id.btnSpotify))

        // The streaming service's login screen is asked for a token.
        idle { shadowOf(main).peekNextStartedActivityForResult() != null }
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.spotify.sso.action.START_AUTH_FLOW", login.intent.action)
        // The answer a login screen sends: a token, parcelled in the result.
        val parcel = Parcel.obtain()
        parcel.writeString("TOKEN")
        parcel.writeString("spotify-token-1")
        parcel.setDataPosition(0)
        val response = AuthorizationResponse.CREATOR.createFromParcel(parcel)
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_AUTH_RESPONSE", Bundle().apply { putParcelable("response", response) }))
        shadowOf(Looper.getMainLooper()).idle()

        // The token is kept; the streaming app is not installed, so nothing connects and the
        // screen stays on the source choice (Open does nothing).
        assertEquals("spotify-token-1", music.viewModel.localRepository.sharedPreferences.getString("KEY_ACCESS_TOKEN_SPOTIFY", null))
        assertNull(music.spotifyAppRemote)
        assertNull(music.serviceType)
        assertEquals(View.VISIBLE, music.binding.viewDefault.visibility)
        assertEquals(View.GONE, music.binding.viewPlayer.visibility)
        while (shadowOf(main).nextStartedActivity != null) continue
        music.requireView().findViewById<View>(R.id.btnOpen).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theWebVideoEntryPicksAVideoInTheWebViewAndOpensItsPlayer() {
        val music = openMusicTab()
        val main = music.requireActivity()
        tapPastPaywall(main, music.requireView().findViewById(R.id.btnYoutube))

        // The video site in a WebView; loading a video's API resource hands its id back.
        idle { shadowOf(main).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(YoutubeActivity::class.java.name, pick.intent.component?.className)
        val youtube = Robolectric.buildActivity(YoutubeActivity::class.java, pick.intent).setup().get()
        val webView = youtube.findViewById<WebView>(R.id.webView)
        assertEquals("https://www.youtube.com", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onLoadResource(webView, "https://www.youtube.com/api/stats/playback?ns=yt&docid=dQw4w9WgXcQ&el=detailpage")
        assertTrue(youtube.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(youtube).resultCode)
        shadowOf(main).receiveResult(pick.intent, shadowOf(youtube).resultCode, shadowOf(youtube).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        // The music screen switches to the video and opens its player with the picked id.
        assertEquals(ServiceType.YOUTUBE, music.serviceType)
        idle { music.childFragmentManager.findFragmentByTag("YouTubePlayerDialogFragment")?.view != null }
        val player = music.childFragmentManager.findFragmentByTag("YouTubePlayerDialogFragment") as YouTubePlayerDialogFragment
        assertEquals("dQw4w9WgXcQ", player.requireArguments().getString("video_id"))
        assertTrue(player.requireDialog().isShowing)
    }

    @Test
    fun recordingTurnedOffAndStraightBackOnIsRecordingAgain() {
        val music = openMusicTab()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        music.serviceType = ServiceType.OTHER
        music.binding.recordIcon.performClick()
        idle { music.soundMeter?.isRecording == true }
        // The record icon's toggle, off and at once on again (no tap debounce between).
        val toggle = MusicFragmentRecordToggle(music)
        toggle(music.binding.recordIcon)
        toggle(music.binding.recordIcon)
        assertNotNull(music.recordAnimation)
        Thread.sleep(400) // past the old recorder's stop, off the main thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(music.soundMeter!!.isRecording)
    }

    /**
     * The rule: while recording is on, each level at or above the threshold and each tick that
     * enters a new beat sends the palette's current colour to the zone's lights that are on, and
     * every light it reaches moves the palette one step (wrapping at its end).
     */
    @Test
    fun loudLevelsAndNewBeatsStepThroughThePaletteOnTheLightsThatAreOn() {
        val music = openMusicTab(off = setOf("d073d5000003"))
        val offColor = lifx("d073d5000003")["color"]
        val quiet = lifx("d073d5000001")["color"]
        music.colors = arrayListOf(LightColor(color = Color.GREEN), LightColor(color = Color.RED), LightColor(color = Color.BLUE))
        // As a source entry does: the source is set and the zone's lights (no zone: all) are taken.
        music.serviceType = ServiceType.OTHER
        music.filterLightsByZone(music.selectedZone)
        music.binding.recordIcon.performClick()
        assertNotNull(music.recordAnimation)

        music.onLevel(MusicFragment.LEVEL_THRESHOLD - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, music.colorIndex)
        assertEquals(quiet, lifx("d073d5000001")["color"])

        // Two lights on: each loud level moves the palette two steps (0 -> 2 -> 1).
        music.onLevel(MusicFragment.LEVEL_THRESHOLD)
        idle { music.colorIndex == 2 }
        assertEquals(listOf(120f, 120f), listOf(hue("d073d5000001"), hue("d073d5000002")))
        music.onLevel(32767)
        idle { music.colorIndex == 1 }
        assertEquals(listOf(240f, 240f), listOf(hue("d073d5000001"), hue("d073d5000002")))
        assertEquals(offColor, lifx("d073d5000003")["color"])

        // Recording off: loud levels send nothing.
        Thread.sleep(600)
        music.binding.recordIcon.performClick()
        music.onLevel(32767)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, music.colorIndex)
        assertEquals(240f, hue("d073d5000001"), 0f)

        // Beats of the playing track: a tick entering a new beat sends the colour once.
        Thread.sleep(600)
        music.binding.recordIcon.performClick()
        music.itemList.addAll(listOf(AudioBeat(0f, 1f, 1f), AudioBeat(1f, 1f, 1f)))
        val tick = MusicFragmentPlayerProgress(music)
        tick(0.5f)
        idle { music.colorIndex == 0 }
        assertEquals(1f, ((lifx("d073d5000001")["color"] as JsonObject)["saturation"] as JsonPrimitive).content.toFloat(), 0.01f)
        assertEquals(0f, hue("d073d5000001"), 1f)
        assertEquals(2, music.currentBeatNumber)
        tick(0.8f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, music.colorIndex)
        assertEquals(2, music.currentBeatNumber)
        tick(1.5f)
        idle { music.colorIndex == 2 }
        assertEquals(listOf(120f, 120f), listOf(hue("d073d5000001"), hue("d073d5000002")))
        assertEquals(offColor, lifx("d073d5000003")["color"])
    }
}
