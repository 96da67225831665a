/*
 * Key object that combines a context, a DensityScale, a timestamp and a size spec. equals requires
 * exactly this class and compares each field in turn, with the timestamp going through
 * ColorMath.equalsColor.
 */
package unnamed;

import android.content.Context;

public final class CacheKey
{
    public Context context;

    public DensityScale settings;

    public long timestampMillis;

    public SizeSpec sizeSpec;

    public final boolean equals ( Object object )
    {
        if ( this == object )
            return true;

        Class type = object != null ? object.getClass () : null;

        return CacheKey.class.equals ( type )
            &&     Objects2.areEqual ( this.context,  ( (CacheKey) object ).context )
            &&     Objects2.areEqual ( this.settings, ( (CacheKey) object ).settings )
            && ColorMath.equalsColor ( this.timestampMillis, ( (CacheKey) object ).timestampMillis )
            &&     this.sizeSpec.equals ( ( (CacheKey) object ).sizeSpec );
    }

    public final int hashCode()
    {
        int i  = this.context.hashCode() * 31;
        int i1 = ( this.settings.hashCode() + i ) * 31;
        // The timestamp is folded into the running hash through HashHelper.combine with multiplier
        // 31, and the size spec hash is added last.
        int f  = HashHelper.combine ( this.timestampMillis, i1, 31 );
        return this.sizeSpec.hashCode() + f;
    }

}
