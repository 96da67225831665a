package unnamed;

import android.text.Spanned;

public final class SpanUtils {
    /** Whether any span of the given type lies in the text. */
    public static boolean hasSpan(Spanned spanned, Class type) {
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
}
