// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller.model;

import chip.state.ChipStateDumper;

import java.util.HashMap;
import java.util.Map;

public final class NodeState {
    private final Map<Integer, EndpointState> endpoints = new HashMap<>();

    public Map<Integer, EndpointState> getEndpointStates() {
        return endpoints;
    }

    public EndpointState getEndpointState(int endpointId) {
        return endpoints.get(endpointId);
    }

    /** One endpoint block of toString. */
    public static void a(StringBuilder builder, Integer endpointId, EndpointState state) {
        builder.append("Endpoint ").append(endpointId).append(": {\n");
        state.getClusterStates().forEach(new ChipStateDumper(builder, 2));
        builder.append("}\n");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        endpoints.forEach(new ChipStateDumper(builder, 3));
        return builder.toString();
    }
}
