package unnamed;

/** Arrangement helpers under the name PolicyKind calls them by. */
public final class ArrangementUtils {
    private ArrangementUtils() {
    }

    public static void arrangeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        ComposeUtils.arrangeCentered(totalSize, sizes, outPositions, reverse);
    }
}
