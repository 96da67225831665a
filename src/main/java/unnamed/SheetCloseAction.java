package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes one of the host screen's sheets (kind 8 the devices sheet, kind 3 the settings sheet):
 * its shown flag T becomes false.
 */
public final class SheetCloseAction implements Function0<Unit> {
    public final byte kind;
    public MutableState T;

    public SheetCloseAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        T.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
