package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 14 brings the playing track's row into view. The node tree here lays the playlist out
 * whole in its scrolling column, so there is nothing to move.
 */
public final class f2 implements Function2 {
    public final ij requester;
    public final byte kind;

    public f2(ij requester, Continuation continuation, byte kind) {
        this.requester = requester;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
