/*
 * Tests whether a span of source text at an offset and length matches a SpanSource, and exposes
 * its span object.
 */
package unnamed;

public interface SpanMatcher {
    boolean matchSpan(CharSequence source, int offset, int length, SpanSource spanSource);

    Object getSpan();
}
