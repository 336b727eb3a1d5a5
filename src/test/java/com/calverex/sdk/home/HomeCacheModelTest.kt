/*
 * Checks how HomeCacheModel writes a home's cached data to preferences. Each test initialises the
 * SDK on the Robolectric application, saves a cache through the model, then reads the stored JSON
 * back with fastjson and checks ids and names. The first test waits for the SDK's single-thread
 * executor before reading, because the merge it checks runs there.
 */
package com.calverex.sdk.home

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.alibaba.fastjson.JSON
import com.calverex.sdk.home.bean.HomeResponseBean
import com.calverex.sdk.home.bean.ThingListDataBean
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.android.common.task.ThingExecutor
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.device.bean.DeviceRespBean
import com.calverex.smart.sdk.bean.ProductBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeCacheModelTest {

    @Test
    fun mergedDevicesReplaceTheirCachedCopiesAndGoLast() {
        val app = RuntimeEnvironment.getApplication()
        ThingHomeSdk.init(app)
        val model = HomeCacheModel(app)
        val cached = ThingListDataBean().apply {
            homeResponseBean = HomeResponseBean().apply {
                gid = 77
                name = "Cabin"
            }
            deviceRespBeen = mutableListOf(device("A", "old A"), device("C", "C"))
            productBeen = mutableListOf(product("p1"))
        }
        // Seeds the cache of home 77 with devices A and C and product p1.
        model.saveLocalCache(77, cached, null)

        model.mergeDeviceAndProductCache(77, listOf(device("A", "new A"), device("B", "B")),
            listOf(product("p1"), product("p2")))
        // The merge runs on the SDK's single thread; a task queued after it runs once it is done.
        val done = CountDownLatch(1)
        ThingExecutor.getInstance().executeSingleThread { done.countDown() }
        // await returns false after 10 seconds, which fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS))

        // The test expects the merged cache of home 77 under this preference key.
        val merged = JSON.parseObject(PreferencesUtil.getString("s_home_data_v177"), ThingListDataBean::class.java)
        // Traced: the cached [old A, C] minus the arriving ids leaves [C], then the arriving [new
        // A, B] are appended, giving [C, A, B].
        assertEquals(listOf("C", "A", "B"), merged.deviceRespBeen.map { it.devId })
        assertEquals("new A", merged.deviceRespBeen[1].name)
        // p1 arrives again but appears only once, so products are expected to be unique by id.
        assertEquals(listOf("p1", "p2"), merged.productBeen.map { it.id })
    }

    @Test
    fun savingAHomeAgainReplacesItsEntryInTheStoredHomeList() {
        val app = RuntimeEnvironment.getApplication()
        ThingHomeSdk.init(app)
        val model = HomeCacheModel(app)
        model.saveLocalCache(41, home(41, "Cabin"), null)
        // The home is renamed; saving it again finds the list already stored.
        model.saveLocalCache(41, home(41, "Lodge"), null)

        val homes = JSON.parseArray(PreferencesUtil.getString(HomeCacheModel.HOME_LIST_KEY), HomeResponseBean::class.java)
        // One entry with the new name: the second save replaces the stored entry for home 41
        // instead of adding another.
        assertEquals(listOf("Lodge"), homes.map { it.name })
    }

    private fun home(id: Long, name: String) = ThingListDataBean().apply {
        homeResponseBean = HomeResponseBean().apply {
            gid = id
            this.name = name
        }
    }

    private fun device(id: String, name: String) = DeviceRespBean().apply {
        devId = id
        this.name = name
    }

    private fun product(id: String) = ProductBean().apply { this.id = id }
}
