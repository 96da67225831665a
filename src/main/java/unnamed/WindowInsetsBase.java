package unnamed;

import android.view.WindowInsets;

/** The base of the gesture and display cutout kinds; their host is the WindowInsetsCompat. */
public class WindowInsetsBase extends ExtendedInsetsImpl {
    public WindowInsetsBase(InsetsHost host, WindowInsets platformInsets) {
        super((WindowInsetsCompat) host, platformInsets);
    }

    public WindowInsetsBase(WindowInsetsWrapper host, WindowInsets platformInsets) {
        super((WindowInsetsCompat) host, platformInsets);
    }

    public WindowInsetsBase(InsetsHost host, WindowInsetsBase other) {
        super((WindowInsetsCompat) host, other);
    }

    public WindowInsetsBase(WindowInsetsWrapper host, WindowInsetsBase other) {
        super((WindowInsetsCompat) host, other);
    }
}
