package unnamed;

/** The actions without parameters under SwitchFunction2's names: the same objects as SimpleAction's. */
public final class CommonActions {
    public static final SimpleAction RESET_ALL = SimpleAction.ECHO_OFF;
    public static final SimpleAction LEVEL = SimpleAction.ECHO_LEVEL;
    public static final SimpleAction SHIFT = SimpleAction.SHIFT;

    private CommonActions() {
    }
}
