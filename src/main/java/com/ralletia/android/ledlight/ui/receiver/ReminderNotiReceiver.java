/*
 * Posts a reminder notification when a broadcast arrives. The title and message are read from the
 * remote config entry for reminder pushes, with fixed fallback text when that entry is null.
 */
package com.ralletia.android.ledlight.ui.receiver;

import android.content.Context;
import android.content.Intent;

import com.ralletia.android.ledlight.data.models.ReminderConfig;
import com.ralletia.android.ledlight.utils.remote.ConfigParam;
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class ReminderNotiReceiver extends Hilt_ReminderNotiReceiver {
    @Override
    public final void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // The super call runs Hilt's one-time injection before any other work.
        super.onReceive(context, intent);
        if (context == null) return;
        RemoteConfigManager config = RemoteConfigManager.Companion.getInstance();
        if (config == null) return;
        ReminderConfig reminderConfig = config.readParam(ConfigParam.REMINDER_PUSH_NOTI, ReminderConfig.class);
        // When readParam returns null, the fallback is used. Its third value is ignored, since
        // only the title and message go to showNotification.
        if (reminderConfig == null) {
            reminderConfig = new ReminderConfig("Welcome to LED Light Remote!",
                    "\uD83D\uDCA1 Connect and control your smart lights. Enjoy creating a magical lighting experience in your home.",
                    30
            );
        }
        HiltBroadcastReceiver.showNotification(context, reminderConfig.getReminder_push_noti_title(), reminderConfig.getReminder_push_noti_message());
    }
}
