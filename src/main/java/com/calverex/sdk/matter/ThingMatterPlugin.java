/*
 * Registers as the component service for IThingMatterDevicePlugin and hands callers the Matter
 * managers, activators, device presenters and models. Both init overloads start the shared connect
 * manager. The Application overload first needs the user listener plugin and ties logout and
 * account cancellation to onDestroy. Manager getters return shared singletons, while each
 * activator or new* call builds a fresh object. onDestroy tears down the fabric manager, the NSD
 * resolver and the device controller manager, in that order.
 */
package com.calverex.sdk.matter;

import android.app.Application;

import androidx.annotation.RequiresApi;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.api.IMatterModel;
import com.calverex.sdk.matter.discover.nsd.NsdResolver;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceActivator;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.ThingMatterMultipleFabricDevice;
import com.calverex.sdk.matterlib.BaseDevicePresenter;
import com.calverex.sdk.matterlib.ChipDeviceControllerManager;
import com.calverex.sdk.matterlib.CloudFabricService;
import com.calverex.sdk.matterlib.FabricInfoManager;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingUserListenerPlugin;
import com.calverex.smart.interior.callback.ICancelAccountListener;
import com.calverex.smart.interior.callback.ILoginSuccessListener;
import com.calverex.smart.interior.callback.ILogoutSuccessListener;
import com.calverex.smart.sdk.api.IThingMatterDevice;
import com.calverex.smart.sdk.api.IThingMatterDeviceCacheManager;
import com.calverex.smart.sdk.api.IThingMatterDeviceConnectManager;
import com.calverex.smart.sdk.api.IThingMatterDevicePlugin;
import com.calverex.smart.sdk.api.IThingMatterFabricManager;
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;

@RequiresApi
@ThingComponentsService(IThingMatterDevicePlugin.class)
public class ThingMatterPlugin extends AbstractComponentService implements IThingMatterDevicePlugin {
    @Override
    public void init() {
        ThingMatterDeviceConnectManager connectManager = ThingMatterDeviceConnectManager.INSTANCE;
        connectManager.init();
    }

    @Override
    public void init(Application application) {
        // Without the user listener plugin, this overload returns before any listener is
        // registered and before the connect manager is initialized.
        IThingUserListenerPlugin thingUserListenerPlugin = PluginManager.service(IThingUserListenerPlugin.class);
        if (thingUserListenerPlugin == null) {
            return;
        }
        thingUserListenerPlugin.registerLogoutListener(new ILogoutSuccessListener() {
            @Override
            public void logoutSuccess() {
                ThingMatterPlugin.this.onDestroy();
            }
        });
        // Login success is acknowledged with no action; only logout and account cancellation
        // trigger teardown.
        thingUserListenerPlugin.registerLoginSuccessListener(new ILoginSuccessListener() {
            @Override
            public void loginSuccess() {
            }
        });
        thingUserListenerPlugin.registerCancelAccountListener(new ICancelAccountListener() {
            @Override
            public void onCancelAccountSuccess() {
                ThingMatterPlugin.this.onDestroy();
            }
        });
        // Runs after the listeners are registered, so the connect manager starts once the teardown
        // hooks are in place.
        ThingMatterDeviceConnectManager connectManager = ThingMatterDeviceConnectManager.INSTANCE;
        connectManager.init();

    }

    /**
     * Declares no dependencies on other components.
     */
    @Override
    public void dependencies() {
    }

    @Override
    @RequiresApi
    public IThingMatterFabricManager getFabricManager() {
        return FabricInfoManager.getInstance();
    }

    @Override
    public IThingMatterDeviceCacheManager getMatterDevCacheManager() {
        return MatterDeviceCacheManager.getInstance();
    }

    @Override
    public IThingMatterDeviceConnectManager getMatterConnectManager() {
        return ThingMatterDeviceConnectManager.INSTANCE;
    }

    /**
     * Each call returns a new activator object rather than a shared one.
     */
    @Override
    public IMatterActivator getMatterDevActivatorInstance() {
        return new ThingMatterDeviceActivator();
    }

    /**
     * Each call builds a new presenter for devId, so callers that need the same presenter must
     * keep the returned object.
     */
    @Override
    public IThingMatterDevice newMatterDeviceInstance(String devId) {
        return new BaseDevicePresenter(devId);
    }

    @Override
    public IThingMatterMultipleFabricDevice newMatterMultipleFabricDeviceInstance(String devId) {
        return new ThingMatterMultipleFabricDevice(devId);
    }

    @Override
    public IMatterModel newMatterModel() {
        return new CloudFabricService();
    }

    @Override
    public void setDeviceControllerInitCallback(IThingMatterDevicePlugin.DeviceControllerInitCallback callback) {
        // Goes through the same fabric manager singleton that getFabricManager returns.
        FabricInfoManager.getInstance().setInitCallback(callback);
    }

    @Override
    public void onDestroy() {
        // Also reached from the logout and account-cancel listeners registered in
        // init(Application).
        FabricInfoManager.getInstance().destroy();
        NsdResolver.getInstance().shutdown();
        ChipDeviceControllerManager.getInstance().shutdown();
    }
}
