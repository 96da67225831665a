package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The host screen's settings sheet (kind 4) for the set's controller T: this device's name in the
 * set.
 */
public final class SettingsSheetContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public SetHandoverController T;

    public SettingsSheetContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        TextViews.text("This device", null, ThemeColors.f, TextUnits.sp(20), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        TextViews.text(T.getDeviceId(), null, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        update(composer);
        return Unit.INSTANCE;
    }

    /**
     * The update UpdateManager holds, if any: its state's text and, while it is available (or
     * failed and can be asked for again) or ready to install, a button running DispatchTask kind 5.
     */
    private static void update(Composer composer) {
        Resolvable state = UpdateManager.getState();
        UpdateInfo info = state.getSource();
        if (info == null) {
            composer.startReplaceGroup(-1502114840);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1502114841);
        boolean ready = state instanceof InstallReadyState;
        String text = state instanceof ErrorState ? ((ErrorState) state).message
                : ready ? "Tessera " + info.versionName + " is ready to install."
                : state instanceof CheckingState ? "Tessera " + info.versionName + " is available."
                : "Updating Tessera to " + info.versionName + "\u2026";
        TextViews.text(text, null, ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0, 0, 0);
        if (ready || !state.isResolved()) {
            DispatchTask action = new DispatchTask((byte) 5);
            action.first = state;
            action.second = composer.consume(Locals.CONTEXT);
            action.third = info;
            Function2<Composer, Integer, Unit> label = (c, f) -> {
                TextViews.text(ready ? "Install" : "Update", null, ThemeColors.f, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 1, null, c, 0, 0, 0);
                return Unit.INSTANCE;
            };
            lu.d(action, null, true, null, null, null, label, composer, 0);
        }
        composer.endReplaceGroup();
    }
}
