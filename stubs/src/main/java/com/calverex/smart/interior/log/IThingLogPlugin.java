// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.log;

import java.util.Map;

/** Analytics events of the SDK. */
public interface IThingLogPlugin {
    void event(String eventId, Map<String, Object> data);
}
