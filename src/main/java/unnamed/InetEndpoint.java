/*
 * An endpoint for a socket address. Sends go through the owning SocketEndpoint, the connection
 * type comes from the owner, and there is no relay id.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.util.Objects;

/** A peer at a socket address, reached through the SocketEndpoint that heard it. */
public final class InetEndpoint implements Endpoint {
    public final SocketEndpoint owner;
    public final InetSocketAddress address;

    public InetEndpoint(SocketEndpoint owner, InetSocketAddress address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public boolean send(byte[] data) {
        return owner.send(address, data);
    }

    @Override
    public ConnectionType getType() {
        return owner.type;
    }

    @Override
    public Integer getRelayId() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        // The owner is compared by identity and the address by value. Two endpoints on the same
        // address but with different owners are therefore not equal.
        return other instanceof InetEndpoint && ((InetEndpoint) other).owner == owner && ((InetEndpoint) other).address.equals(address);
    }

    @Override
    public int hashCode() {
        // Uses the owner's identity hash so that it stays consistent with the identity check in
        // equals.
        return Objects.hash(System.identityHashCode(owner), address);
    }

    @Override
    public String toString() {
        return owner.name + " " + address;
    }
}
