package unnamed;

/** The mapping's "loopDouble": NextStepAction under ControlActionParser's name. */
public final class LoopDoubleAction extends NextStepAction {
}
