/*
 * Holds process-wide setup for the BLE layer: a Context resolved on first use, and the log printer
 * handed to BLog. One instance is created eagerly inside a nested holder class and returned by
 * getInstance. debugLog turns BLog output on or off. debugLogWithLogPrinter stores a
 * caller-supplied printer first, so debugLog installs that printer instead of building its own.
 */
package com.calverex.sdk.ble.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.sdk.ble.utils.BLog;
import com.calverex.sdk.blelib.utils.ILogPrinter;
import com.calverex.smart.sdk.ThingBaseSdk;

@Keep
public class BleProtocolInit {
    private Context mContext;

    private ILogPrinter messageLogger;

    public static class BleProtocolInstanceHolder {
        private final static BleProtocolInit instance = new BleProtocolInit();

        private BleProtocolInstanceHolder() {
        }

        public static BleProtocolInit getInstance() {
            return instance;
        }
    }

    public static BleProtocolInit getInstance() {
        return BleProtocolInstanceHolder.getInstance();
    }

    /**
     * 打开sdk调试日志输出
     */
    public void debugLog(boolean isDebug) {
        if (isDebug) {
            if (messageLogger == null) {
                // A printer is only built here when none is stored, so one passed through
                // debugLogWithLogPrinter is kept and reused.
                messageLogger = new ILogPrinter() {
                    @Override
                    public void level_d(String key, String msg) {
                    }

                    @Override
                    public void level_e(String key, String msg) {
                    }

                    @Override
                    public void level_i(String key, String msg) {
                    }

                    @Override
                    public void level_v(String key, String msg) {
                    }

                    @Override
                    public void level_w(String key, String msg) {
                    }
                };
            }
            BLog.setLogPrinter(messageLogger);
        } else {
            // Passing null detaches the printer from BLog, but messageLogger is kept, so a later
            // debugLog(true) installs the same printer again.
            BLog.setLogPrinter(null);
        }
    }

    public void debugLogWithLogPrinter(boolean isDebug, ILogPrinter logPrinter) {
        // This overwrites any stored printer, including with null. With null, debugLog(true) falls
        // back to building the default printer.
        this.messageLogger = logPrinter;
        debugLog(isDebug);
    }

    public Context getContext() {
        // Until setContext supplies a Context, this falls back to the application from
        // ThingBaseSdk and caches it. A later setContext call still replaces the cached value.
        if (mContext == null) {
            mContext = ThingBaseSdk.getApplication();
        }
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

}
