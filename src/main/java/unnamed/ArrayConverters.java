/*
 * Turns lists of boxed numbers into primitive arrays: bytes limited to 0..maxValue, fractions from
 * percentages passed through MathUtils.clamp(…, 0, 100), and plain floats. Each converter reads
 * the list once by index and casts every element to Number, so any other element type throws
 * ClassCastException.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.KSerializer;

public final class ArrayConverters {
    public static byte[] toByteArray(int maxValue, List list) {
        int size = list.size();
        byte[] bytes = new byte[size];
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            int intValue = ((Number) element).intValue();
            // Values outside 0..maxValue become 0
            if (intValue < 0 || intValue > maxValue) {
                element = null;
            }
            Number number = (Number) element;
            // With maxValue 255, an element of 200 is kept and cast to the signed byte -56, while
            // 300 or -1 is stored as 0.
            bytes[index] = (byte) (number != null ? number.intValue() : 0);
        }
        return bytes;
    }

    public static float[] toFractions(List list) {
        int size = list.size();
        float[] fractions = new float[size];
        for (int index = 0; index < size; index++) {
            // An input of 50 becomes 0.5f; dividing by 100.0F keeps the result fractional rather
            // than integer.
            fractions[index] = MathUtils.clamp(((Number) list.get(index)).intValue(), 0, 100) / 100.0F;
        }
        return fractions;
    }

    /** Elements must be Numbers; e.g. [120, 0.5] gives {120.0f, 0.5f}. */
    public static float[] toFloatArray(List list) {
        float[] floats = new float[list.size()];
        for (int index = 0; index < floats.length; index++) {
            floats[index] = ((Number) list.get(index)).floatValue();
        }
        return floats;
    }

    /**
     * Returns TrackMapSerializer.INSTANCE whatever the instance state.
     */
    public final KSerializer serializer() {
        return TrackMapSerializer.INSTANCE;
    }
}
