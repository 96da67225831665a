package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Message 23 of a handover: the invite to the new host, its peer id and its name, sent by the old
 * host to every other guest.
 */
public final class HandoverMove {
    public String invite;
    public int to;
    public String name;

    public static KSerializer<HandoverMove> serializer() {
        return (KSerializer) HandoverMoveSerializer.INSTANCE;
    }
}
