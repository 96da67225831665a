package unnamed;

/** Places children along a row (PolicyKind.arrangeHorizontal). */
public interface HorizontalArranger {
    void arrangeHorizontal(DensityInfo layoutDirection, int total, int[] childrenSize, LayoutDirection result, int[] children);
}
