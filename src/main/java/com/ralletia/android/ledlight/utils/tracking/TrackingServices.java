/*
 * Holds a static helper that nulls out omitted trackUserActivity arguments by bitmask before
 * forwarding them to a FirebaseTrackingHelper.
 */
package com.ralletia.android.ledlight.utils.tracking;

public interface TrackingServices {

    public static final class DefaultImpls {


        /**
         * Bit 1 clears category, 2 action, 4 label and 8 value; e.g. mask 5 (1+4) calls
         * trackUserActivity(null, action, null, value).
         */
        public static void trackUserActivity$default(FirebaseTrackingHelper logScreen, String category, String action, String label, String value, int mask) {
            if ((mask & 1) != 0) {
                category = null;
            }

            if ((mask & 2) != 0) {
                action = null;
            }

            if ((mask & 4) != 0) {
                label = null;
            }

            if ((mask & 8) != 0) {
                value = null;
            }

            logScreen.trackUserActivity(category, action, label, value);
        }
    }
}
