package unnamed;

/** A handler type with no members of its own; a ChangeEvent kind (NoopHandler counts as a click). */
public interface EventHandler extends ChangeEvent {
}
