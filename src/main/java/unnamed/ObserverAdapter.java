package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Observers that hand a camera value on. Kind 1: each new value goes to delegate; an error is
 * dropped (the value stays as it was).
 */
public final class ObserverAdapter implements ResultObserver {
    public final byte kind;
    public Function1 delegate;

    public ObserverAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onNewData(Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public void onError(Throwable error) {
    }
}
