/*
 * Gathers many single-method callback interfaces into one class, so one instance tagged with kind
 * can be handed to any of them. kind picks the branch inside methods that serve more than one
 * case. No state beyond kind is kept, so the methods can be called in any order. Some handlers do
 * real work through reflection, bundles or ClusterWriteMapping calls, while others only read a
 * value into a local and return.
 */
package app.callbacks

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import chip.clusterinfo.InteractionInfo
import chip.devicecontroller.ChipClusters
import chip.devicecontroller.ClusterWriteMapping
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.utils.ConfigManager
import com.ralletia.android.ledlight.utils.RateUtils
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.spotify.protocol.client.CallResult
import com.spotify.protocol.client.ErrorCallback
import com.spotify.protocol.types.Empty
import java.lang.reflect.Constructor

class MultiCallbackAdapter(@JvmField val kind: Int) : InteractionInfo.ClusterCommandFunction, OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>, ErrorCallback, CallResult.ResultCallback<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener, ListenerSet.IterationFinishedEvent<Any>,
    Bundleable.Creator<Bundleable>, Consumer<Any?>, DrmSessionManager.DrmSessionReference,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate {
    override fun getConstructor(): Constructor<out Extractor>? {
        val constructor: Constructor<out Extractor>?
        when (kind) {
            25 -> {
                val flags = DefaultExtractorsFactory.e
                // Comparing true with the reflected result means a null or false from
                // isAvailable() yields a null constructor rather than a failure.
                constructor = if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    null
                }
            }
            else -> {
                val flags2 = DefaultExtractorsFactory.e
                constructor = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor(*arrayOfNulls<Class<*>>(0))

                // throws NoSuchMethodException|ClassNotFoundException|ClassCastException
                return constructor
            }
        }
        return constructor
    }

    /**
     * Any object that is not a DrmSessionEventListener.EventDispatcher fails the cast with
     * ClassCastException.
     */
    override fun accept(`object`: Any?) {
        (`object` as DrmSessionEventListener.EventDispatcher).d()
    }

    override fun onActivityResult(any: Any?) {
        when (kind) {
            // For kind 9 the result is read as a map of Boolean values. With more than one entry,
            // only the true entries are copied, so {A=true, B=false, C=true} keeps A and C. A
            // single-entry map skips the loop.
            9 -> if ((any as Map<*, *>).size > 1) {
                val filteredPermissions = LinkedHashMap<Any?, Any?>()
                for ((key, value) in any) {
                    val permissionGranted: Boolean = value as Boolean
                    if (permissionGranted) {
                        filteredPermissions.put(key, value)
                    }
                }
                if (filteredPermissions.isEmpty()) {
                }
            }
            else -> {
                // Other kinds treat the input as an ActivityResult, so a different type throws
                // ClassCastException.
                val resultCode: Int = (any as ActivityResult).resultCode
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            // For kind 8, l() is called when q() is false; otherwise m() is cast to a nullable
            // String.
            8 -> if (!task.q()) {
                task.l()
            } else {
                val token: String? = task.m() as String?
            }
            else -> {
                val rateUtils: RateUtils = RateUtils
            }
        }
    }

    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Matches COMM and MLLT frames (COM and MLL in ID3v2.2).
        return when (kind) {
            // Only kind 27 can return true. Because && binds tighter than ||, the first group
            // matches when its first three ids match and either id3 matches or majorVersion is 2.
            // Failing that, the second group needs its three ids and either id3 equal to 84 or
            // majorVersion 2. With majorVersion 2 the fourth id is never checked.
            27 -> if (id0 != 67 || id1 != 79 || id2 != 77 || id3 != 77 && majorVersion != 2) {
                if (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
            else -> false
        }
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val companion: ConfigManager.Companion = ConfigManager.Companion
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // A missing ad-groups list yields an empty array. Otherwise each listed bundle is rebuilt
        // through AdGroup.CREATOR in order, so three bundles give groups at indexes 0 to 2.
        val adGroups: ArrayList<Bundle>? = bundle.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS)
        val adGroupArr: Array<AdPlaybackState.AdGroup?>
        if (adGroups == null) {
            adGroupArr = arrayOf()
        } else {
            adGroupArr = arrayOfNulls(adGroups.size)
            for (i in adGroupArr.indices) {
                adGroupArr[i] = AdPlaybackState.AdGroup.CREATOR.fromBundle(adGroups[i]) as AdPlaybackState.AdGroup
            }
        }
        // Absent keys fall back to resume position 0, content duration C.TIME_UNSET and zero
        // removed groups.
        return AdPlaybackState(null, adGroupArr, bundle.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0), bundle.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, C.TIME_UNSET), bundle.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0))
    }

    override fun invoke(listener: Any, eventFlags: FlagSet) {
        val analyticsListener = listener as AnalyticsListener
    }

    override fun release() {}

    override fun invokeCommand(chipClientEx: ChipClusters.BaseChipCluster?, callback: Any?, jsonObject: Map<String, Any>?) {
        // Kinds 0 through 6 each map to their own ClusterWriteMapping function. Every other kind,
        // such as 7 or 25, falls to C1, and the same three arguments are passed through unchanged.
        when (kind) {
            0 -> ClusterWriteMapping.t(chipClientEx, callback, jsonObject)
            1 -> ClusterWriteMapping.c0(chipClientEx, callback, jsonObject)
            2 -> ClusterWriteMapping.e1(chipClientEx, callback, jsonObject)
            3 -> ClusterWriteMapping.i(chipClientEx, callback, jsonObject)
            4 -> ClusterWriteMapping.s1(chipClientEx, callback, jsonObject)
            5 -> ClusterWriteMapping.b(chipClientEx, callback, jsonObject)
            6 -> ClusterWriteMapping.M0(chipClientEx, callback, jsonObject)
            else -> ClusterWriteMapping.C1(chipClientEx, callback, jsonObject)
        }
    }

    override fun onError(error: Throwable?) {
        // Kind 11 tolerates a null error. Every other kind dereferences it with !!, so a null
        // error throws NullPointerException.
        when (kind) {
            11 -> {
                val companion2: MusicFragment.Companion = MusicFragment.Companion
                if (error != null) {
                    val message: String? = error.message
                }
            }
            else -> {
                val companion3: MusicFragment.Companion = MusicFragment.Companion
                val message2: String? = error!!.message
            }
        }
    }

    override fun onResult(any: Any?) {
        // A non-null result of any type other than Empty fails the cast.
        val empty: Empty? = any as Empty?
        val companion: MusicFragment.Companion = MusicFragment.Companion
    }
}
