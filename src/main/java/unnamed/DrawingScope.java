package unnamed;

/**
 * What a node draws on around its own content: a DrawScope that can draw the content (the
 * node's children) between what it draws before and after.
 */
public interface DrawingScope extends DrawScope {
    void drawContent();

    default int roundToPx(float dp) {
        return Math.round(toPx(dp));
    }
}
