// Stand-in for the Yeelight LAN control library (com.github.PPaszkiewicz.YeelightDeviceAPI:api_core, served only outside Maven Central).
// Command methods of the Yeelight LAN protocol (the name is sent as the "method" of a command).
package com.github.ppaszkiewicz.yeelight.core.values;

public enum YeelightMethod {
    set_power, set_bright, set_rgb;

    /** Mode a bulb turns on in; sent as its number. */
    public enum PowerMode {
        normal, ct, rgb, hsv, color_flow, night_light
    }
}
