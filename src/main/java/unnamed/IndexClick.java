package unnamed;

/**
 * A Beat FX button of a list, as CommonUtils.BeatFxControls builds it: the first commit's
 * SoundToggleHandler of the same kind does the work. Kind 0 picks beat length index (BEAT_FX 17)
 * on a press; kind 1 is effect index's button (BEAT_FX parameter index), pressed (1) and released
 * (0): the set's level store runs or stops the effect by the HOLD or TOGGLE mode
 * (LinkManager.applyLevel).
 */
public final class IndexClick extends ClickAction {
    public final byte kind;
    public int index;

    public IndexClick(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final void act(boolean pressed) {
        SoundToggleHandler toggle = new SoundToggleHandler(kind);
        toggle.soundController = handler.controls;
        toggle.soundId = index;
        toggle.invoke(pressed);
    }
}
