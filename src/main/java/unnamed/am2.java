package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Kind 19: a read QR code, T its text, U its raw bytes (null: not kept) and V its metadata.
 */
public final class am2 {
    public final byte kind;
    public Object T;
    public Object U;
    public Map V;

    public am2() {
        this.kind = 0;
    }

    public am2(byte kind) {
        this.kind = kind;
    }

    /** Adds one metadata entry. */
    public void A(ResultMetadataType type, Object value) {
        if (V == null) {
            V = new EnumMap(ResultMetadataType.class);
        }
        V.put(type, value);
    }
}
