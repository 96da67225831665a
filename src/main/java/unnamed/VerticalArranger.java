package unnamed;

/** Places children down a column (PolicyKind.arrangeVertical). */
public interface VerticalArranger {
    void arrangeVertical(int total, DensityInfo layoutDirection, int[] childrenSize, int[] children);
}
