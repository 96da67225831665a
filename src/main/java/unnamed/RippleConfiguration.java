/*
 * Ripple settings holding only a color. equals compares colors through ColorMath.equalsColor, and
 * toString always reports rippleAlpha as null.
 */
package unnamed;

public final class RippleConfiguration {
    public long color;

    public final boolean equals ( Object object )
    {
        return ( this == object )
            || ( object instanceof RippleConfiguration )
            &&   ColorMath.equalsColor ( this.color, ( (RippleConfiguration) object ).color );
    }

    public final int hashCode ()
    {
        return
            Long.hashCode ( this.color ) * 31;
    }

    public final String toString ()
    {
        return "RippleConfiguration(color=" + ColorFormatter.format ( this.color ) + ", rippleAlpha=null" + ")";
    }

}
