package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 16: the USB transport's state hook; the accessory going away stops the transport. */
public final class TransportHook implements Function0 {
    public final byte kind;
    public UsbTransport target;

    public TransportHook(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        target.stop();
        return Unit.INSTANCE;
    }
}
