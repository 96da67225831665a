package unnamed;

/** The states of an enter/exit transition: before entering, shown, and after exiting. */
public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
