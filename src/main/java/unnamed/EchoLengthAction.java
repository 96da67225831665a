package unnamed;

/** The mapping's "echoLength": StepAllAction under ControlActionParser's name. */
public final class EchoLengthAction extends StepAllAction {
}
