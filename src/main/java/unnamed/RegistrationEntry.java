package unnamed;

import kotlin.jvm.functions.Function1;

/** What an effect registers with its registrar: the target (a node holder, kind 1, or a listener target, kind 0), its holder and the callback. */
public final class RegistrationEntry {
    public final byte kind;
    public Object target;
    public ConfigHolder holder;
    public Function1 callback;

    public RegistrationEntry(byte kind) {
        this.kind = kind;
    }
}
