// Stand-in for the IoT cloud SDK (not served by any registry): written from the app's calls, only the members it uses.
package com.calverex.smart.home.sdk;

import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Hands out pairing tokens, each bound to one home of the signed-in account. */
public class ThingActivatorManager {
    private final Map<String, Long> tokens = new HashMap<>();

    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        if (!ThingHomeSdk.getHomeManagerInstance().isOwnHome(homeId)) {
            callback.onFailure("HOME_NOT_EXIST", "Home not found");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, homeId);
        callback.onSuccess(token);
    }

    Long homeOf(String token) {
        return tokens.get(token);
    }

    public ThingMultiModeActivator newMultiModeActivator() {
        return new ThingMultiModeActivator();
    }
}
