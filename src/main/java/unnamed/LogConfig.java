package unnamed;

public final class LogConfig {
    /**
     * Clips the content to the shape; a background after it takes the shape's corners.
     */
    public static Chainable clip(Chainable modifier, ShapeHolder shape) {
        return modifier.then(new ModifierElement(14, shape.radius));
    }
}
