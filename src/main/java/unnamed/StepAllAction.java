package unnamed;

/** Steps the echo division of the focused deck, or of every deck, by amount. */
public class StepAllAction extends AbstractPad {
    public int amount;
}
