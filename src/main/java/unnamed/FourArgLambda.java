/*
 * Function reference with four arguments that forwards them to a method on the bound receiver:
 * mode 0 sets a level through SetHandoverController's group, and any other mode calls
 * SessionHost.setVolume. The first three arguments are unboxed to int, float and boolean, the
 * fourth is cast to Long, and both branches return Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FourArgLambda extends FunctionReferenceImpl implements Function4 {
    public final byte mode;

    public FourArgLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object trackId, Object speed, Object ramp, Object timeMs) {
        Unit unit = Unit.INSTANCE;
        Object t = this.receiver;
        switch (mode) {
            case 0:
                // A null or wrongly typed argument fails here with NullPointerException or
                // ClassCastException before the receiver is called; a null timeMs passes the Long
                // cast and reaches the receiver as null.
                int index = ((Number) trackId).intValue();
                float level = ((Number) speed).floatValue();
                boolean choice = ((Boolean) ramp).booleanValue();
                // The controller's level store (its group), as CommandTask 21 reads its peers.
                ((SetHandoverController) t).getGroup().setLevel(index, level, choice, (Long) timeMs);
                return unit;
            default:
                int slot = ((Number) trackId).intValue();
                float amp = ((Number) speed).floatValue();
                boolean alt = ((Boolean) ramp).booleanValue();
                ((SessionHost) t).setVolume(slot, amp, alt, (Long) timeMs);
                return unit;
        }
    }
}
