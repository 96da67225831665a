package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

/**
 * The reader (kind 0) and writer (kind 1) threads of a USB accessory session. Both close the
 * session when their stream fails or ends.
 */
public final class UsbWorker implements Runnable {
    public final byte kind;
    public TunnelPipe pipe;

    public UsbWorker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        TunnelPipe s = this.pipe;
        switch (this.kind) {
            case 0:
                try {
                    // Accessory reads are made a whole USB buffer at a time; shorter reads can lose data.
                    DataInputStream in = new DataInputStream(new BufferedInputStream(s.input, 16384));
                    while (!s.closed) {
                        // Frame: type byte, 16-bit big-endian length, payload
                        int type = in.readUnsignedByte();
                        byte[] data = new byte[in.readUnsignedShort()];
                        in.readFully(data);
                        UsbBridge.onPacketReceived(type, data);
                    }
                } catch (Throwable e) {
                    if (!s.closed) Log.w("Acme", "USB read failed", e);
                }
                UsbBridge.closeSession(s);
                return;
            default:
                try {
                    while (!s.closed) {
                        // Wakes every 200 ms so a closed session ends this thread.
                        byte[] frame = (byte[]) s.queue.poll(200L, TimeUnit.MILLISECONDS);
                        if (frame != null) s.output.write(frame);
                    }
                } catch (Throwable e) {
                    if (!s.closed) Log.w("Acme", "USB write failed", e);
                }
                UsbBridge.closeSession(s);
                return;
        }
    }
}
