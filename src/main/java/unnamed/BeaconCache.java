package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The guest's record of the host's transport offers (SessionHost builds it as its channel registry):
 * each id holds the offer's transport bits, pending until taken up, then active; order keeps every
 * id, oldest first, with the time it lapses. allowedMask is the set of transports the host allows.
 */
public final class BeaconCache {
    /** The version byte of PacketCodec.HEADER. */
    public static final byte PROTOCOL_VERSION = 1;
    public byte[] hostId;
    public ManagerLink listener;
    public HashMap pending;
    public HashMap active;
    public LinkedHashMap order;
    public int nextId;
    public List history;
    public int allowedMask;

    /** Active offers that have not lapsed by now. */
    public final int countActive(long now) {
        int count = 0;
        for (Object id : active.keySet()) {
            Long lapses = (Long) order.get(id);
            if (lapses != null && lapses > now) {
                count++;
            }
        }
        return count;
    }

    /** Drops every offer whose bits meet mask, and every offer lapsed by now. */
    public final void evictMatching(long now, int mask) {
        Iterator it = order.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object id = entry.getKey();
            Integer bits = (Integer) (active.containsKey(id) ? active.get(id) : pending.get(id));
            if ((bits != null && (bits & mask) != 0) || (Long) entry.getValue() <= now) {
                it.remove();
                pending.remove(id);
                active.remove(id);
            }
        }
    }
}
