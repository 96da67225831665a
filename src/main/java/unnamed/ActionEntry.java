package unnamed;

/** A semantics action: its label for accessibility services and what it does. */
public final class ActionEntry {
    public String label;
    public Object action;
}
