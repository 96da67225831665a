package unnamed;

/** Kotlin's collection-size helper, under the name the code uses. */
public abstract class IterableSizes {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return IterableUtils.sizeOrDefault(items, defaultSize);
    }
}
