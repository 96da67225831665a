package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the host screen's sound sheet (kind 23): its shown flag U becomes false. T is the set's
 * controller the sheet was opened for.
 */
public final class SheetDismissAction implements Function0<Unit> {
    public final byte kind;
    public SetHandoverController T;
    public MutableState U;

    public SheetDismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        U.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
