// Stand-in for an R8-outlined helper of the IoT cloud SDK (its original name is lost; the tree imports it as logging.LogHelper): written from the tree's calls, only the members they use.
package logging;

import com.calverex.smart.android.common.utils.L;

/** Log lines made of labels and values. */
public class LogHelper {
    private LogHelper() {
    }

    public static void info(String prefix, Object value, String tag) {
        L.i(tag, prefix + value);
    }

    public static void error(String prefix, Object value, String label, Object value2, String tag) {
        L.e(tag, prefix + value + label + value2);
    }
}
