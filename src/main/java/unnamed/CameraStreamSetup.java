/*
 * Mutable holder that collects camera stream setup: pending items, the output, input and listener
 * lists, the session, the stream config and the reprocessing input configuration. Subclasses and
 * callers fill these fields directly.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CameraStreamSetup {
    public final LinkedHashSet pending = new LinkedHashSet();
    public final FlushTarget state = new FlushTarget((byte) 0);
    public final ArrayList outputs = new ArrayList();
    public final ArrayList inputs = new ArrayList();
    public final ArrayList listeners = new ArrayList();
    public OutputGroup session;
    public StreamConfig config;
    public InputConfiguration inputConfig;
    /**
     * Starts at 0; the constructor sets nothing else, so every other reference field starts null
     * until assigned.
     */
    public int index;

    public CameraStreamSetup() {
        this.index = 0;
    }
}
