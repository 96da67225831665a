/*
 * Three shared instances with no state of their own, told apart by identity.
 */
package unnamed;

/** Actions without parameters. */
public final class SimpleAction extends AbstractPad {
    public static final SimpleAction ECHO_OFF = new SimpleAction();
    public static final SimpleAction ECHO_LEVEL = new SimpleAction();
    public static final SimpleAction SHIFT = new SimpleAction();
}
