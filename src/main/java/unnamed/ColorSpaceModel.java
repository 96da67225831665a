package unnamed;

/**
 * A colour space as ColorTransform converts through it: its packed colour model, and its
 * conversions to and from XYZ.
 */
public abstract class ColorSpaceModel {
    public final long model;

    public ColorSpaceModel(long model) {
        this.model = model;
    }

    /** x and y of the colour's XYZ, packed as two float bit patterns, x in the high 32 bits. */
    public abstract long toXy(float r, float g, float b);

    /** z of the colour's XYZ. */
    public abstract float toZ(float r, float g, float b);

    /** The colour of this XYZ and alpha as a packed colour in colorSpace. */
    public abstract long fromXyz(float x, float y, float z, float a, ColorSpaceModel colorSpace);
}
