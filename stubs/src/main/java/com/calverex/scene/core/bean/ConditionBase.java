// Stand-in for the IoT SDK's scene core (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.scene.core.bean;

import com.calverex.scene.core.model.ICondition;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** One condition of a linkage rule: an entity (device, timer, city, ...) and an expression on it. */
public class ConditionBase implements ICondition, Serializable {
    private String entityId;
    private int entityType;
    private String entitySubIds;
    private List<Object> expr;
    private Integer condType;
    private Map<String, Object> extraInfo;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public List<Object> getExpr() {
        return expr;
    }

    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }

    public Integer getCondType() {
        return condType;
    }

    public void setCondType(Integer condType) {
        this.condType = condType;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }
}
