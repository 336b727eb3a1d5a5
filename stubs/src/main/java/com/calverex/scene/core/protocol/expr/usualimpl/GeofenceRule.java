// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.protocol.expr.usualimpl;

import com.calverex.scene.core.protocol.expr.Rule;

/** Geofence condition expression: ["$condition", "==", type], type being e.g. "enter" or "exit". */
public class GeofenceRule extends Rule {
    private GeofenceRule(String type) {
        getExpr().add("$condition");
        getExpr().add("==");
        getExpr().add(type);
    }

    public static GeofenceRule newInstance(String type) {
        return new GeofenceRule(type);
    }
}
