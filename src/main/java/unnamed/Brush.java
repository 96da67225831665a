package unnamed;

/** What a shape is filled or stroked with: a solid color or a shader. */
public abstract class Brush {
}
