/*
 * Abstract subtype of SlotBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSlot extends SlotBase {
}
