package unnamed;

/** The four span styles of a link: normal, focused, hovered and pressed. */
public final class LinkStyles {
    public SpanSettings style;
    public SpanSettings focusedStyle;
    public SpanSettings hoveredStyle;
    public SpanSettings pressedStyle;
}
