// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as logging.MatterLogger): written from the tree's calls, only the members they use.
package logging;

import com.calverex.smart.android.common.utils.L;

/** Log lines made of a prefix and a value. */
public class MatterLogger {
    private MatterLogger() {
    }

    public static void debug(String prefix, Object value, String tag) {
        L.d(tag, prefix + value);
    }

    public static void warn(String prefix, Object value, String tag) {
        L.w(tag, prefix + value);
    }

    public static void logWithInt(String prefix, int value, String tag) {
        L.i(tag, prefix + value);
    }

    public static void logWithText(String prefix, Object value, String tag) {
        L.e(tag, prefix + value);
    }

    public static void logWithTag(StringBuilder builder, Object value, String tag) {
        L.i(tag, builder.append(value).toString());
    }
}
