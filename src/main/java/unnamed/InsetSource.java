package unnamed;

/** Insets by side, in pixels; left and right depend on the layout direction. */
public interface InsetSource {
    int getLeft(LayoutScope scope, LayoutDirection direction);

    int getTop(LayoutScope scope);

    int getRight(LayoutScope scope, LayoutDirection direction);

    int getBottom(LayoutScope scope);
}
