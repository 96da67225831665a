/*
 * Gives access to a FrameUpdater, its empty value, through one getter.
 */
package unnamed;

public interface EmptyValueSource {
    FrameUpdater getEmptyValue();
}
