package unnamed;

/**
 * A color space as a packed color names it: its index in ColorSpaces.colorSpaces and its name,
 * with its conversions to and from XYZ (ColorSpaceModel). RgbColorSpace is the kind the program
 * has.
 */
public abstract class ColorSpace extends ColorSpaceModel {
    public final String name;
    public final int id;
    /** The id under the name ComposeUtils' color packing reads. */
    public final int c;

    public ColorSpace(String name, long model, int id) {
        super(model);
        this.name = name;
        this.id = id;
        this.c = id;
    }

    /** Whether this is sRGB, whose colors pack as 8-bit ARGB. */
    public boolean c() {
        return id == 0;
    }

    /** The largest value of component i (0 red, 1 green, 2 blue). */
    public float a(int component) {
        return 1.0f;
    }

    /** The smallest value of component i. */
    public float b(int component) {
        return 0.0f;
    }
}
