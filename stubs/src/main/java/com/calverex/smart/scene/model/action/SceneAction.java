// Stand-in for the IoT SDK's scene model (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.model.action;

import com.calverex.scene.core.bean.ActionBase;

/** An action of a scene: the core action plus its id and whether its device was deleted. */
public class SceneAction extends ActionBase {
    private String id;
    private boolean devDelMark;

    public SceneAction() {
    }

    /** Takes over an action made by one of the scene core's action builders. */
    public SceneAction(ActionBase action) {
        setEntityId(action.getEntityId());
        setActionExecutor(action.getActionExecutor());
        setExecutorProperty(action.getExecutorProperty());
        setExtraProperty(action.getExtraProperty());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isDevDelMark() {
        return devDelMark;
    }

    public void setDevDelMark(boolean devDelMark) {
        this.devDelMark = devDelMark;
    }
}
