package unnamed;

import kotlin.jvm.functions.Function1;

/** The alpha of each enter/exit state: the enter fade's alpha before entering, 1 while visible, the exit fade's after exiting. */
public final class SizeMapper implements Function1 {
    public final EnterTransitionImpl enter;
    public final ExitTransitionImpl exit;
    public final SizeTransform sizeTransform;

    public SizeMapper(EnterTransitionImpl enter, ExitTransitionImpl exit, SizeTransform sizeTransform) {
        this.enter = enter;
        this.exit = exit;
        this.sizeTransform = sizeTransform;
    }

    @Override
    public Object invoke(Object state) {
        Fade fade = null;
        if (state == EnterExitState.PreEnter) {
            fade = enter.data.fade;
        } else if (state == EnterExitState.PostExit) {
            fade = exit.data.fade;
        }
        return fade != null ? fade.alpha : 1.0F;
    }
}
