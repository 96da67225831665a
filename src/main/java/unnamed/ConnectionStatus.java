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
}
