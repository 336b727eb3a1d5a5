// Stand-in for the IoT SDK's scene beans (not served by any registry): written from the callers in the tree (SceneLinkageBusiness), only the members they use.
package com.calverex.smart.home.sdk.bean.scene;

import java.io.Serializable;

/** A scene (linkage rule) as the cloud sends and takes it. */
public class SceneBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
