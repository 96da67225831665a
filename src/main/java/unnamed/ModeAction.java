package unnamed;

/** The mapping's "mode": SelectAction under ControlActionParser's name. */
public final class ModeAction extends SelectAction {
}
