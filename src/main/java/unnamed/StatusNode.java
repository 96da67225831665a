package unnamed;

/** A node with a status; StateStepper kind 1 stops at the first "waiting" one. */
public interface StatusNode {
    Object getStatus();
}
