// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller.model;

public final class ChipEventPath {
    public final long endpointId;
    public final long clusterId;
    public final long eventId;

    private ChipEventPath(long endpointId, long clusterId, long eventId) {
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.eventId = eventId;
    }

    public static ChipEventPath newInstance(long endpointId, long clusterId, long eventId) {
        return new ChipEventPath(endpointId, clusterId, eventId);
    }
}
