// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import android.app.Application;
import com.calverex.smart.sdk.api.IThingDevice;

/**
 * Entry point of the SDK. The cloud behind it (accounts, homes, devices and their data points,
 * activator tokens) is kept in memory for the life of the process.
 */
public final class ThingHomeSdk {
    private static final ThingUserManager USER = new ThingUserManager();
    private static final ThingHomeManager HOME_MANAGER = new ThingHomeManager();
    private static final ThingHomeDataManager DATA = new ThingHomeDataManager();
    private static final ThingBleOperator BLE = new ThingBleOperator();
    private static final ThingActivatorManager ACTIVATOR = new ThingActivatorManager();
    private static Application application;

    private ThingHomeSdk() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The stand-in writes no SDK log, so the flag changes nothing. */
    public static void setDebugMode(boolean debug) {
    }

    public static Application getApplication() {
        return application;
    }

    public static ThingUserManager getUserInstance() {
        return USER;
    }

    public static ThingHomeManager getHomeManagerInstance() {
        return HOME_MANAGER;
    }

    public static ThingHome newHomeInstance(long homeId) {
        return new ThingHome(homeId);
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new ThingDevice(devId);
    }

    public static ThingHomeDataManager getDataInstance() {
        return DATA;
    }

    public static ThingBleOperator getBleOperator() {
        return BLE;
    }

    public static ThingBleOperator getBleManager() {
        return BLE;
    }

    public static ThingActivatorManager getActivatorInstance() {
        return ACTIVATOR;
    }

    public static ThingActivatorManager getActivator() {
        return ACTIVATOR;
    }
}
