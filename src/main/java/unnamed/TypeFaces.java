package unnamed;

import android.graphics.Typeface;

public final class TypeFaces {
    /** For figures that change while shown: equal widths. */
    public static final TypeFace numeric = new TypeFace(Typeface.MONOSPACE);
}
