package unnamed;

import android.database.Cursor;

/** A cursor and whether its data is valid, requeried on change when autoRequery is set. */
public abstract class CursorState {
    public boolean autoRequery;
    public Cursor cursor;
    public boolean dataValid;
}
