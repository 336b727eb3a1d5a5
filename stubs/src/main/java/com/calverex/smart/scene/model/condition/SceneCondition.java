// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.condition;

import com.calverex.scene.core.bean.ConditionBase;

/** A condition of a scene (entity type 99 marks a manual scene's only condition). */
public class SceneCondition extends ConditionBase {
    private String id;

    public SceneCondition() {
    }

    /** Takes over a condition made by one of the scene core's condition builders. */
    public SceneCondition(ConditionBase condition) {
        setEntityId(condition.getEntityId());
        setEntityType(condition.getEntityType());
        setEntitySubIds(condition.getEntitySubIds());
        setExpr(condition.getExpr());
        setCondType(condition.getCondType());
        setExtraInfo(condition.getExtraInfo());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
