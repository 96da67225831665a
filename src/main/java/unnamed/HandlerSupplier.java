/*
 * Runs the supplied $get action in a way chosen by $id: ids 0, 1 and 3 run it and return true, id
 * 2 clamps its numeric result into the range 0 to 1, and any other id returns its result as a
 * Handler.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import android.os.Handler;

public final class HandlerSupplier
implements Function0 {
    public Function0 $get;
    public final byte $id;

    public HandlerSupplier(byte b) {
        this.$id = b;
    }

    @Override
    public final Object invoke() {
        byte id = this.$id;
        Function0 action = this.$get;
        switch (id) {
            case 0: {
                action.invoke();
                return Boolean.TRUE;
            }
            case 1: {
                action.invoke();
                return Boolean.TRUE;
            }
            case 2: {
                // For example 1.4 becomes 1.0 and -0.2 becomes 0.0.
                float f = ((Number)action.invoke()).floatValue();
                if (f < 0.0f) {
                    f = 0.0f;
                }
                return f > 1.0f ? 1.0f : f;
            }
            case 3: {
                action.invoke();
                return Boolean.TRUE;
            }
            default: {
                return (Handler)action.invoke();
            }
        }
    }
}
