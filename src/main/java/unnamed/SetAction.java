package unnamed;

/** The mapping's "set": SetValueAction under ControlActionParser's name. */
public final class SetAction extends SetValueAction {
}
