package unnamed;

/**
 * HOLD (kind 0) or TOGGLE (kind 1): a press sets the Beat FX mode, BEAT_FX 18, to 1 or 0.
 */
public final class ModeClick extends ClickAction {
    public final byte kind;

    public ModeClick(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final void act(boolean pressed) {
        if (pressed) {
            handler.setLevel(CommonUtils.getBeatFxIndex(18), kind == 0 ? 1.0F : 0.0F);
        }
    }
}
