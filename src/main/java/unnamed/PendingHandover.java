package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

/**
 * A handover of hosting to peerId in progress. sentRevision counts the offers sent, ackedRevision
 * is the last one the peer confirmed; result completes with the new host's reply.
 */
public final class PendingHandover {
    public int peerId;
    public String peerName;
    public byte[] handoverId;
    public KeyPairBytes keys;
    public int sentRevision;
    public int ackedRevision;
    public CompletableDeferred<String> result;
    public Job job;
    public boolean exited;
    public boolean noTimeout;
}
