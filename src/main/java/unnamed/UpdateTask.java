package unnamed;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Queued after levels change (kinds 0 and 2): hands the store's snapshot on through the owner. */
public final class UpdateTask implements Function0 {
    public final byte kind;
    public LinkManager owner;
    public HashMap snapshot;

    public UpdateTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.owner.publishParams(this.snapshot);
        return Unit.INSTANCE;
    }
}
