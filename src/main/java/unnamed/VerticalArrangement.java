package unnamed;

/**
 * How children are spread along a row or column: packed from the start with a fixed gap in dp.
 */
public class VerticalArrangement {
    public final float spacing;

    public VerticalArrangement(float spacing) {
        this.spacing = spacing;
    }
}
