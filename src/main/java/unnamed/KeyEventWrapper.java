/*
 * Wraps a platform KeyEvent so that equality, hash and text all follow the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public KeyEvent nativeKeyEvent;

    @Override
    public final boolean equals(Object obj) {
        KeyEvent keyEvent = this.nativeKeyEvent;
        if (!(obj instanceof KeyEventWrapper)) {
            return false;
        }
        return Objects2.equal(keyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences nativeKeyEvent directly, so it must be set first.
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
