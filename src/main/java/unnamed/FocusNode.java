package unnamed;

/** A node a focus search visits (StateStepper kind 0 keeps the one it meets). */
public interface FocusNode {
}
