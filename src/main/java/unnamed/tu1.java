package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import kotlin.ResultKt;

/** Kotlin's Result helpers and compose's Int.sp under one name. */
public final class tu1 {

    public static void k(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }
}
