package unnamed;

/** The mapping's "press": HoldAction under ControlActionParser's name. */
public final class PressAction extends HoldAction {
}
