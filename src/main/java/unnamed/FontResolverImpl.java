package unnamed;

import android.graphics.Typeface;

/** Resolves typefaces with Android's Typeface.create from the family, weight and style. */
public final class FontResolverImpl implements FontResolver {
    public FontAdapter adapter = new FontAdapter();

    @Override
    public TypefaceResult resolve(TypefaceRequest request) {
        Typeface family = request.family != null && request.family.typeface != null ? request.family.typeface : Typeface.DEFAULT;
        return new ImmutableTypefaceResult(Typeface.create(family, request.weight.weight, request.style == 1));
    }
}
