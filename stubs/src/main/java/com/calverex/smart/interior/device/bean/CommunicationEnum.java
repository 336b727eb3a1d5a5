// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.interior.device.bean;

/** Channel a device is reached over: the local network or the cloud's MQTT. */
public enum CommunicationEnum {
    LAN,
    MQTT
}
