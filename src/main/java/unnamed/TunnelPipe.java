/*
 * Holds the parts of a pipe: a queue, a file descriptor and its two streams; closed is volatile,
 * so a write by one thread is visible to others.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public final class TunnelPipe {
    public ArrayBlockingQueue queue;
    public ParcelFileDescriptor descriptor;
    public FileOutputStream output;
    public FileInputStream input;
    public volatile boolean closed;
}
