/*
 * Singleton serial descriptor under the name kotlinx.serialization.json.JsonArray. Element index,
 * element descriptor and the per-element annotation and optional calls go to a delegate built over
 * JsonElementSerializer's descriptor. The remaining answers are fixed: kind wm2.c, one element,
 * index-based names, the shared nf0.S list as annotations, and neither nullable nor inline. Most
 * fixed answers still call requireNonNull on delegate, so they throw NullPointerException while
 * delegate is null.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.ArrayListClassDesc;
import kotlinx.serialization.json.JsonElementSerializer;

public final class JsonArrayDescriptor implements SerialDescriptor {
    public static final JsonArrayDescriptor INSTANCE;
    public static final String SERIAL_NAME;
    public SerialDescriptor delegate;

    static {
        // The delegate (a list of JSON elements) is set and fenced before INSTANCE is published.
        JsonArrayDescriptor jsonArrayDescriptor = new JsonArrayDescriptor();
        x41 elementSerializer = x41.a;
        jsonArrayDescriptor.delegate = new ArrayListClassDesc(JsonElementSerializer.INSTANCE.getDescriptor());
        VarHandle.storeStoreFence();
        INSTANCE = jsonArrayDescriptor;
        SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
    }

    @Override
    public final SerialKind getKind() {
        Objects.requireNonNull(this.delegate);
        return wm2.c;
    }

    @Override
    public final int getElementIndex(String name) {
        Objects.requireNonNull(name);
        return this.delegate.getElementIndex(name);
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final int getElementsCount() {
        Objects.requireNonNull(this.delegate);
        // Reports one element whatever the array length; names come from the index instead.
        return 1;
    }

    @Override
    public final String getElementName(int i) {
        Objects.requireNonNull(this.delegate);
        // Names are the decimal index, so element 3 is named "3".
        return String.valueOf(i);
    }

    @Override
    public final List getAnnotations() {
        Objects.requireNonNull(this.delegate);
        return nf0.S;
    }

    @Override
    public final boolean isNullable() {
        Objects.requireNonNull(this.delegate);
        return false;
    }

    @Override
    public final boolean isInline() {
        Objects.requireNonNull(this.delegate);
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate call runs but its result is discarded; the shared nf0.S list is returned
        // instead.
        this.delegate.getElementAnnotations(i);
        return nf0.S;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate's answer is dropped, so no element is ever reported optional.
        this.delegate.isElementOptional(i);
        return false;
    }
}
