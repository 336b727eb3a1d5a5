/*
 * Wraps a BiConsumer so that each key-value pair it receives goes, together with the shared
 * StringBuilder, to one of four static helpers. The kind given at construction picks the helper
 * and the casts applied to the key and the value.
 */
package chip.state;

import chip.devicecontroller.model.AttributeState;
import chip.devicecontroller.model.ClusterState;
import chip.devicecontroller.model.EndpointState;
import chip.devicecontroller.model.EventState;
import chip.devicecontroller.model.NodeState;

import java.util.function.BiConsumer;

public final class ChipStateDumper implements BiConsumer {
  public final int kind;
  public final StringBuilder builder;

  public ChipStateDumper(StringBuilder builder, int kind) {
    this.kind = kind;
    this.builder = builder;
  }

  // Appends one map entry to the builder; kind selects which state type the entry holds.
  @Override
  public void accept(Object x, Object y) {
    switch (kind) {
      case 0:
        ClusterState.b(builder, (Long) x, (AttributeState) y);
        return;
      case 1:
        ClusterState.a(builder, (Long) x, (EventState) y);
        return;
      case 2:
        EndpointState.a(builder, (Long) x, (ClusterState) y);
        return;
      case 3:
      default:
        // Kind 3 and every unmatched kind land here. This branch casts the key to Integer, where
        // the other branches cast it to Long.
        NodeState.a(builder, (Integer) x, (EndpointState) y);
    }
  }
}
