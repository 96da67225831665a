/*
 * Holds a kind byte and a copy-on-write list of providers assigned after construction.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The activity's menu providers.
 */
public final class ProviderList {
    public final byte kind;
    public CopyOnWriteArrayList providers;

    public ProviderList(byte kind) {
        this.kind = kind;
    }
}
