package unnamed;

import java.util.ArrayList;

/**
 * A decoded QR code: a its text, b its byte segments (null: none), c its error correction level
 * name, d the errors corrected, e extra facts, f the structured-append parity and g sequence (-1:
 * none), h the symbology modifier.
 */
public final class a80 {
    public String a;
    public ArrayList b;
    public String c;
    public int d;
    public d12 e;
    public int f;
    public int g;
    public int h;
}
