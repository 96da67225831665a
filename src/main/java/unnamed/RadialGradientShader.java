/*
 * Describes a radial gradient by its colors, optional stops, packed center and radius, and turns
 * it into a platform Shader for a given packed size. createShader resolves the center and radius
 * against that size, converts the colors and stops, and hands them to the shader factory. equals,
 * hashCode and toString use these same four fields.
 */
package unnamed;

import android.graphics.Shader;

import java.util.ArrayList;

public final class RadialGradientShader extends Shader2 {
    public ArrayList colors;
    public ArrayList stops;
    public long center;
    public float radius;

    @Override
    public final Shader createShader(long size) {
        long center = this.center;
        float centerX;
        float centerY;
        // An unspecified center means the middle of the drawing area.
        if ((0x7fffffff7fffffffL & center) == 9205357640488583168L) {
            long sizeCenter = SizeGeometry.center(size);
            centerX = Float.intBitsToFloat((int) (sizeCenter >> 32));
            centerY = Float.intBitsToFloat((int) (sizeCenter & 0xffffffffL));
        } else {
            // Each packed long keeps x in its high 32 bits and y in its low 32 bits, and an
            // infinite coordinate is replaced by the size on that axis, so size 200x100 with
            // center (infinity, 30) gives center (200, 30).
            int xBits = (int) (center >> 32);
            centerX = Float.intBitsToFloat(Float.intBitsToFloat(xBits) == Float.POSITIVE_INFINITY
                    ? (int) (size >> 32) : xBits);
            int yBits = (int) (center & 0xffffffffL);
            centerY = Float.intBitsToFloat(Float.intBitsToFloat(yBits) == Float.POSITIVE_INFINITY
                    ? (int) (size & 0xffffffffL) : yBits);
        }

        ArrayList colors = this.colors;
        ArrayList stops = this.stops;
        long finalCenter = (long) Float.floatToRawIntBits(centerX) << 32
                | 0xffffffffL & Float.floatToRawIntBits(centerY);
        float radius = this.radius;
        // An infinite radius becomes half the smaller side, so size 200x100 gives 50.
        float finalRadius = radius == Float.POSITIVE_INFINITY ? SizeMetrics.minDimension(size) / 2.0F : radius;

        SharedOps.checkColorStops(colors, stops);
        int colorCount = colors.size();
        long[] argbColors = new long[colorCount];

        for (int index = 0; index < colorCount; ++index) {
            argbColors[index] = RuntimeOps.toArgb(((Color) colors.get(index)).packedValue);
        }

        float[] stopArray;
        // When stops is null, null goes to the factory in place of a stop array; the tile-mode
        // argument is always 0.
        if (stops != null) {
            stopArray = CollectionUtils.toFloatArray(stops);
        } else {
            stopArray = null;
        }

        return ShaderFactory.INSTANCE.radialGradient(finalCenter, finalRadius, argbColors, stopArray, 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Colors and stops compare by list equality, center through FloatBits.offsetEquals, and
        // radius with primitive ==, so radii of 0.0 and -0.0 match.
        if (this == other) {
            return true;
        } else if (!(other instanceof RadialGradientShader)) {
            return false;
        } else if (Objects2.areEqual(this.colors, ((RadialGradientShader) other).colors)
                && Objects2.areEqual(this.stops, ((RadialGradientShader) other).stops)
                && FloatBits.offsetEquals(this.center, ((RadialGradientShader) other).center)
                && this.radius == ((RadialGradientShader) other).radius) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds in colors, then stops (0 when null), then center, then radius, multiplying by 31
        // between steps; colors must be non-null here.
        int colorsHash = this.colors.hashCode();
        ArrayList stops = this.stops;
        return Integer.hashCode(0) +
                GeneralUtils.hashFloatMix(
                        this.radius,
                        Strings.hashLong(
                                this.center,
                                (colorsHash * 31 + (stops != null ? stops.hashCode() : 0)) * 31,
                                31
                        ),
                        31
                );
    }

    @Override
    public final String toString() {
        float radius = this.radius;
        long center = this.center;
        String centerText;
        // The center is printed only when it is not the unspecified value that createShader tests
        // for, and the radius only when its bit test passes; colors, stops and the tile mode are
        // always printed.
        if ((0x7fffffff7fffffffL & center) != 9205357640488583168L) {
            centerText = GeneralUtils.concat("center=", FloatBits.offsetToString(center), ", ");
        } else {
            centerText = "";
        }

        String radiusText;
        if ((Float.floatToRawIntBits(radius) & Integer.MAX_VALUE) < 2139095040) {
            radiusText = "radius=" + radius + ", ";
        } else {
            radiusText = "";
        }

        return "RadialGradient("
                + "colors=" + this.colors + ", "
                + "stops=" + this.stops + ", "
                + centerText + radiusText
                + "tileMode=Clamp)";
    }
}
