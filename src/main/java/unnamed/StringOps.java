package unnamed;

import kotlin.text.StringsKt;

/** kotlin.text's string helpers under the name the code calls them by. */
public final class StringOps {
    private StringOps() {
    }

    /** The first n characters (all of them when shorter). */
    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** The last character; throws on an empty string. */
    public static char last(CharSequence text) {
        return StringsKt.last(text);
    }
}
