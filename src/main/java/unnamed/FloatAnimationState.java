/*
 * Tracks float values per AnimationKey for a source object and forwards that source's density and
 * font scale unchanged. The values live in a map stored on the source itself, created on first
 * write and shared by anything else holding that source. The map keeps three parallel arrays of
 * keys, float values and byte flags, and setFloatValue keeps them in step. The flag records how
 * the last write changed an entry.
 */
package unnamed;

import java.util.Arrays;

public final class FloatAnimationState implements DensityScale {
    public final ge1 source;
    public long lastTick;
    public long frameTime;
    public boolean dirty;

    public FloatAnimationState(final ge1 source) {
        this.source = source;
        this.lastTick = 9223372034707292159L;
        this.frameTime = 0L;
    }

    @Override
    public float fontScale() {
        return source.fontScale();
    }

    @Override
    public float density() {
        return source.density();
    }

    /**
     * Looks the key up with dc.A0, where a negative index means it is absent. New keys are
     * appended with flag 3. A changed value is overwritten and flagged 1. Writing an equal value
     * leaves everything alone, except that a flag of 2 is reset to 0.
     */
    public final void setFloatValue(final AnimationKey key, final float value) {
        xa animationMap = source.animationMap;
        if (animationMap == null) {
            animationMap = new xa((byte) 1);
            source.animationMap = animationMap;
        }
        final int index = dc.A0((AnimationKey[]) animationMap.keys, key);
        if (index < 0) {
            // New key: append it, doubling the parallel arrays when they are full.
            final int size = animationMap.size;
            if (size == ((AnimationKey[]) animationMap.keys).length) {
                // All three arrays grow together so a given index refers to the same entry in
                // each. For example, a full map of 4 entries grows to length 8 before the fifth
                // key is written at index 4.
                final int newLength = size * 2;
                animationMap.keys = Arrays.copyOf((AnimationKey[]) animationMap.keys,
                        newLength);
                animationMap.values = Arrays.copyOf((float[]) animationMap.values,
                        newLength);
                animationMap.flags = Arrays.copyOf((byte[]) animationMap.flags,
                        newLength);
            }
            ((AnimationKey[]) animationMap.keys)[size] = key;
            ((byte[]) animationMap.flags)[size] = 3;
            ((float[]) animationMap.values)[size] = value;
            // The size is bumped only after all three slots are written.
            ++animationMap.size;
            return;
        }
        // Values are compared with float ==, so NaN never matches and is always treated as
        // changed.
        if (((float[]) animationMap.values)[index] == value) {
            if (((byte[]) animationMap.flags)[index] == 2) {
                ((byte[]) animationMap.flags)[index] = 0;
            }
        } else {
            ((float[]) animationMap.values)[index] = value;
            ((byte[]) animationMap.flags)[index] = 1;
        }
    }
}
