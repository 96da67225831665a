/*
 * Every callback first checks that the gatt it receives is the one GattManager currently holds, so
 * events from a closed or replaced connection are dropped. Setup runs in a fixed order: connect,
 * MTU change, service discovery, descriptor write, and then a GattSession is stored and reported
 * to eventSink. Notifications then mark the session verified and forward packets. Write
 * completions free the session's one-at-a-time write slot.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

/**
 * The scanning phone's GATT client, on the transport's handler: connected, it asks for a larger
 * MTU (the host takes writes of up to 160 bytes), finds the host's service, subscribes to the
 * notify characteristic and then has a GattSession. A session the host has not answered within
 * 10 s is dropped (ReceiverTask kind 3). A lost link scans again after 1 s.
 */
public final class GattCallback extends BluetoothGattCallback {
    public final GattManager owner;

    public GattCallback(GattManager owner) {
        this.owner = owner;
    }

    public boolean isVerified(GattSession session) {
        return session.verified;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        GattManager transport = this.owner;
        if (gatt != transport.gatt) {
            return;
        }
        // A connected state with a failing status is not acted on here. Neither is any state other
        // than disconnected.
        if (newState == BluetoothGatt.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            gatt.requestMtu(185);
            return;
        }
        if (newState != BluetoothGatt.STATE_DISCONNECTED) {
            return;
        }
        // The client is closed and all link state is reset before eventSink hears of the close, so
        // the next connection starts from nothing.
        gatt.close();
        transport.gatt = null;
        GattSession session = transport.session;
        transport.session = null;
        transport.connecting = false;
        transport.ready = false;
        transport.subscribedCharacteristic = null;
        if (session != null) {
            transport.eventSink.onConnectionClosed(session);
        }
        // A retry happens only while the transport is running and not marked connected. The
        // pending timeout is removed first, so only one retry is ever queued.
        if (!transport.connected && transport.running) {
            transport.status = "Couldn't connect, looking again";
            transport.handler.removeCallbacks(transport.timeoutTask);
            transport.handler.postDelayed(transport.timeoutTask, 1000L);
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        if (gatt == owner.gatt) {
            // Discovery starts whatever the MTU status is, so a refused MTU request still
            // continues the setup.
            gatt.discoverServices();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt == owner.gatt ? gatt.getService(GattManager.SERVICE_UUID) : null;
        BluetoothGattCharacteristic notify = service != null ? service.getCharacteristic(GattManager.NOTIFY_CHARACTERISTIC_UUID) : null;
        // The host must offer both the notify and the write characteristics. If either is missing,
        // the link is dropped, and onConnectionStateChange then tears it down.
        if (notify == null || service.getCharacteristic(GattManager.WRITE_CHARACTERISTIC_UUID) == null) {
            gatt.disconnect();
            return;
        }
        // Enabling notifications takes both the local switch and the write of the client config
        // descriptor. The descriptor write's callback finishes the setup.
        gatt.setCharacteristicNotification(notify, true);
        owner.subscribedCharacteristic = notify;
        gatt.writeDescriptor(notify.getDescriptor(GattManager.CLIENT_CONFIG_DESCRIPTOR_UUID), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        GattManager transport = this.owner;
        // If the descriptor write fails, no session is made and nothing further is reported.
        if (gatt != transport.gatt || status != BluetoothGatt.GATT_SUCCESS) {
            return;
        }
        GattSession session = new GattSession(transport, gatt, gatt.getService(GattManager.SERVICE_UUID).getCharacteristic(GattManager.WRITE_CHARACTERISTIC_UUID));
        transport.session = session;
        transport.ready = true;
        transport.connecting = false;
        transport.status = "Linking";
        transport.eventSink.onEndpoint(session);
        ReceiverTask verify = new ReceiverTask((byte) 3);
        verify.first = transport;
        verify.second = session;
        verify.third = gatt;
        transport.handler.postDelayed(verify, 10000L);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        GattSession session = owner.session;
        // Packets from any gatt other than the current session's are dropped. Any notification at
        // all counts as the host having answered.
        if (session != null && session.gatt == gatt) {
            session.verified = true;
            owner.eventSink.onPacket(session, value);
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        GattSession session = owner.session;
        if (session != null && session.gatt == gatt) {
            // The write slot is freed whatever the status is, and then the next queued packet goes
            // out.
            session.writing = false;
            session.writeNext();
        }
    }
}
