// Stand-in for an outlined helper of the IoT SDK (absent from the tree, placeholder package): written from its callers, only the members they use.
package n;

import com.calverex.smart.android.common.utils.L;

/** Log line helpers of the SDK's Matter BLE discovery. */
public final class MatterLogger {
    private MatterLogger() {
    }

    /** Logs "prefix + value" under tag. */
    public static void logWithValue(String prefix, int value, String tag) {
        L.i(tag, prefix + value);
    }

    /** Appends value to the builder and logs the line under tag. */
    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        L.i(tag, builder.append(value).toString());
    }
}
