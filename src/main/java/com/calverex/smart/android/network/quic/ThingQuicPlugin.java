/*
 * Registers the QUIC component under IThingQuicPlugin and hands out the shared
 * ThingSmartQuicManager singleton; its init and dependencies hooks do nothing.
 */
package com.calverex.smart.android.network.quic;

import android.app.Application;

import com.calverex.sdk.core.AbstractComponentService;
import com.calverex.smart.components.annotation.ThingComponentsService;

@ThingComponentsService(IThingQuicPlugin.class)
public class ThingQuicPlugin extends AbstractComponentService implements IThingQuicPlugin {
    @Override
    public IThingSmartQuicManager getThingSmartQuicManager() {
        return ThingSmartQuicManager.getInstance();
    }

    @Override
    public void init(Application application) {

    }

    @Override
    public void dependencies() {

    }
}
