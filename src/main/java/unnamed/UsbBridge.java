/*
 * Runs one framed link over a USB accessory. openAccessory opens at most one session and starts a
 * receive thread and a send thread; sendPacket frames outgoing data onto the session's bounded
 * queue; onPacketReceived routes incoming frames to listeners; closeSession tears the link down.
 * The static lock guards the session field and the check and set of each pipe's closed flag.
 * Volatile fields hold the latest device name, track and data, along with listeners set by
 * callers. Opening and closing a session are reported through stateListener after the lock is
 * released.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;
import kotlin.text.Charsets;

import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.brariria.app.MainActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.invoke.VarHandle;
import java.util.Base64;
import java.util.concurrent.ArrayBlockingQueue;

public final class UsbBridge {
    public static final UsbBridge INSTANCE = new UsbBridge();
    public static final Object lock = new Object();

    public static final UsbTransport transport;

    static {
        UsbTransport usbTransport = new UsbTransport();
        usbTransport.type = ConnectionType.USB;
        VarHandle.storeStoreFence();
        transport = usbTransport;
    }

    public static TunnelPipe session;
    public static volatile String currentTrack;
    public static volatile byte[] lastData;
    public static volatile String deviceName;

    public static volatile Function0 stateListener;
    public static volatile TrackListener trackListener;
    public static volatile PacketListener packetListener;
    public static volatile SwitchFunction queryHandler;

    public static void sendDeviceName(String name) {
        SwitchFunction handler = queryHandler;
        boolean send;
        // A query handler that returns true suppresses the send; with no handler, a type-3 packet
        // with an empty payload is always queued.
        if (handler != null) {
            send = !(Boolean) handler.invoke(name, new SwitchBinaryOp((byte) 14));
        } else {
            send = true;
        }

        if (send) {
            sendPacket(3, new byte[0]);
        }
    }

    public static void openAccessory(MainActivity activity, UsbAccessory acc) {
        if (acc == null) return;
        // Only an accessory whose manufacturer and model match fixed strings, and for which
        // permission is already granted, is opened.
        if (!Equality.areEqual(acc.getManufacturer(), "Acme") || !Equality.areEqual(acc.getModel(), "Acme Mac")) return;
        UsbManager mgr = activity.getSystemService(UsbManager.class);
        if (mgr == null || !mgr.hasPermission(acc)) return;
        synchronized (lock) {
            // Checked inside the lock, an existing session turns the call into a no-op, so two
            // calls never open two sessions.
            if (session != null) return;
            ParcelFileDescriptor pfd;
            // A failed open is logged and ends the attempt; a null descriptor also ends it without
            // a log entry.
            try { pfd = mgr.openAccessory(acc); } catch (Exception e) { Log.w("Acme", "USB open failed", e); return; }
            if (pfd == null) return;
            // Both streams share the one file descriptor, one for each direction.
            FileInputStream in = new FileInputStream(pfd.getFileDescriptor());
            FileOutputStream out = new FileOutputStream(pfd.getFileDescriptor());
            TunnelPipe s = new TunnelPipe();
            s.descriptor = pfd;
            s.input = in;
            s.output = out;
            // The queue holds up to 512 outgoing frames; when it is full, sendPacket evicts the
            // oldest ones.
            s.queue = new ArrayBlockingQueue(512);
            // Orders the pipe's field writes before the pipe becomes visible through session, and
            // later before each worker gets it.
            VarHandle.storeStoreFence();
            session = s;
            // Worker kind 0 runs on the rx thread and kind 1 on the tx thread, both over the same
            // pipe; priority 10 is Thread.MAX_PRIORITY.
            UsbWorker rw = new UsbWorker((byte)0);
            rw.pipe = s;
            VarHandle.storeStoreFence();
            Thread rx = new Thread(rw, "acme-usb-rx");
            rx.setPriority(10);
            rx.start();
            UsbWorker ww = new UsbWorker((byte)1);
            ww.pipe = s;
            VarHandle.storeStoreFence();
            Thread tx = new Thread(ww, "acme-usb-tx");
            tx.setPriority(10);
            tx.start();
        }
        // Reached only after a new session has started; the listener is called outside the lock.
        Function0 l = stateListener;
        if (l != null) l.invoke();
    }

    public static void closeSession(TunnelPipe s) {
        synchronized (lock) {
            // The closed flag makes closing idempotent, so a second call for the same pipe returns
            // here. session is cleared only if it still points at this pipe, so closing an old
            // pipe leaves a newer session in place.
            if (s.closed) return;
            s.closed = true;
            if (session == s) session = null;
        }
        // Clears the remembered name, data and track before any listener is told.
        deviceName = null;
        lastData = null;
        currentTrack = null;
        // A close failure is wrapped in a failure result that goes nowhere, so the error never
        // reaches the caller and the listeners are still notified.
        try { s.descriptor.close(); } catch (Throwable e) { ResultKt.createFailure(e); }
        PacketListener d = packetListener;
        if (d != null) d.onConnectionClosed(transport);
        Function0 l = stateListener;
        if (l != null) l.invoke();
    }

    public static boolean sendPacket(int type, byte[] payload) {
        TunnelPipe s;
        synchronized (lock) { s = session; }
        // Returns false when there is no session, when the session is closed, or when the payload
        // is over 65535 bytes, the most that the 16-bit length field can hold.
        if (s == null || s.closed) return false;
        int len = payload.length;
        if (len > 65535) return false;
        // Frame: type byte, 16-bit big-endian length, payload
        byte[] buf = new byte[3 + len];
        buf[0] = (byte) type;
        // For example, a 300-byte payload gives length bytes 0x01 and 0x2C.
        buf[1] = (byte)(len >> 8);
        buf[2] = (byte)len;
        ArrayUtil.copyInto(3, payload, buf);
        // When the queue is full, drop the oldest frames
        while (true) {
            if (s.queue.offer(buf)) break;
            // Each failed offer removes one frame before retrying; another producer can refill the
            // slot, so the loop may run more than twice.
            s.queue.poll();
        }
        return true;
    }

    public static boolean isConnected() {
        synchronized (lock) { return session != null; }
    }

    public static void resendDeviceName() {
        String name = deviceName;
        // Does nothing until a name has been received, or while no session is open.
        if (name == null || !isConnected()) return;
        sendDeviceName(name);
    }

    /**
     * Each listener is cleared only if it is still the one passed in, so a listener installed
     * later by another caller is kept.
     */
    public final synchronized void removeListeners(PacketListener dataListener, Function0 stateListener) {
        dataListener.getClass();
        stateListener.getClass();
        PacketListener currentData = this.packetListener;
        if (currentData == dataListener) {
            this.packetListener = null;
        }
        Function0 currentState = this.stateListener;
        if (currentState == stateListener) {
            this.stateListener = null;
        }
    }

    public static void onPacketReceived(int type, byte[] data) {
        // Type 1 carries a device name, type 4 a data packet, and type 5 a flag byte followed by
        // text; any other type is ignored.
        switch (type) {
            case 1: {
                String raw = new String(data, Charsets.UTF_8);
                // The name is cut to 32 characters through CharSearch.take, and a blank result
                // falls back to a fixed default name.
                String name = CharSearch.take(raw, 32);
                if (CharSearch.isBlank(name)) name = "Mac";
                deviceName = name;
                sendDeviceName(name);
                return;
            }
            case 4: {
                // Packets longer than 1405 bytes are dropped without notice.
                if (data.length <= 1405) {
                    PacketListener d = packetListener;
                    if (d != null) d.onPacket(transport, data);
                }
                return;
            }
            case 5: {
                ParsedMessage parsed;
                // Needs the flag byte and at least one text byte, so shorter payloads are ignored.
                // Byte 0 equal to 1 marks the message valid, and the rest decodes as UTF-8; for
                // example, bytes 1, 'a', 'b' give text "ab" marked valid.
                if (data.length < 2) {
                    parsed = null;
                } else {
                    String text = new String(data, 1, data.length - 1, Charsets.UTF_8);
                    boolean valid = data[0] == 1;
                    parsed = new ParsedMessage();
                    parsed.text = text;
                    parsed.valid = valid;
                    VarHandle.storeStoreFence();
                }
                if (parsed == null) return;

                String name = parsed.text;
                boolean found = parsed.valid;
                Base64.Encoder encoder = Encoders.BASE64;
                Encoders t = Decoder.parse(name);
                // The track is stored and reported only when the text parses and the flag byte was
                // 1.
                if (t == null || !found) return;

                currentTrack = name;
                // lastData takes the hostId of the parsed result.
                lastData = t.hostId;
                TrackListener l = trackListener;
                if (l != null) l.invoke(t);
                return;
            }
            default:
                return;
        }
    }
}
