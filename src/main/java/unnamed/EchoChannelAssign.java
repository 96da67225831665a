package unnamed;

/** The mapping's "echoChannel": FocusDeckAction under ControlActionParser's name. */
public final class EchoChannelAssign extends FocusDeckAction {
}
