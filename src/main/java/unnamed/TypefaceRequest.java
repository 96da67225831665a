package unnamed;

/** A typeface request: family, weight, style (0 normal, 1 italic), synthesis flags and the platform's resource loader key. */
public final class TypefaceRequest {
    public final FontFamilyRef family;
    public final FontWeightValue weight;
    public final int style;
    public final int synthesis;
    public final Object resourceLoaderKey;

    public TypefaceRequest(FontFamilyRef family, FontWeightValue weight, int style, int synthesis, Object resourceLoaderKey) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.resourceLoaderKey = resourceLoaderKey;
    }
}
