package unnamed;

/** A color space as a packed color names it: its index in ColorSpaces.colorSpaces and its name. */
public class ColorSpace {
    public final String name;
    public final int id;

    public ColorSpace(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
