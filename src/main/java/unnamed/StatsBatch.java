package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One sync's bursts as the host lays them out: items, one per burst in play order, each a Pair of
 * the phone (peer id, 0 for the host) and the index of its output; batchId, the phone that listens;
 * offsets, each playing phone's output checksum (command kind 11 checks it).
 */
public final class StatsBatch {
    public ArrayList items = new ArrayList();
    public int batchId;
    public HashMap offsets = new HashMap();
}
