/*
 * Lazily produces objects tied to scope, which must be set before invoke. Kind 0 creates a
 * Registration and registers it with the scope's registry, and every other kind wraps the scope in
 * a kind-13 task and returns a DataSource over it.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public final class StateProducer implements Function0 {
    public Scope2 scope;
    public final byte kind;

    public StateProducer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Scope2 scope = this.scope;
        switch (kind) {
            case 0:
                Registration registration = new Registration();
                scope.registry().register(registration);
                return registration;
            default:
                RunnableTask2 owner = new RunnableTask2((byte) 13);
                owner.target = scope;
                VarHandle.storeStoreFence();
                return new DataSource(owner);
        }
    }
}
