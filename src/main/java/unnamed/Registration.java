package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observer's registration on a camera value (ListenerRegistry): while active, dispatch tells
 * the observer, on its executor, the value in reference when it differs from the one told last.
 * A Throwable value is told as an error.
 */
public final class Registration implements Runnable {
    public static final Object NO_VALUE = new Object();

    public AtomicBoolean active = new AtomicBoolean(true);
    public Object lastValue = NO_VALUE;
    public int lastVersion = -1;
    public boolean closed;
    public AtomicReference reference;
    public Executor executor;
    public ResultObserver observer;

    /** Asks for version of the value to be told; an older or same version is ignored. */
    public void dispatch(int version) {
        synchronized (this) {
            if (!this.active.get() || version <= this.lastVersion) {
                return;
            }
            this.lastVersion = version;
        }
        this.executor.execute(this);
    }

    @Override
    public void run() {
        if (!this.active.get()) {
            return;
        }
        Object value = this.reference.get();
        if (value == this.lastValue) {
            return;
        }
        this.lastValue = value;
        if (value instanceof Throwable) {
            this.observer.onError((Throwable) value);
        } else {
            this.observer.onNewData(value);
        }
    }

    /** Stops the registration; nothing more is told. */
    public void dispose() {
        this.active.set(false);
        this.closed = true;
    }
}
