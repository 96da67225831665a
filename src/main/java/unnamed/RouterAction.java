package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Work posted to the router thread: 0 (offset) and 1 (role) reapply the configuration, 2 rescans the devices first. */
public final class RouterAction implements Function0 {
    public final byte kind;
    public AudioOutputRouter owner;

    public RouterAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 2) {
            List<AudioOutput> found = owner.listOutputs();
            synchronized (owner.lock) {
                owner.outputs = found;
            }
        }
        owner.pushConfiguration();
        return Unit.INSTANCE;
    }
}
