/*
 * Content observer whose behaviour is chosen by the constructor used to build it. Built over a
 * CursorSource (kind 0), it posts through a Handler on the constructing thread's looper, requeries
 * the cursor when a change arrives and accepts its own notifications. Built over a ResourceScope
 * (kind 1), each change carrying a URI emits Unit into that scope on the given handler. Every
 * callback a kind does not handle falls back to the ContentObserver default.
 */
package unnamed;
import kotlin.Unit;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

public final class CursorObserver extends ContentObserver {
    public final byte kind;
    public final Object target;

    public CursorObserver(CursorSource cursorSource) {
        super(new Handler());
        // Kind 0 is handled only by onChange(boolean) and deliverSelfNotifications; with a URI the
        // platform default forwards to onChange(boolean).
        this.kind = (byte) 0;
        this.target = cursorSource;
    }

    @Override
    public void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                CursorState cursorState = (CursorSource) this.target;
                // Nothing happens without autoRequery or with a null or closed cursor; requery's
                // boolean result becomes dataValid, so a failed requery marks the data invalid.
                if (cursorState.autoRequery) {
                    Cursor cursor = cursorState.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        cursorState.dataValid = cursorState.cursor.requery();
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    public CursorObserver(ResourceScope resourceScope, Handler handler) {
        super(handler);
        // Kind 1 reacts only to onChange(boolean, Uri); the URI itself is not passed on, only
        // Unit.
        this.kind = (byte) 1;
        this.target = resourceScope;
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 1:
                ((ResourceScope) this.target).emit(Unit.INSTANCE);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 0:
                // Returning true lets kind 0 also receive changes made through this same observer.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }
}
