/*
 * Four-argument callback that resolves a Typeface from a font family, weight, style and synthesis
 * setting through the owner's resolver. The weight is adapted first and a request is then
 * resolved; an immutable result is unwrapped directly, while any other result is also recorded,
 * with its current value, at the head of the owner's parentNode chain.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.invoke.VarHandle;

public final class TypefaceLoader implements QuadCallback {
    public FontHost owner;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        FontHost owner = this.owner;
        FontFamilyRef family = (FontFamilyRef) p1;
        FontWeightValue weight = (FontWeightValue) p2;
        StyleValue style = (StyleValue) p3;
        SynthesisValue synthesis = (SynthesisValue) p4;
        // The resolver kept in lineBreaker must be a FontResolverImpl, or the cast below fails.
        FontResolver resolverBase = owner.lineBreaker;
        int styleValue = style.value;
        int synthesisValue = synthesis.value;
        FontResolverImpl resolver = (FontResolverImpl) resolverBase;
        FontAdapter adapter = resolver.adapter;
        adapter.getClass();
        FontWeightValue adaptedWeight = adapter.adapt(weight);
        TypefaceResult result = resolver.resolve(new TypefaceRequest(family, adaptedWeight, styleValue, synthesisValue, null));
        if (!(result instanceof ImmutableTypefaceResult)) {
            Object marker = TransformHolder.EMPTY;
            TransformHolder previous = owner.parentNode;
            TransformHolder holder = new TransformHolder((byte) 27, false);
            holder.first = result;
            holder.second = previous;
            Object value = result.getValue();
            holder.third = value;
            VarHandle.storeStoreFence();
            // The fence keeps the holder's field stores ahead of this store, which makes the
            // holder the new chain head linked through second to the previous head.
            owner.parentNode = holder;
            value.getClass();
            // A null value throws NullPointerException at getClass before the cast.
            return (Typeface) value;
        }
        Object value = ((ImmutableTypefaceResult) result).value;
        value.getClass();
        return (Typeface) value;
    }
}
