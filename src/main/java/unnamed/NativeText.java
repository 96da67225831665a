package unnamed;

import java.nio.charset.StandardCharsets;

/** Text the native engine writes into a byte buffer: UTF-8, ended by a zero byte or the buffer's end. */
public final class NativeText {
    private NativeText() {
    }

    /** The text, or null when it is empty. */
    public static String decode(byte[] buffer) {
        int end = 0;
        while (end < buffer.length && buffer[end] != 0) {
            end++;
        }
        return end == 0 ? null : new String(buffer, 0, end, StandardCharsets.UTF_8);
    }
}
