package unnamed;

/** The window's size (PolicyKind.getWindowSize); its method joins once u43 and OutputType exist. */
public interface WindowSizeCalculator {
}
