// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.bean;

import com.calverex.scene.core.model.IPreCondition;
import java.io.Serializable;
import java.util.Map;

/** Mutable bean behind IPreCondition. */
public class PreConditionBase implements IPreCondition, Serializable {
    private String id;
    private String condType;
    private Map<String, String> expr;

    @Override
    public String id() {
        return id;
    }

    @Override
    public String condType() {
        return condType;
    }

    @Override
    public Map<String, String> expr() {
        return expr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCondType(String condType) {
        this.condType = condType;
    }

    public void setExpr(Map<String, String> expr) {
        this.expr = expr;
    }
}
