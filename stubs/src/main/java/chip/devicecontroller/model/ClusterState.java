// Stand-in for the Matter controller library (connectedhomeip Java API, native, not served by any registry): plain, written from the calls of the tree's Matter files; it commissions nothing real.
package chip.devicecontroller.model;

import java.util.HashMap;
import java.util.Map;

public final class ClusterState {
    private final Map<Long, AttributeState> attributes = new HashMap<>();
    private final Map<Long, EventState> events = new HashMap<>();

    public Map<Long, AttributeState> getAttributeStates() {
        return attributes;
    }

    public Map<Long, EventState> getEventStates() {
        return events;
    }

    public AttributeState getAttributeState(long attributeId) {
        return attributes.get(attributeId);
    }

    /** One "attribute id: value" line of toString. */
    public static void b(StringBuilder builder, Long attributeId, AttributeState state) {
        builder.append("Attribute ").append(attributeId).append(": ").append(state).append('\n');
    }

    /** One "event id: value" line of toString. */
    public static void a(StringBuilder builder, Long eventId, EventState state) {
        builder.append("Event ").append(eventId).append(": ").append(state).append('\n');
    }
}
