/*
 * Single-argument function with three behaviours picked by kind and shared as three instances.
 * NOOP ignores its Signal, RESULT maps Boolean false to the unspecified boxed color and an Integer
 * to a color, and ERROR_LOGGER logs surface setup failures under the CXCP tag. Each returns Unit
 * except RESULT.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class SurfaceCallbacks implements Function1 {
    public static final SurfaceCallbacks NOOP = new SurfaceCallbacks((byte) 0);
    public static final SurfaceCallbacks RESULT = new SurfaceCallbacks((byte) 1);
    public static final SurfaceCallbacks ERROR_LOGGER = new SurfaceCallbacks((byte) 2);
    public final byte kind;

    public SurfaceCallbacks(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Signal signal = (Signal) obj;
                return unit;
            case 1:
                ColorValue result;
                if (Objects2.areEqual(obj, Boolean.FALSE)) {
                    result = ColorValue.box(ColorValue.UNSPECIFIED);
                } else {
                    obj.getClass();
                    // The int goes into the high 32 bits, e.g. 5 becomes 5L << 32; an argument
                    // that is neither false nor an Integer fails this cast.
                    result = ColorValue.box(((long) ((Integer) obj).intValue()) << 32);
                }
                return result;
            default:
                Throwable th = (Throwable) obj;
                // Null throwables and CancellationException are not logged, and logging also needs
                // the tag to be loggable at the level checked.
                if (th != null && !(th instanceof CancellationException) && FlowOps.isLoggable("CXCP", 6)) {
                    Log.e("CXCP", "Surface setup error!", th);
                }
                return unit;
        }
    }
}
