package unnamed;

/**
 * Text alignments by Compose's TextAlign value (6 is end).
 */
public final class TextAligns {
    public static Integer of(int value) {
        return value;
    }
}
