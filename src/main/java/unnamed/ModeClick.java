package unnamed;

/**
 * HOLD (kind 0) or TOGGLE (kind 1): a press sets the Beat FX mode, BEAT_FX 18, to 1 or 0. The
 * first commit's TorchSwitch of the same kind does the work (at once, as the Beat FX buttons).
 */
public final class ModeClick extends ClickAction {
    public final byte kind;

    public ModeClick(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final void act(boolean pressed) {
        TorchSwitch mode = new TorchSwitch(kind);
        mode.controller = handler.controls;
        mode.invoke(pressed);
    }
}
