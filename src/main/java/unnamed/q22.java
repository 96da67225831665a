package unnamed;

/** Kotlin's Ref.ObjectRef under its renamed name: a variable a lambda writes to. */
public final class q22 {
    public Object T;
}
