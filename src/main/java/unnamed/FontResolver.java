package unnamed;

/** Resolves a typeface request. */
public interface FontResolver {
    TypefaceResult resolve(TypefaceRequest request);
}
