package unnamed;

/** The view that hosts composition as its nodes see it: C maps a screen position to its own, and it plays sound effects. */
public interface b5 {
    /** The position (x and y float bits in one long) on screen, in this view's coordinates. */
    long C(long screenPosition);

    void playSoundEffect(int soundConstant);
}
