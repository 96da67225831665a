/*
 * Gives a single float through getUnspecifiedSize, with the value left to implementers.
 */
package unnamed;

public interface SizeSource {
    float getUnspecifiedSize();
}
