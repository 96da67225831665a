/*
 * Runs one Bluetooth LE link, either as a peripheral hosting a GATT service or as a central
 * scanning for that service; the advertising flag picks the role once. start registers an
 * adapter-state receiver and posts an AdvertiseTask, and stop posts another one. Both go onto the
 * dedicated HandlerThread, so setup and teardown run on its looper. beginTransport checks the
 * adapter, permissions and power before calling startGattServer or startScan. stopTransport undoes
 * both sides and reports dropped peers to the PacketListener. The status field, which is not
 * declared here, carries each outcome as user-facing text.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelUuid;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth LE transport. When advertising it runs a GATT server with a
 * write and a notify characteristic; otherwise it scans for the host's
 * service. Work is posted to its own handler thread.
 */
public final class GattManager extends PendingItem {

    /**
     * Used both as the hosted service and as the scan filter, so both roles must share this value.
     */
    public static final UUID SERVICE_UUID =
        UUID.fromString("7e55e7a0-0d1c-4f6b-9b52-6a1f0c7e5d10");
    public static final UUID WRITE_CHARACTERISTIC_UUID =
        UUID.fromString("7e55e7a1-0d1c-4f6b-9b52-6a1f0c7e5d10");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID =
        UUID.fromString("7e55e7a2-0d1c-4f6b-9b52-6a1f0c7e5d10");
    /**
     * Client configuration descriptor, which a central writes to in order to subscribe to
     * notifications.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID =
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final Context context;
    public final PacketListener eventSink;
    public final byte[] publicKey;
    /**
     * Fixed at construction: true selects the GATT server path and the advertise permissions, and
     * false selects scanning.
     */
    public final boolean advertising;
    /**
     * Started in the constructor, and its looper backs handler, so posted tasks and the state
     * receiver run on this thread.
     */
    public final HandlerThread handlerThread;
    public final GattHandler handler;

    public final BluetoothManager bluetoothManager;
    /**
     * Null when the device has no Bluetooth service, and beginTransport reports that instead of
     * starting.
     */
    public final BluetoothAdapter bluetoothAdapter;
    public final StateReceiver stateReceiver;

    /**
     * Set just before a server or scan is started, and cleared by stopTransport or by a failed
     * server open; beginTransport does nothing while it is true.
     */
    public boolean running;

    public AdvertiseSession advertiser;
    /**
     * Values are PeerConnection objects; stopTransport reports each one to eventSink and then
     * clears the map.
     */
    public final HashMap connections;
    public BluetoothGatt gatt;
    public BluetoothGattServer gattServer;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic subscribedCharacteristic;
    public final AdvertiseCallbackImpl advertiseCallback;
    public final GattServerCallbackImpl gattServerCallback;
    public final HashMap buffers;
    public boolean connected;
    public boolean ready;
    public final ScanCallbackImpl scanCallback;
    public final AdvertiseTask timeoutTask;
    public final GattCallback gattCallback;
    /** Scanning side: the link to the host being opened or open, the devices skipped until a time, and a connect in progress. */
    public GattSession session;
    public final HashMap blockedUntil = new HashMap();
    public boolean connecting;

    public GattManager(Context context, PacketListener eventSink, byte[] publicKey, boolean advertising) {
        super(ConnectionType.BLUETOOTH);
        this.context = context;
        this.eventSink = eventSink;
        this.publicKey = publicKey;
        this.advertising = advertising;
        HandlerThread tHread = new HandlerThread("tessera-ble");
        tHread.start();
        this.handlerThread = tHread;
        Looper looper = tHread.getLooper();
        // The handler's message callback and the timeout task both hold this manager, and the
        // fences make their owner field visible before they are handed to another thread.
        CallbackAdapter messageCallback = new CallbackAdapter((byte) 12);
        messageCallback.owner = this;
        VarHandle.storeStoreFence();
        GattHandler gattHandler = new GattHandler(looper);
        gattHandler.callback = messageCallback;
        VarHandle.storeStoreFence();
        this.handler = gattHandler;
        // getSystemService can return null, so the adapter lookup on the next lines is guarded.
        this.bluetoothManager = context.getSystemService(BluetoothManager.class);
        BluetoothManager bluetoothManager = this.bluetoothManager;
        this.bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        this.stateReceiver = new StateReceiver(this, (byte) 1);
        this.connections = new HashMap();
        this.advertiseCallback = new AdvertiseCallbackImpl(this);
        this.gattServerCallback = new GattServerCallbackImpl(this);
        this.buffers = new HashMap();
        this.scanCallback = new ScanCallbackImpl(this);
        AdvertiseTask timeout = new AdvertiseTask((byte) 0);
        timeout.owner = this;
        VarHandle.storeStoreFence();
        this.timeoutTask = timeout;
        this.gattCallback = new GattCallback(this);
    }

    @Override
    public final void start() {
        IntentFilter stateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Passing handler makes state broadcasts run on the same thread as the posted transport
        // work, so the two never run at the same time.
        this.context.registerReceiver(this.stateReceiver, stateFilter, null, this.handler);
        AdvertiseTask startTask = new AdvertiseTask((byte) 2);
        startTask.owner = this;
        VarHandle.storeStoreFence();
        // Start work is posted rather than run inline, so start returns without touching the
        // adapter on the caller's thread.
        handler.post(startTask);
    }

    @Override
    public final void stop() {
        AdvertiseTask stopTask = new AdvertiseTask((byte) 1);
        stopTask.owner = this;
        VarHandle.storeStoreFence();
        // Teardown likewise runs on the handler thread.
        handler.post(stopTask);
    }

