/*
 * A decoder whose two constructors only forward to BaseDecoder.
 */
package unnamed;

public class DelegatingDecoder extends BaseDecoder {
    public DelegatingDecoder() {
    }

    public DelegatingDecoder(WindowInsetsCompat source) {
        super(source);
    }
}
