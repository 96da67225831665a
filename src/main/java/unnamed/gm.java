package unnamed;

import kotlin.jvm.internal.Reflection;

/**
 * A callable reference (kotlin's CallableReference): S the resolved callable, computed by e()
 * once; T the bound receiver; U the owner class; V the name; W the signature; X whether the owner
 * is a top-level package.
 */
public abstract class gm implements u51 {
    public u51 S;
    public final Object T;
    public final Class U;
    public final String V;
    public final String W;
    public final boolean X;

    public gm(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.T = receiver;
        this.U = owner;
        this.V = name;
        this.W = signature;
        this.X = isTopLevel;
    }

    /** Resolves the callable this reference names. */
    public abstract u51 e();

    /** The owner: its package when top-level, else its class. */
    public Object g() {
        if (U == null) {
            return null;
        }
        return X ? Reflection.getOrCreateKotlinPackage(U) : Reflection.getOrCreateKotlinClass(U);
    }
}
