/*
 * Has two modes that share the same fields. With no arguments, storage is a 4096-bit window of
 * recent values used by recordTime and hasRecordAt. With an orientation, storage holds that
 * orientation and lastTime holds a packed two-float running sum for stepVelocity.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class VelocityTracker {
    public Serializable storage;
    public long lastTime;

    /**
     * 64 longs give 4096 bits. lastTime starts at -1, so value 0 counts as new.
     */
    public VelocityTracker() {
        long[] arr = new long[64];
        this.storage = arr;
        this.lastTime = -1;
    }

    /**
     * lastTime 0 packs two 0.0f values as the starting sum.
     */
    public VelocityTracker(Orientation o) {
        this.storage = o;
        this.lastTime = 0;
    }

    /**
     * Adds the sample to the running sum. Below maxVelocity, or at zero, it returns the fixed
     * constant and keeps the sum.
     */
    public static long stepVelocity(VelocityTracker tracker, long sampleVelocity, float maxVelocity) {
        long previous = tracker.lastTime;
        long delta = FloatBits.plus(previous, sampleVelocity);
        tracker.lastTime = delta;

        float magnitude;
        if (tracker.storage == null) {
            magnitude = FloatBits.length(delta);
        } else {
            magnitude = tracker.componentValue(delta);
            magnitude = Math.abs(magnitude);
        }
        if (!(magnitude > 0.0f) || !(magnitude >= maxVelocity)) {
            return 0x7FC000007FC00000L;
        }

        // Scales the unit direction by maxVelocity and subtracts it from the sum, leaving the
        // excess along that direction.
        if (tracker.storage == null) {
            float norm = FloatBits.length(delta);
            float unitX = Float.intBitsToFloat((int) (delta >> 32)) / norm;
            float unitY = Float.intBitsToFloat((int) (delta & 0xFFFFFFFFL)) / norm;
            long unit = ((long) Float.floatToRawIntBits(unitX) << 32) | (Float.floatToRawIntBits(unitY) & 0xFFFFFFFFL);
            delta = FloatBits.scale(maxVelocity, unit);
            return FloatBits.minus(tracker.lastTime, delta);
        } else {
            float y = tracker.componentValue(delta);
            // Example: component -12 and max 10 give signum -1 and -10, so the excess is -2. The
            // other axis passes through unchanged.
            float clamped = Math.signum(tracker.componentValue(tracker.lastTime)) * maxVelocity;
            y -= clamped;
            long packed = delta;
            float primary = tracker.storage == Orientation.Horizontal
                    ? Float.intBitsToFloat((int) (packed & 0xFFFFFFFF))
                    : Float.intBitsToFloat((int) (packed >> 32));
            if (tracker.storage == Orientation.Horizontal) {
                return ((long) Float.floatToRawIntBits(y) << 32) | (Float.floatToRawIntBits(primary) & 0xFFFFFFFFL);
            } else {
                return ((long) Float.floatToRawIntBits(primary) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
            }
        }
    }

    /**
     * Horizontal reads the high 32 bits as a float; anything else reads the low 32 bits.
     */
    public float componentValue(long packedVelocity) {
        return Float.intBitsToFloat((int) (this.storage == Orientation.Horizontal
                ? packedVelocity >> 32 : packedVelocity & 0xFFFFFFFF));
    }

    // Marks a value in a rolling bit window over the last 4096 values
    public void recordTime(long timestamp) {
        // Example: lastTime 5000 and 4999 sets bit 903. 900 is 4100 behind, so it is dropped.
        long[] mask = (long[]) this.storage;
        long prev = this.lastTime;
        long cur;
        if (timestamp <= prev) {
            cur = prev;
        } else {
            long gap = timestamp - prev;
            // A jump of 4096 or more wipes the window. Smaller jumps clear only the skipped
            // values' bits.
            if (gap >= 4096) {
                Arrays.fill(mask, 0, mask.length, 0L);
            } else {
                for (long l = prev + 1; l < timestamp; l++) {
                    int bit = (int) (l % 4096);
                    mask[bit >>> 6] &= ~(1L << (bit & 0x3F));
                }
            }
            this.lastTime = timestamp;
            int bit = (int) (timestamp % 4096);
            mask[bit >>> 6] &= ~(1L << (bit & 0x3F));
            cur = timestamp;
        }
        // Older values still inside the window are marked; those 4096 or more behind are ignored.
        long gapCheck = cur - timestamp;
        if (gapCheck >= 4096) {
            return;
        } else {
            int bit = (int) (timestamp % 4096);
            mask[bit >>> 6] |= 1L << (bit & 0x3F);
        }
    }

    public boolean hasRecordAt(long timestamp) {

        // Negative values and values 4096 or more behind lastTime return true; future values
        // return false.
        if (timestamp < 0) {
            return true;
        }
        if (timestamp > this.lastTime) {
            return false;
        }

        long gap = this.lastTime - timestamp;
        if (gap >= 4096) {
            return true;
        }

        long[] mask = (long[]) this.storage;
        // Example: 4100 maps to bit 4 of word 0.
        int bit = (int) (timestamp % 4096);
        long part = mask[bit >>> 6];
        long bitValue = 1L << (bit & 0x3F);

        return (bitValue & part) != 0;
    }
}
