// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.protocol.expr;

import java.util.ArrayList;
import java.util.List;

/** An expression of a condition, e.g. ["$dp1", "==", true]; subclasses fill expr. */
public class Rule {
    private final List<Object> expr = new ArrayList<>();

    public List<Object> getExpr() {
        return expr;
    }
}
