package unnamed;

/** Kotlin's hash map capacity for an expected size, under the name the code uses. */
public abstract class MapCapacity {
    public static int mapCapacity(int expectedSize) {
        return MapUtils.mapCapacity(expectedSize);
    }
}
