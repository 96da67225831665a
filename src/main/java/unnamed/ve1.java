package unnamed;

/** Compose UI node helpers under one name: z asks a node to draw again. */
public final class ve1 {

    public static void z(Object node) {
        if (node instanceof c8 && ((c8) node).view != null) {
            ((c8) node).view.invalidate();
        }
    }
}
