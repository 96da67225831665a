/*
 * Subclass of DelegatingDecoder whose two constructors pass straight to the superclass.
 */
package unnamed;

public class InsetsBase extends DelegatingDecoder {
    public InsetsBase() {
        super();
    }

    public InsetsBase(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
