/*
 * The two layout directions, vertical and horizontal, with no data of their own.
 */
package unnamed;

public enum Orientation {
    Vertical,
    Horizontal;
}
