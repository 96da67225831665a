package unnamed;

/** Places children of the given sizes along one axis, writing their positions. */
public interface ArrangementStrategy {
    void arrange(LayoutMeasureScope scope, int totalSize, int[] sizes, LayoutDirection direction, int[] positions);
}
