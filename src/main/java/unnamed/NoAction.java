package unnamed;

/** An input that does nothing. */
public class NoAction extends AbstractPad {
}
