package unnamed;

/**
 * What the waveform's gestures give: the dragged fraction (null while not dragging), the
 * modifier that takes the gestures, and the span shown (null for the default).
 */
public final class TransformHolder {
    public final Object first;
    public final Object second;
    public final Object third;

    public TransformHolder(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
