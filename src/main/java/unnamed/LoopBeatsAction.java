package unnamed;

/** The mapping's "loopBeats": DirectValueAction under ControlActionParser's name. */
public final class LoopBeatsAction extends DirectValueAction {
}
