/*
 * Value holder for a peer's id, surface, name, connection state, links, optional latency, failure
 * count, listening set and bridging count. Its equals, hashCode and toString are in data-class
 * style, and all three take the fields in the same order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Snapshot of a remote peer's state. */
public final class PeerInfo {
    public int id;
    public Deck surface;
    public String name;
    public ConnectionState2 state;
    public ArrayList<LinkInfo> links;
    /**
     * The only field allowed to be null: equals uses Intrinsics.areEqual and hashCode counts null
     * as 0. A null name, links, listening, surface or state instead throws in equals or hashCode.
     */
    public Float eventLatencyMs;
    public int deliveryFailures;
    public Set listening;
    public int bridging;

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PeerInfo) {
                PeerInfo other = (PeerInfo) o;
                // surface and state are compared by identity, while name, links and listening use
                // equals; links therefore must match in the same order.
                if (id == other.id && surface == other.surface && name.equals(other.name)
                        && state == other.state && links.equals(other.links)
                        && Intrinsics.areEqual(eventLatencyMs, other.eventLatencyMs)
                        && deliveryFailures == other.deliveryFailures && listening.equals(other.listening)
                        && bridging == other.bridging) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields from id to bridging in the same order equals checks them, passing 31 as
        // the multiplier at every step.
        int result = Integer.hashCode(id) * 31;
        int withName = HashSupport.hashString((this.surface.hashCode() + result) * 31, 31, name);
        int withState = (this.state.hashCode() + withName) * 31;
        int withLinks = (links.hashCode() + withState) * 31;
        Float eventLatencyMs = this.eventLatencyMs;
        int withLatency = (withLinks + (eventLatencyMs == null ? 0 : eventLatencyMs.hashCode())) * 31;
        int withFailures = DataClassSupport.hashInt(deliveryFailures, withLatency, 31);
        int withListening = (listening.hashCode() + withFailures) * 31;
        return Integer.hashCode(this.bridging) + withListening;
    }

    @Override
    public final String toString() {
        int id = this.id;
        Deck surface = this.surface;
        String name = this.name;
        ConnectionState2 state = this.state;
        ArrayList links = this.links;
        Float eventLatencyMs = this.eventLatencyMs;
        int deliveryFailures = this.deliveryFailures;
        Set listening = this.listening;
        int bridging = this.bridging;
        // The output has the form "PeerInfo(id=..., ..., bridging=...)".
        return DataClassSupport.appendClose(new StringBuilder("PeerInfo(id=").append(id).append(", surface=")
                .append(surface).append(", name=").append(name).append(", state=").append(state).append(", links=")
                .append(links).append(", eventLatencyMs=").append(eventLatencyMs).append(", deliveryFailures=")
                .append(deliveryFailures).append(", listening=").append(listening).append(", bridging="), bridging,
                ")");
    }
}
