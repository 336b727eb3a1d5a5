// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
package com.github.ppaszkiewicz.yeelight.core.connection;

import com.github.ppaszkiewicz.yeelight.core.YeelightDevice;

public interface YeelightConnectionProvider {
    YeelightConnection getConnection(YeelightDevice device);
}
