package unnamed;

/**
 * A Beat FX button of a list: kind 0 picks beat length index (BEAT_FX 17) on a press; kind 1 is
 * effect index's button (BEAT_FX parameter index), pressed (1) and released (0): the set's level
 * store runs or stops the effect by the HOLD or TOGGLE mode (LinkManager.applyLevel).
 */
public final class IndexClick extends ClickAction {
    public final byte kind;
    public int index;

    public IndexClick(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final void act(boolean pressed) {
        if (kind == 1) {
            handler.setLevel(CommonUtils.getBeatFxIndex(index), pressed ? 1.0F : 0.0F);
        } else if (pressed) {
            handler.setLevel(CommonUtils.getBeatFxIndex(17), index);
        }
    }
}
