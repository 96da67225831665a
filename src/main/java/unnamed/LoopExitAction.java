package unnamed;

/** The mapping's "loopExit": CurrentStepAction under ControlActionParser's name. */
public final class LoopExitAction extends CurrentStepAction {
}
