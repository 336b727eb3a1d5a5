// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.bean;

import com.calverex.scene.core.model.IPreCondition;
import com.calverex.scene.core.model.IScopesExt;
import java.io.Serializable;
import java.util.Map;

/** Forwards every IPreCondition getter to preC; the ext bean is left to subclasses. */
public abstract class ScopesPreCondition<T> implements IPreCondition, Serializable, IScopesExt<T> {
    private PreConditionBase preC;

    protected ScopesPreCondition(PreConditionBase preC) {
        this.preC = preC;
    }

    public PreConditionBase getPreC() {
        return preC;
    }

    public void setPreC(PreConditionBase preC) {
        this.preC = preC;
    }

    @Override
    public String id() {
        return preC.id();
    }

    @Override
    public String condType() {
        return preC.condType();
    }

    @Override
    public Map<String, String> expr() {
        return preC.expr();
    }
}
