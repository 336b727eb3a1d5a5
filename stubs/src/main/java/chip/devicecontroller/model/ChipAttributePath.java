// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller.model;

public final class ChipAttributePath {
    public final long endpointId;
    public final long clusterId;
    public final long attributeId;

    private ChipAttributePath(long endpointId, long clusterId, long attributeId) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.attributeId = attributeId;
    }

    public static ChipAttributePath newInstance(long endpointId, long clusterId, long attributeId) {
        return new ChipAttributePath(endpointId, clusterId, attributeId);
    }

    @Override
    public String toString() {
        return "ChipAttributePath{" + endpointId + "/" + clusterId + "/" + attributeId + "}";
    }
}
