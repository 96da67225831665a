/*
 * An AbstractPad subclass that adds one mutable long field, expiryTime.
 */
package unnamed;

public final class DelayedTaskNode extends AbstractPad {
    public long expiryTime;
}
