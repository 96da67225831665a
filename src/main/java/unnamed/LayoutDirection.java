package unnamed;

/** Left-to-right or right-to-left, as drawing and arrangement read it. */
public enum LayoutDirection {
    Ltr,
    Rtl;
}
