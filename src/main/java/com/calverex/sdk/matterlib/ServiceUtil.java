/*
 * Starts a service, as a foreground service only when ForegroundNotificationHolder already holds a
 * notification, otherwise reporting false. On Android 12 (S) and later, an IllegalStateException
 * from the foreground start falls back to a plain startService.
 */
package com.calverex.sdk.matterlib;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.calverex.smart.android.common.utils.L;

public class ServiceUtil {
    private static final String TAG = "ServiceUtil";
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean startForegroundServiceWithNotification(Context context, Intent intent) {
        // With no configured notification, nothing is started and false goes back to
        // startServiceCompat, which returns it unchanged to its caller.
        if (ForegroundNotificationHolder.getInstance().getNotification() != null) {
            context.startForegroundService(intent);
            return true;
        } else {
            L.e(TAG,"startForegroundService failure with not config notification");
            return false;
        }
    }

    /**
     * Start service compat boolean.
     *
     * @param context the context
     * @param intent  the intent
     * @return the boolean
     */
    public static boolean startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                return startForegroundServiceWithNotification(context, intent);
            } catch (IllegalStateException e) {
                context.startService(intent);
                return true;
            }
        } else {
            return startForegroundServiceWithNotification(context, intent);
        }
    }
}
