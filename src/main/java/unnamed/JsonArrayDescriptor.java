package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

public final class JsonArrayDescriptor implements tb2 {
    public static final JsonArrayDescriptor INSTANCE;
    public static final String SERIAL_NAME;
    public tb delegate;

    static {
        // x41.b must be non-null. The delegate is set and fenced before INSTANCE is published.
        JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
        x41 elementSerializer = x41.a;
        jsonArrayDescriptor.delegate = new tb(Objects.requireNonNull(x41.b));
        VarHandle.storeStoreFence();
        INSTANCE = jsonArrayDescriptor;
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }

    @Override
    public final rx1 a() {
        Objects.requireNonNull(this.delegate);
        return wm2.c;
    }

    @Override
    public final int b(String name) {
        Objects.requireNonNull(name);
        return this.delegate.b(name);
    }

    @Override
    public final String c() {
        return SERIAL_NAME;
    }

    @Override
    public final int d() {
        // Exactly one element is reported, and its name is just the index as text, so 0 gives "0".
        Objects.requireNonNull(this.delegate);
        return 1;
    }

    @Override
    public final String e(int i) {
        Objects.requireNonNull(this.delegate);
        return String.valueOf(i);
    }

    @Override
    public final List getAnnotations() {
        Objects.requireNonNull(this.delegate);
        return nf0.S;
    }

    @Override
    public final boolean f() {
        Objects.requireNonNull(this.delegate);
        return false;
    }

    @Override
    public final boolean h() {
        Objects.requireNonNull(this.delegate);
        return false;
    }

    @Override
    public final List i(int i) {
        // The delegate still gets the index, but its result is dropped and nf0.S is returned
        // instead.
        this.delegate.i(i);
        return nf0.S;
    }

    @Override
    public final tb2 j(int i) {
        return this.delegate.j(i);
    }

    @Override
    public final boolean k(int i) {
        // The delegate sees the index, but every element reports false.
        this.delegate.k(i);
        return false;
    }
}
