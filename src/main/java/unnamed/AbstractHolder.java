/*
 * Abstract subtype of DpSizeConverter that adds no members.
 */
package unnamed;

public abstract class AbstractHolder extends DpSizeConverter {
}
