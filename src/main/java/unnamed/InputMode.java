package unnamed;

/**
 * Who moves a scroll or drag: the program itself, the user, or something that keeps the user out
 * until it ends.
 */
public enum InputMode {
    Default,
    UserInput,
    PreventUserInput
}
