/*
 * Value type for two paragraph settings, a font padding flag and an emoji support match code, with
 * equality and hashing over both fields and a toString that prints the code through
 * EmojiSupport.describe.
 */
package unnamed;

public final class PlatformParagraphStyle {
    public boolean includeFontPadding;
    public int emojiSupportMatch;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlatformParagraphStyle)) return false;
        if (this.includeFontPadding != ((PlatformParagraphStyle) other).includeFontPadding) return false;
        return this.emojiSupportMatch == ((PlatformParagraphStyle) other).emojiSupportMatch;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.includeFontPadding);
        // true with code 0 hashes to 1231 * 31 + 0 = 38161.
        return result * 31 + Integer.hashCode(this.emojiSupportMatch);
    }

    @Override
    public final String toString() {
        String emojiDesc = EmojiSupport.describe(this.emojiSupportMatch);
        return "PlatformParagraphStyle(includeFontPadding=" + this.includeFontPadding + ", emojiSupportMatch=" + emojiDesc + ")";
    }
}
