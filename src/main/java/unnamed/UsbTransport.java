package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The USB accessory link as one transport of a set, and the endpoint its packets come from.
 * While started, UsbBridge hands it type-4 packets and state changes.
 */
public final class UsbTransport extends PendingItem implements Endpoint {
    public PacketListener callback;
    public byte[] hostId;
    public Function0 hook;
    /** UsbBridge's state listener while started: runs hook once the bridge has no session (the cable is gone). */
    private final Function0 onState = () -> {
        if (!UsbBridge.isConnected()) {
            hook.invoke();
        }
        return Unit.INSTANCE;
    };

    public UsbTransport() {
    }

    public UsbTransport(ConnectionType type) {
        super(type);
    }

    @Override
    public void start() {
        UsbBridge.packetListener = this.callback;
        UsbBridge.stateListener = this.onState;
    }

    @Override
    public void stop() {
        UsbBridge.INSTANCE.removeListeners(this.callback, this.onState);
    }

    @Override
    public boolean send(byte[] data) {
        return UsbBridge.sendPacket(4, data);
    }

    @Override
    public ConnectionType getType() {
        return this.type;
    }

    @Override
    public Integer getRelayId() {
        return null;
    }
}
