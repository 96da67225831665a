package unnamed;

/** A renamed library interface that ResourceBridge implements; its members are not joined yet. */
public interface ia {
}
