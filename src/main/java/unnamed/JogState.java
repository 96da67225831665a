package unnamed;

/** The mapping's "jog": EncoderAction under ControlActionParser's name. */
public final class JogState extends EncoderAction {
}
