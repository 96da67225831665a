package unnamed;

/**
 * Children packed from the start with a fixed gap in dp (LayoutDsl.spacedBy).
 */
public final class SpacedArrangement extends VerticalArrangement {
    public SpacedArrangement(float spacing) {
        super(spacing);
    }
}
