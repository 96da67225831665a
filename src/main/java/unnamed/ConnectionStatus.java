package unnamed;

import java.util.ArrayList;

/** A guest connection's status at one moment, built by StreamConnection.buildStatus. */
public final class ConnectionStatus {
    public ConnectionState state;
    public Deck type;
    public String name;
    public ArrayList peers;
    public boolean synced;
    public boolean stalled;
    public int skipped;
    public int allowedMask;
    public int entryCount;
    public int activeCount;
    // Stalled as the guest screen reads it: the host isn't responding, and the link is retried.
    public boolean hostUnresponsive;
    public boolean retrying;
    // The color of the status dot (RefreshHeader.colorFor).
    public long indicator;
}
