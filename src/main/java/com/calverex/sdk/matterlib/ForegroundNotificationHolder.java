/*
 * Holds one Notification and its id in a shared instance so other code can read back both values
 * that were last set.
 */
package com.calverex.sdk.matterlib;

import android.app.Notification;

public class ForegroundNotificationHolder {

    private Notification notification;
    /**
     * Returned by getNotificationId until setNotification replaces it; the notification itself
     * stays null until then.
     */
    private int notificationId = 2018062716;

    private static final ForegroundNotificationHolder INSTANCE = new ForegroundNotificationHolder();

    public ForegroundNotificationHolder() {
    }

    public static ForegroundNotificationHolder getInstance() {
        return INSTANCE;
    }

    public void setNotification(int notificationId, Notification notification) {
        this.notification = notification;
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public Notification getNotification() {
        return notification;
    }
}
