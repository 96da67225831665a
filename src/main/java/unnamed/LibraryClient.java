package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScope;

/** Built by LibraryFactory kind 15 around the app's single library. */
public final class LibraryClient {
    public Context context;
    public LibraryCache library;
    public Provider provider;
    public CoroutineScope scope;
    public LinkedHashSet pending;

    /** The lambda kind the client keeps (kind 16). */
    public static final class Provider {
        public final byte kind;

        public Provider(byte kind) {
            this.kind = kind;
        }
    }
}
