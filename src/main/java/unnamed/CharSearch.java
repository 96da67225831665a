package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * More of Kotlin's string extensions, forwarding to kotlin.text. The int after the arguments of
 * split and indexOf is the default-argument mask (2 startIndex/ignoreCase, 4 limit).
 */
public final class CharSearch {

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String truncate(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String dropFirst(String text, int n) {
        return StringsKt.drop(text, n);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean matchesIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** substringAfter(delimiter), the whole text when the delimiter is missing. */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static int indexOf(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static List split(CharSequence text, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    /** The check Regex.split makes of its limit. */
    public static void checkStart(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }
}
