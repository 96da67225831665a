/*
 * Encodes colors as 64-bit longs whose low 6 bits index ColorSpaces.colorSpaces. For index 0 the
 * channels are 8-bit fields: alpha in bits 56–63, red 48–55, green 40–47 and blue 32–39. For other
 * spaces, red, green and blue are half-precision floats in bits 48–63, 32–47 and 16–31, and alpha
 * is a 10-bit field in bits 6–15. The static getters unpack these layouts, withAlpha and format
 * build on the getters, and transform converts a color between spaces through a cached
 * ColorTransform. A Color object only boxes one packed long.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class Color {
    public static final int colorSpaceId;
    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final long Unspecified;
    public long packedValue;

    static {
        colorSpaceId = 0;

        Black = ColorSpaceVerifier.define(4278190080L);

        ColorSpaceVerifier.define(4282664004L);
        ColorSpaceVerifier.define(4287137928L);
        ColorSpaceVerifier.define(4291611852L);

        White = ColorSpaceVerifier.define(4294967295L);

        Red = ColorSpaceVerifier.define(4294901760L);

        ColorSpaceVerifier.define(4278255360L);

        Blue = ColorSpaceVerifier.define(4278190335L);

        ColorSpaceVerifier.define(4294967040L);
        ColorSpaceVerifier.define(4278255615L);
        ColorSpaceVerifier.define(4294902015L);

        Transparent = 0L;
        // Transparent is the raw long 0, while Unspecified is built by ColorSpaceVerifier.pack
        // with all channels zero in the ColorSpaces.Unspecified space.
        Unspecified = ColorSpaceVerifier.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.Unspecified);
    }

    /** The same as fromLong: the packed color as an object. */
    public static final Color box(long packedValue) {
        return fromLong(packedValue);
    }

    public static final Color fromLong(long packedValue) {
        Color color = new Color();
        color.packedValue = packedValue;
        // The store-store fence orders the packedValue write before any later store, such as
        // publishing the new reference to another thread.
        VarHandle.storeStoreFence();
        return color;
    }

    public static final long transform(long color, ColorSpace destSpace) {
        ColorSpace srcSpace = getColorSpace(color);
        ColorTransform transform;

        int srcId = srcSpace.id;
        int destId = destSpace.id;

        // A negative id in either space skips the cache and builds a fresh transform on every
        // call. Non-negative ids form the key srcId | destId << 6, so source 0 and destination 1
        // give key 64, and a transform is created only on a cache miss.
        if ((srcId | destId) < 0) {
            transform = SharedDeviceMathUtils.createColorTransform(srcSpace, destSpace);
        } else {
            IntKeyedCache cache = TransformCache.cache;
            int key = srcId | (destId << 6);
            Object cached = cache.get(key);
            if (cached == null) {
                cached = SharedDeviceMathUtils.createColorTransform(srcSpace, destSpace);
                cache.put(key, cached);
            }
            transform = (ColorTransform) cached;
        }

        return transform.convert(color);
    }

    public static long withAlpha(float alpha, long color) {
        // Red, green and blue are unpacked to floats and repacked with the new alpha in the
        // color's own space, so the result keeps that space.
        return ColorSpaceVerifier.pack(
                getRed(color),
                getGreen(color),
                getBlue(color),
                alpha,
                getColorSpace(color)
        );
    }

    public static final float getAlpha(long color) {
        float value;
        float max;

        // Space 0 stores alpha as 8 bits at the top, read as value/255. Other spaces store it as
        // 10 bits just above the space index, read as value/1023, so a field of 1023 gives 1.0.
        if ((color & 63L) == 0) {
            value = (float) ThreadGuard.channelValue((color >>> 56) & 0xFFL);
            max = 255.0f;
        } else {
            value = (float) ThreadGuard.channelValue((color >>> 6) & 1023L);
            max = 1023.0f;
        }

        return value / max;
    }

    public static final float getBlue(long color) {
        float value;

        // The layout splits as in getAlpha: for space 0, an 8-bit blue at bits 32–39 is scaled by
        // 1/255; otherwise a half float at bits 16–31 is widened.
        if ((color & 63L) == 0) {
            int c = (int) ((color >>> 32) & 0xFFL);
            value = (float) ThreadGuard.channelValue(c) / 255.0f;
        } else {
            // Channel stored as a half-precision float; expand it to 32 bits
            short c = (short) ((color >>> 16) & 0xFFFFL);

            int sign = ((c & 0x8000) << 16);
            // The 5-bit exponent and the 10-bit mantissa are split off, and the sign is moved to
            // bit 31 of the 32-bit result.
            int exponent = ((c & 0x7FFF) >>> 10) & 0x1F;
            int mantissa = (c & 0x3FF);

            int bits;
            if (exponent == 0) {
                if (mantissa == 0) {
                    bits = 0;
                    exponent = 0;
                } else {
                    // A zero exponent with a nonzero mantissa is subnormal. The float with
                    // exponent 126 and this mantissa equals 0.5 + m·2^-24; FloatConstants.HALF is
                    // subtracted from it before the sign is applied.
                    float absVal = Float.intBitsToFloat(126 << 23 | mantissa) - FloatConstants.HALF;
                    return (sign == 0) ? absVal : -absVal;
                }
            } else {
                // Adding 112 rebiases the exponent from 15 to 127, and the shift widens the
                // mantissa from 10 to 23 bits. For example, half 0x3C00 has exponent 15, giving
                // 127 with mantissa 0, which is 1.0f.
                exponent += 112;
                mantissa <<= 13;
                // 143 is 31 + 112, the all-ones half exponent. It maps to float exponent 255:
                // infinity for a zero mantissa, or NaN with bit 22 set so the NaN stays quiet.
                if (exponent == 143) {
                    exponent = 255;
                    bits = (mantissa != 0) ? (mantissa | 0x400000) : 0;
                } else {
                    bits = mantissa;
                }
            }

            int finalBits = bits | (exponent << 23) | sign;
            value = Float.intBitsToFloat(finalBits);
        }

        return value;
    }

    public static final ColorSpace getColorSpace(long color) {
        // The low 6 bits index the color space table directly, so a color's space is fixed by
        // those bits alone.
        return ColorSpaces.colorSpaces[(int) (color & 63L)];
    }

    public static final float getGreen(long color) {
        float value;

        if ((color & 63L) == 0) {
            int g = (int) ((color >>> 40) & 0xFFL);
            value = (float) ThreadGuard.channelValue(g) / 255.0f;
        } else {
            // Channel stored as a half-precision float; expand it to 32 bits
            short c = (short) ((color >>> 32) & 0xFFFFL);

            int sign = ((c & 0x8000) << 16);
            int exponent = ((c & 0x7FFF) >>> 10) & 0x1F;
            int mantissa = (c & 0x3FF);

            int bits;
            if (exponent == 0) {
                if (mantissa == 0) {
                    bits = 0;
                    exponent = 0;
                } else {
                    float absVal = Float.intBitsToFloat(126 << 23 | mantissa) - FloatConstants.HALF;
                    return (sign == 0) ? absVal : -absVal;
                }
            } else {
                exponent += 112;
                mantissa <<= 13;
                if (exponent == 143) {
                    exponent = 255;
                    bits = (mantissa != 0) ? (mantissa | 0x400000) : 0;
                } else {
                    bits = mantissa;
                }
            }

            int finalBits = bits | (exponent << 23) | sign;
            value = Float.intBitsToFloat(finalBits);
        }

        return value;
    }

    public static final float getRed(long color) {
        float value;

        if ((color & 63L) == 0) {
            // Red is bits 48–55 in space 0, or a half float in the top 16 bits otherwise; the
            // expansion matches getBlue.
            int r = (int) ((color >>> 48) & 0xFFL);
            value = (float) ThreadGuard.channelValue(r) / 255.0f;
        } else {
            // Channel stored as a half-precision float; expand it to 32 bits
            short c = (short) ((color >>> 48) & 0xFFFFL);

            int sign = ((c & 0x8000) << 16);
            int exponent = ((c & 0x7FFF) >>> 10) & 0x1F;
            int mantissa = (c & 0x3FF);

            int bits;
            if (exponent == 0) {
                if (mantissa == 0) {
                    bits = 0;
                    exponent = 0;
                } else {
                    float absVal = Float.intBitsToFloat(126 << 23 | mantissa) - FloatConstants.HALF;
                    return (sign == 0) ? absVal : -absVal;
                }
            } else {
                exponent += 112;
                mantissa <<= 13;
                if (exponent == 143) {
                    exponent = 255;
                    bits = (mantissa != 0) ? (mantissa | 0x400000) : 0;
                } else {
                    bits = mantissa;
                }
            }

            int finalBits = bits | (exponent << 23) | sign;
            value = Float.intBitsToFloat(finalBits);
        }

        return value;
    }

    public static String format(long color) {
        // The output has the form Color(red, green, blue, alpha, spaceName), with the channels
        // printed as the floats the getters return.
        StringBuilder result = Strings.newBuilder("Color(", getRed(color), ", ", getGreen(color), ", ");
        result.append(getBlue(color)).append(", ").append(getAlpha(color)).append(", ");
        String spaceName = getColorSpace(color).name;
        return Strings.appendAndBuild(result, spaceName, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isColor = (obj instanceof Color);
        return isColor && packedValue == ((Color) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return format(packedValue);
    }

    /** Packed colors are equal when their bits are. */
    public static boolean valuesEqual(long a, long b) {
        return a == b;
    }
}
