// Stand-in for the IoT SDK (not served by any registry): written from the calls of its Matter files in the tree, only the members they use.
package com.calverex.smart.interior.hardware;

public interface IThingHardwareQuery {
    void query();
}
