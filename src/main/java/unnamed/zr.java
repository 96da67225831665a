package unnamed;

/** A request to the virtual camera manager: open or close. */
public abstract class zr {
}
