// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// Bulb models as the bulbs name them in discovery replies.
package com.github.ppaszkiewicz.yeelight.core.values;

public enum YeelightDeviceModel {
    mono, color, stripe, ceiling, bslamp
}
