package unnamed;

/** The paint a canvas draws with: color, brush, stroke and blend settings. */
public interface BrushPaint {
}
