/*
 * Checks that numeric resource ids used in the app's code name the expected resources in this
 * build, and that three view-binding classes inflate their layouts with the expected views. The
 * context is wrapped in AppTheme so theme attributes in the layouts resolve during inflation.
 * name() strips the package prefix so ids compare as type/entry.
 */
package com.ralletia.android.ledlight

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.ralletia.android.ledlight.databinding.FragmentAddLightBinding
import com.ralletia.android.ledlight.databinding.ItemLightListBinding
import com.ralletia.android.ledlight.databinding.ItemRoomTitleBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource ids the code writes as numbers resolve to the resources they stand for. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    /**
     * The theme wrapper lets layouts that use theme attributes inflate outside an activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * getResourceName gives package:type/entry, and everything after the first colon is kept; for
     * example, pkg:layout/activity_main becomes layout/activity_main.
     */
    private fun name(id: Int) = context.resources.getResourceName(id).substringAfter(':')

    @Test
    fun numericIdsNameTheirResources() {
        // Hilt_MainActivity, Hilt_SettingFragment, Hilt_VerifyCodeFragment pass these to their base
        assertEquals("layout/activity_main", name(2131558433))
        assertEquals("layout/fragment_settings", name(2131558564))
        assertEquals("layout/fragment_code_verify", name(2131558484))
        // ItemLightListBinding, LightDetailAdapter, BillingActivity
        assertEquals("id/switchOnOff", name(2131362465))
        assertEquals("id/container", name(2131361963))
        // TuyaType, CodeVerifyFragment, ScenarioSuggestFragment, ZoneListFragment, Activity.kt
        assertEquals("string/tuya_light_bulbs", name(2131952214))
        assertEquals("string/verify_code_invalid", name(2131952240))
        assertEquals("drawable/icon_go_home", name(2131231145))
        assertEquals("color/colorPrimary", name(2131099707))
        assertEquals("integer/status_bar_height", name(2131427335))
    }

    @Test
    fun layoutsInflateThroughTheirBindings() {
        val inflater = LayoutInflater.from(context)
        val light = ItemLightListBinding.inflate(inflater, null, false)
        // The light item's root view is the one bound as rootLayout.
        assertSame(light.rootLayout, light.root)
        assertEquals("id/tvStatus", name(light.tvStatus.id))
        val room = ItemRoomTitleBinding.inflate(inflater, null, false)
        // In the room title binding, rootView and rootLayout are the same view.
        assertSame(room.rootView, room.rootLayout)
        val screen = FragmentAddLightBinding.inflate(inflater)
        // The Done label must come from the text set in the layout.
        assertEquals("Done", screen.tvDone.text.toString())
    }
}
