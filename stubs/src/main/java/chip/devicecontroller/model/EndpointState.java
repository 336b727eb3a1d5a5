// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller.model;

import chip.state.ChipStateDumper;

import java.util.HashMap;
import java.util.Map;

public final class EndpointState {
    private final Map<Long, ClusterState> clusters = new HashMap<>();

    public Map<Long, ClusterState> getClusterStates() {
        return clusters;
    }

    public ClusterState getClusterState(long clusterId) {
        return clusters.get(clusterId);
    }

    /** One cluster block of toString. */
    public static void a(StringBuilder builder, Long clusterId, ClusterState state) {
        builder.append("Cluster ").append(clusterId).append(": {\n");
        state.getAttributeStates().forEach(new ChipStateDumper(builder, 0));
        state.getEventStates().forEach(new ChipStateDumper(builder, 1));
        builder.append("}\n");
    }
}
