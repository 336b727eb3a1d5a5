// Stand-in for the IoT SDK (not served by any registry): written from the callers in the tree (scenes), only the members they use.
package com.calverex.sdk.os;

import com.calverex.smart.android.blemesh.bean.DevSceneDataBean;
import com.calverex.smart.sdk.api.IResultCallback;

/**
 * BLE mesh control. The stand-in has no mesh radio and its cloud holds no mesh, so every mesh
 * command ends in an error.
 */
public final class ThingOSMesh {
    private static final String NO_MESH = "MESH_NOT_EXIST";

    private ThingOSMesh() {
    }

    /** The SIG mesh with this id. */
    public static SigMeshControl getSigMeshControl(String meshId) {
        return new SigMeshControl(meshId);
    }

    public static MeshService service() {
        return new MeshService();
    }

    public static final class SigMeshControl {
        private final String meshId;

        SigMeshControl(String meshId) {
            this.meshId = meshId;
        }

        public void startSceneDataTransfer(DevSceneDataBean bean, IResultCallback callback) {
            callback.onError(NO_MESH, "No SIG mesh " + meshId);
        }
    }

    public static final class MeshService {
        MeshService() {
        }

        /** Sends raw bytes to a mesh node over the local link. */
        public void passThroughByLocal(String meshId, String nodeId, int vendorCode, int opCode, byte[] data,
                IResultCallback callback) {
            callback.onError(NO_MESH, "No mesh " + meshId);
        }
    }
}
