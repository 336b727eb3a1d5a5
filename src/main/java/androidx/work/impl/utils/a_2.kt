/*
 * Runs one of three jobs picked by a. Kind 0 returns the package-level a applied to the
 * IdGenerator's a and the key next_alarm_manager_id. Kind 1 returns RemoteConfigComponent.c(). Any
 * other kind loads a ConfigContainer from the JSON file named by the ConfigStorageClient's b.
 */
package androidx.work.impl.utils

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

class a_2(kind: Int, target: Any) : Callable<Any?> {
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = target

    @Throws(IOException::class)
    override fun call(): Any? {
        return when (a) {
            0 -> androidx.work.impl.utils.a((b as IdGenerator).a, "next_alarm_manager_id")
            1 -> (b as RemoteConfigComponent).c()
            else -> run {
                val storageClient: ConfigStorageClient = b as ConfigStorageClient
                // Holding the client's lock keeps this read from overlapping other code that
                // synchronizes on the same client.
                synchronized(storageClient) {
                    // a missing or malformed file yields null
                    var fileInputStream: FileInputStream? = null
                    var obj: Any? = null
                    try {
                        fileInputStream = storageClient.a.openFileInput(storageClient.b)
                        // The buffer is sized from available() and filled by one read, so a
                        // 120-byte file becomes a 120-byte array decoded as UTF-8.
                        val available: Int = fileInputStream.available()
                        val bArr = ByteArray(available)
                        fileInputStream.read(bArr, 0, available)
                        val str = String(bArr, Charset.forName("UTF-8"))
                        obj = ConfigContainer.a(JSONObject(str))
                    } catch (unused: JSONException) {
                    } catch (unused2: FileNotFoundException) {
                    } finally {
                        // The stream is closed on every path, and an IOException other than a
                        // missing file still propagates.
                        if (fileInputStream != null) {
                            fileInputStream.close()
                        }
                    }
                    obj
                }
            }
        }
    }
}
