// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.sdk.home.bean;

import com.calverex.smart.sdk.bean.BeaconMeshBean;
import com.calverex.smart.sdk.bean.BlueMeshBean;
import com.calverex.smart.sdk.bean.SigMeshBean;
import java.util.List;

/** The mesh networks of a home. */
public class MeshListResponseBean {
    private List<BlueMeshBean> mesh;
    private List<SigMeshBean> sigmesh;
    private List<BeaconMeshBean> beacon;

    public List<BlueMeshBean> getMesh() {
        return mesh;
    }

    public void setMesh(List<BlueMeshBean> mesh) {
        this.mesh = mesh;
    }

    public List<SigMeshBean> getSigmesh() {
        return sigmesh;
    }

    public void setSigmesh(List<SigMeshBean> sigmesh) {
        this.sigmesh = sigmesh;
    }

    public List<BeaconMeshBean> getBeacon() {
        return beacon;
    }

    public void setBeacon(List<BeaconMeshBean> beacon) {
        this.beacon = beacon;
    }
}
