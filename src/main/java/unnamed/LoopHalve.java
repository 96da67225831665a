package unnamed;

/** The mapping's "loopHalve": PreviousStepAction under ControlActionParser's name. */
public final class LoopHalve extends PreviousStepAction {
}
