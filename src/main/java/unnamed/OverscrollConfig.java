/*
 * Value holder for a glow color and a draw padding, with equality, hashing and a readable string.
 */
package unnamed;

public final class OverscrollConfig {
    public long glowColor;
    public DrawPadding drawPadding;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Requires the exact class; colors are compared by ColorUtils.sameColor and padding by
        // equals, so drawPadding must not be null here or in hashCode.
        if ((other != null ? other.getClass() : null) != OverscrollConfig.class) return false;
        
        OverscrollConfig config = (OverscrollConfig) other;
        if (!ColorUtils.sameColor(this.glowColor, config.glowColor)) return false;
        
        return this.drawPadding.equals(config.drawPadding);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.glowColor);
        result = 31 * result + this.drawPadding.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String colorStr = Color.format(this.glowColor);
        return "OverscrollConfiguration(glowColor=" + colorStr + ", drawPadding=" + this.drawPadding + ")";
    }
}
