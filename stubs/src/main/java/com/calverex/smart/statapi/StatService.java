// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.smart.statapi;

import java.util.Map;

/** The SDK's statistics (analytics) service: events with their parameters. */
public abstract class StatService {
    public abstract void eventObjectMap(String eventId, Map<String, Object> params);
}
