package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * Kind 20 is LibraryCache.loadOnIo's block: the track's detail, fetched from the console (and kept
 * in the library's details/ cache), which says what its original is.
 */
public final class j implements Function2 {
    public final String id;
    public final LibraryCache library;
    public final byte kind;

    public j(String id, LibraryCache library, Continuation completion, byte kind) {
        this.id = id;
        this.library = library;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return library.fetchTrack(id, "details/" + FileNames.safeName(id) + ".json");
    }
}
