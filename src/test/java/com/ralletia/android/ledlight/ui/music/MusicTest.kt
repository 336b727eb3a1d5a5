package com.ralletia.android.ledlight.ui.music

import android.Manifest
import android.graphics.Color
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
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.main.MainPagerAdapter
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment
import com.ralletia.android.ledlight.ui.music.library.category.MusicCategoryFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ledlight.server.LedServer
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
 * microphone levels send its palette to the zone's LIFX lights (LIFX cloud stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MusicTest.Microphone::class])
class MusicTest {

    /** The microphone: Robolectric's recorder shadow, with a level the test sets. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        protected fun getMaxAmplitude(): Int = level

        companion object {
            @Volatile var level = 0
        }
    }

    private lateinit var server: LedServer
    private val app get() = RuntimeEnvironment.getApplication() as LedRemoteApp

    @Before
    fun setUp() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
        Microphone.level = 0
    }

    @After
    fun tearDown() {
        System.clearProperty("ledlight.server")
        server.close()
    }

    private fun idle(until: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!until() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun lifx(id: String) = server.vendors.lifx.getValue(id)
    private fun hue(id: String) = ((lifx(id)["color"] as JsonObject)["hue"] as JsonPrimitive).content.toFloat()

    /** Opens the Music tab and returns its MusicFragment, with three LIFX lights (all on) saved in Room. */
    private fun openMusicTab(): MusicFragment {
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
            music.viewModel.insertLight(Light(idLight = it, name = it, room = 0, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)) {}
        }
        idle { app.pendingItems.size == 3 }
        return music
    }

    private fun dao(music: MusicFragment): AbsDao = music.viewModel.localRepository.dao

    /** Clicks the list row that shows [text]. */
    private fun clickRow(list: RecyclerView, text: String) {
        idle { rowOf(list, text) != null }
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
        // Quiet: nothing is sent.
        idle { false.also { Thread.sleep(50) } || music.currentLevel == 0 && music.soundMeter?.isRecording == true }
        assertEquals(0f, hue("d073d5000001"), 0f)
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
}
