package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composables of the host screen that hold only the set's controller T: kind 0 is the header card's
 * content (the guests let in), kinds 1, 2 and 3 recompose renderHeader, renderDeviceList and
 * renderSettings.
 */
public final class SettingsEffect implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public SetHandoverController T;

    public SettingsEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0:
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ComposeUtils.renderDeviceList(T, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ComposeUtils.renderHeader(T, composer, ExactValue.of(1));
                break;
            case 2:
                ComposeUtils.renderDeviceList(T, composer, ExactValue.of(1));
                break;
            default:
                ComposeUtils.renderSettings(T, composer, ExactValue.of(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