    /**
     * Nothing happens while connected or already running, so repeated calls do not open a second
     * server or scan.
     */
    public final void beginTransport() {
        List arrayList;
        if (this.connected || this.running) {
            return;
        }
        try {
            // Advertising needs the advertise and connect permissions, and scanning needs the scan
            // and connect permissions.
            if (this.advertising) {
                arrayList = CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"});
            } else {
                arrayList = CollectionsKt.listOf(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"});
            }
            // Checked before the permissions, so a device without Bluetooth reports that first.
            if (this.bluetoothAdapter == null) {
                status = "Not supported on this device";
                return;
            }
            // The first permission not granted ends the attempt with a permission status, and
            // running stays false.
            if (!arrayList.isEmpty()) {
                for (Object permission : arrayList) {
                    if (this.context.checkSelfPermission((String) permission) != 0) {
                        status = "Needs the nearby devices permission";
                        return;
                    }
                }
            }
            // With Bluetooth off nothing starts and running stays false.
            if (!this.bluetoothAdapter.isEnabled()) {
                status = "Bluetooth is off";
                return;
            }
            if (this.advertising) {
                // running is set before the start call, so startGattServer can clear it again if
                // the server fails to open.
                this.running = true;
                startGattServer();
            } else {
                this.running = true;
                startScan();
            }
        } catch (SecurityException e) {
            status = "Needs the nearby devices permission";
        }
    }

    public final void startScan() {
        BluetoothLeScanner bluetoothLeScanner;
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        // getBluetoothLeScanner can return null, for example while the adapter is off, so both
        // lookups are guarded.
        if (bluetoothAdapter == null || (bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner()) == null) {
            status = "Can't scan on this device";
            return;
        }
        // Only advertisements that carry SERVICE_UUID reach scanCallback.
        ScanFilter build = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(SERVICE_UUID)).build();
        ScanSettings build2 = new ScanSettings.Builder().setScanMode(2).build();
        bluetoothLeScanner.startScan(CollectionsKt.listOf(build), build2, this.scanCallback);
        status = "Looking for the host";
    }

    public final void startGattServer() {
        // openGattServer returns null on failure, and running is then cleared so beginTransport
        // can try again.
        BluetoothGattServer openGattServer = this.bluetoothManager.openGattServer(this.context, this.gattServerCallback);
        if (openGattServer == null) {
            this.running = false;
            status = "Couldn't start Bluetooth";
            return;
        }
        this.gattServer = openGattServer;
        BluetoothGattService bluetoothGattService = new BluetoothGattService(SERVICE_UUID, 0);
        bluetoothGattService.addCharacteristic(new BluetoothGattCharacteristic(WRITE_CHARACTERISTIC_UUID, 4, 16));
        BluetoothGattCharacteristic bluetoothGattCharacteristic = new BluetoothGattCharacteristic(NOTIFY_CHARACTERISTIC_UUID, 16, 1);
        // The notify characteristic carries the client configuration descriptor and is kept in
        // notifyCharacteristic so other code can reach it.
        bluetoothGattCharacteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID, 17));
        bluetoothGattService.addCharacteristic(bluetoothGattCharacteristic);
        this.notifyCharacteristic = bluetoothGattCharacteristic;
        // addService completes asynchronously, and its result arrives through gattServerCallback.
        openGattServer.addService(bluetoothGattService);
    }

    /**
     * Stops advertising and scanning, closes both GATT ends, tells the
     * listener about every dropped connection and sets the status.
     */
    public final void stopTransport(String str) {
        PacketListener packetListener = this.eventSink;
        HashMap hashMap = this.connections;
        BluetoothAdapter bluetoothAdapter = this.bluetoothAdapter;
        // Cleared first, so beginTransport can run again after teardown.
        this.running = false;
        // Drops any pending timeoutTask so it cannot fire after teardown.
        this.handler.removeCallbacks(this.timeoutTask);
        if (bluetoothAdapter != null) {
            // Each platform call is wrapped on its own, so one failure does not skip the remaining
            // cleanup; the failure is wrapped by createFailure and discarded.
            try {
                BluetoothLeAdvertiser bluetoothLeAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
                if (bluetoothLeAdvertiser != null) {
                    bluetoothLeAdvertiser.stopAdvertising(this.advertiseCallback);
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        if (bluetoothAdapter != null) {
            try {
                BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                if (bluetoothLeScanner != null) {
                    bluetoothLeScanner.stopScan(this.scanCallback);
                }
            } catch (Throwable th2) {
                ResultKt.createFailure(th2);
            }
        }
        try {
            BluetoothGattServer bluetoothGattServer = this.gattServer;
            if (bluetoothGattServer != null) {
                bluetoothGattServer.close();
            }
        } catch (Throwable th3) {
            ResultKt.createFailure(th3);
        }
        this.gattServer = null;
        // The listener hears about each peer after the server is closed and before the map is
        // cleared.
        for (Object connection : hashMap.values()) {
            packetListener.onConnectionClosed((PeerConnection) connection);
        }
        hashMap.clear();
        try {
            BluetoothGatt bluetoothGatt = this.gatt;
            if (bluetoothGatt != null) {
                bluetoothGatt.close();
            }
        } catch (Throwable th4) {
            ResultKt.createFailure(th4);
        }
        this.gatt = null;
        // The advertising session, if there is one, is also reported as closed.
        AdvertiseSession advertiseSession = this.advertiser;
        if (advertiseSession != null) {
            packetListener.onConnectionClosed(advertiseSession);
        }
        this.advertiser = null;
        this.subscribedCharacteristic = null;
        this.ready = false;
        // The caller's text becomes the visible status, for example the reason for stopping.
        status = str;
    }
}
