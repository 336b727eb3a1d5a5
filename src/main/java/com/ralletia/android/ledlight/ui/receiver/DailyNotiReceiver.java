/*
 * Posts a notification whenever this receiver gets a broadcast. The title and message come from
 * the remote config entry for the daily push, and built-in text is used when that entry reads as
 * null.
 */
package com.ralletia.android.ledlight.ui.receiver;

import android.content.Context;
import android.content.Intent;

import com.ralletia.android.ledlight.data.models.DailyPushConfig;
import com.ralletia.android.ledlight.utils.remote.ConfigParam;
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class DailyNotiReceiver extends Hilt_DailyNotiReceiver {
    @Override
    public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
        super.onReceive(context, intent);
        // With no context or no config instance, the method returns without posting anything.
        if (context == null) return;
        RemoteConfigManager config = RemoteConfigManager.Companion.getInstance();
        if (config == null) return;
        DailyPushConfig dailyPushConfig = config.readParam(ConfigParam.DAILY_PUSH_NOTI, DailyPushConfig.class);
        // Only the fallback's title and message are used below; its third value is not read here.
        if (dailyPushConfig == null) {
            dailyPushConfig = new DailyPushConfig("Did you know?",
                    "\uD83D\uDCA1 You can change light colors with the colors extracted from an image. See the tutorial in the app Settings > Tutorials.",
                    24
            );
        }
        HiltBroadcastReceiver.showNotification(context, dailyPushConfig.getDaily_push_noti_title(), dailyPushConfig.getDaily_push_noti_message());
    }
}
