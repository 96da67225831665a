/*
 * Computes the value and velocity of a keyframed animation at a time in nanoseconds, cut to whole
 * milliseconds and clamped to [0, duration]. valueAt returns an exact keyframe value or an
 * endpoint directly. Between keyframes it either blends neighbouring values by the segment's eased
 * progress or, when a spline is set, evaluates the spline's arcs at an eased time in seconds.
 * velocityAt takes slopes from the same arcs, or else differences two valueAt results one
 * millisecond apart. prepareCache must run before startCache, endCache, workA or workB is read,
 * and it rebuilds the spline when the endpoints change.
 */
package unnamed;
import androidx.compose.animation.core.Easing;

public final class KeyframeAnimator implements OffsetPeriodic {
    /**
     * Keyframe times in milliseconds. findKeyframeIndex binary-searches them, so they must be in
     * ascending order.
     */
    public IntList keyframeTimes;
    /**
     * Entries keyed by millisecond time; each may carry a value and an easing.
     */
    public MutableIntHashMap keyframeSegments;
    /**
     * Animation length in milliseconds; every time is clamped to it, and it is also the period.
     */
    public short duration;
    /**
     * Used for any segment whose start entry is missing or has no easing.
     */
    public Easing defaultEasing;
    /**
     * Reused result of interpolated valueAt calls, so each call overwrites the object that the
     * previous call returned.
     */
    public Position startCache;
    /**
     * Reused result of velocityAt.
     */
    public Position endCache;
    /**
     * Scratch buffer holding two floats per arc for valueAt; prepareCache sizes it, and it is
     * rounded up to an even length.
     */
    public float[] workA;
    /**
     * Scratch buffer for velocityAt, the same size as workA.
     */
    public float[] workB;
    /**
     * The emptySpline sentinel selects eased linear blending instead of arcs.
     */
    public ManagerHolder spline;
    /**
     * One slot per keyframe; prepareCache fills every slot with 0.
     */
    public int[] segmentIndices;
    /**
     * Keyframe times divided by 1000, which are handed to the spline.
     */
    public float[] keyframeSeconds;
    /**
     * The endpoints the spline was last built from. When p1 and p2 compare equal to these, the
     * rebuild is skipped.
     */
    public Position lastStart;
    public Position lastEnd;

    /**
     * Returns a velocity per second for each dimension, written into endCache.
     */
    public final Position velocityAt(long timeNanos, Position p1, Position p2, Position out) {

        // Example: 2_500_000 ns becomes frame 2. The result is then clamped into [0, duration].
        long clamped = timeNanos / 1_000_000L;
        int[] indexTable = KeyframeSplines.indexTable;
        long limit = duration;
        if (clamped < 0L) clamped = 0L;
        if (clamped > limit) clamped = limit;
        if (clamped < 0) return out;

        // Must run first, because it creates endCache and workB and may rebuild the spline.
        prepareCache(p1, p2, out);
        Position delta = endCache;

        if (spline != KeyframeSplines.emptySpline) {
            int frame = (int) clamped;
            int idx = findKeyframeIndex(frame);
            // With useTimestamp false, this gives the eased time in seconds, which is the
            // parameter the arcs take.
            float t = interpolatedTime(idx, frame, false);
            float[] segBuf = workB;
            InterpolatedRotor[][] segInfo = (InterpolatedRotor[][]) spline.segments;
            float minY = segInfo[0][0].startX;
            float maxY = segInfo[segInfo.length - 1][0].startY;
            // Keeps t between the first arc's startX and the last arc's startY.
            if (t < minY) t = minY;
            if (t > maxY) t = maxY;
            int halfLen = segBuf.length;
            boolean found = false;

            // Scans the rows of arcs in order and fills the buffer from the first row in which
            // some arc has startY >= t.
            for (int segIdx = 0; segIdx < segInfo.length; segIdx++) {
                int ptr = 0;
                for (int j = 0; ptr < halfLen - 1; j++, ptr += 2) {
                    InterpolatedRotor r = segInfo[segIdx][j];
                    if (t > r.startY) continue;
                    found = true;
                    // A reversed arc is blended linearly in valueAt, so its slope is the constant
                    // speedX and speedY. Other arcs are turned to t, and their offsets give the
                    // slope.
                    if (r.reversed) {
                        segBuf[ptr] = r.speedX;
                        segBuf[ptr + 1] = r.speedY;
                    } else {
                        r.updateAngle(t);
                        segBuf[ptr] = r.computeOffsetX();
                        segBuf[ptr + 1] = r.computeOffsetY();
                    }
                }
                if (found) break;
            }

            int count = segBuf.length;
            for (int ci = 0; ci < count; ci++) {
                delta.set(segBuf[ci], ci);
            }
        } else {
            // Without a spline, this is a backward difference over 1 ms. For example, 10 at
            // frame-1 and 10.5 at frame give (10.5 - 10) * 1000 = 500 per second. At frame 0, both
            // reads land on frame 0, so the result is 0.
            Position before = valueAt((clamped - 1L) * 1_000_000L, p1, p2, out);
            int cnt = before.getSize();
            for (int di = 0; di < cnt; di++) {
                // Copies the values now, because the next valueAt call can return the same
                // startCache object and overwrite them.
                delta.set(before.get(di), di);
            }
            Position after = valueAt(clamped * 1_000_000L, p1, p2, out);
            for (int di = 0; di < cnt; di++) {
                delta.set((after.get(di) - delta.get(di)) * 1000.0f, di);
            }
        }
        return delta;
    }

    public final int getPeriod() {
        return this.duration;
    }

    public final int getOffset() {
        return 0;
    }

    /**
     * Returns an exact keyframe value, p1 or p2, or an interpolated value written into startCache.
     */
    public final Position valueAt(long timeNanos, Position p1, Position p2, Position out) {
        IntList keyframeTimes = this.keyframeTimes;

        long clamped = timeNanos / 1_000_000L;
        int[] indexTable = KeyframeSplines.indexTable;
        long limit = duration;
        if (clamped < 0L) clamped = 0L;
        // Example: 5_000_000_000 ns with duration 300 gives frame 300.
        int frame = (int) (clamped <= limit ? clamped : limit);
        IntHashMap segMap = this.keyframeSegments;
        // An entry with a value on this exact frame is returned as it is, with no cache work.
        KeyframeEntry exactSeg = (KeyframeEntry) segMap.get(frame);
        if (exactSeg != null) {
            Position v = exactSeg.value;
            if (v != null) return v;
        }

        // Reached only when no keyframe value sits exactly on this frame, so a keyframe value at 0
        // or at duration wins over p1 or p2.
        if (frame >= this.duration) {
            return p2;
        } else if (frame <= 0) {
            return p1;

        } else {
            // Creates startCache and workA, and rebuilds the spline if p1 or p2 changed.
            prepareCache(p1, p2, out);
            Position delta = startCache;

            if (this.spline != KeyframeSplines.emptySpline) {
                int idx = findKeyframeIndex(frame);
                float t = interpolatedTime(idx, frame, false);
                float[] seg = workA;
                InterpolatedRotor[][] segs = (InterpolatedRotor[][]) this.spline.segments;
                int lastIdx = segs.length - 1;
                float startT = segs[0][0].startX;
                float endT = segs[lastIdx][0].startY;
                int arrLen = seg.length;
                if (t < startT || t > endT) {
                    // Outside the arcs: extend linearly from the nearest end
                    float clampT = t <= endT ? startT : endT;
                    int rOff = t > endT ? lastIdx : 0;
                    t = t - clampT;
                    int ptr = 0;
                    for (int j = 0; ptr < arrLen - 1; j++, ptr += 2) {
                        InterpolatedRotor r2 = segs[rOff][j];
                        boolean rev2 = r2.reversed;
                        float vy = r2.speedY;
                        float vx = r2.speedX;
                        if (rev2) {

                            // A reversed arc gives its linear position at clampT plus its speed
                            // times the overshoot.
                            float diffY = r2.pivotY - r2.deltaY;
                            float diffX = r2.posX - r2.pivotX;
                            seg[ptr] = vx * t + (diffY * ((clampT - r2.startX) * r2.scale) + r2.deltaY);
                            seg[ptr + 1] = vy * t + (diffX * ((clampT - r2.startX) * r2.scale) + r2.pivotX);
                        } else {

                            // A curved arc gives its position at clampT (scale times sine or
                            // cosine, plus speed) extended along its offsets by the overshoot.
                            r2.updateAngle(clampT);
                            vx += r2.scaleX * r2.sinAngle;
                            float ox = r2.computeOffsetX();
                            vy += r2.scaleY * r2.cosAngle;
                            float oy = r2.computeOffsetY();
                            seg[ptr] = vx + ox * t;
                            seg[ptr + 1] = vy + oy * t;
                        }
                    }
                } else {
                    // Uses the same first-matching-row scan as velocityAt, but writes positions
                    // here.
                    boolean match = false;
                    for (int sIdx = 0; sIdx < segs.length; sIdx++) {
                        int ptr = 0;
                        for (int j = 0; ptr < arrLen - 1; j++, ptr += 2) {
                            InterpolatedRotor r = segs[sIdx][j];
                            if (t > r.startY) continue;
                            match = true;
                            if (r.reversed) {

                                // Linear blend: factor is scale times the time since startX,
                                // moving from deltaY toward pivotY and from pivotX toward posX.
                                // Example: scale 2 and 0.25 s give factor 0.5, so 0 toward 10
                                // yields 5.
                                float diffY = r.startX;
                                float scale = r.deltaY;
                                float factor = r.scale * (t - diffY);
                                float posX = r.pivotY - scale;
                                seg[ptr] = factor * posX + scale;
                                float posY = r.posX - r.pivotX;
                                seg[ptr + 1] = factor * posY + r.pivotX;
                            } else {
                                // A curved arc's position is scaleX times sine and scaleY times
                                // cosine of the angle at t, plus speedX and speedY.
                                r.updateAngle(t);
                                seg[ptr] = r.scaleX * r.sinAngle + r.speedX;
                                seg[ptr + 1] = r.scaleY * r.cosAngle + r.speedY;
                            }
                        }
                        if (match) break;
                    }
                }

                int len = seg.length;
                for (int ci = 0; ci < len; ci++) {
                    delta.set(seg[ci], ci);
                }
            } else {
                // Blends the keyframe at or before frame with the next keyframe. When either entry
                // has no value, p1 or p2 is kept in its place.
                int kfIdx = findKeyframeIndex(frame);
                // With useTimestamp true, this returns the segment's eased progress rather than
                // seconds.
                float t = interpolatedTime(kfIdx, frame, true);
                KeyframeEntry startSeg = (KeyframeEntry) segMap.get(keyframeTimes.get(kfIdx));
                if (startSeg != null) {
                    Position sv = startSeg.value;
                    if (sv != null) p1 = sv;
                }
                KeyframeEntry endSeg = (KeyframeEntry) segMap.get(keyframeTimes.get(kfIdx + 1));
                if (endSeg != null) {
                    Position ev = endSeg.value;
                    if (ev != null) p2 = ev;
                }
                int dim = delta.getSize();
                for (int di = 0; di < dim; di++) {
                    float a = p1.get(di);
                    float b = p2.get(di);
                    // Example: a = 2, b = 6 and t = 0.25 give 6*0.25 + 0.75*2 = 3.
                    delta.set(b * t + (1.0f - t) * a, di);
                }
            }
            return delta;
        }
    }

    /**
     * Binary search for the index of the last keyframe time that is at or below frame.
     */
    public final int findKeyframeIndex(int frame) {
        IntList tl = this.keyframeTimes;
        // With no keyframes, it logs an empty message and returns 0.
        if (tl.size <= 0) {
            Logger2.log("");
            return 0;
        }
        int lo = 0;
        int hi = tl.size - 1;
        while (true) {
            if (lo > hi) {
                // Not found: lo holds the insertion point and is encoded as -(insertion + 1).
                lo = -(lo + 1);
                break;
            }
            int mid = (lo + hi) >>> 1;
            int midVal = tl.elements[mid];
            if (midVal < frame) {
                lo = mid + 1;
            } else if (midVal > frame) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // Decodes to insertion minus one, which is the keyframe just before frame. Example: times
        // [0,100,300] and frame 150 end with lo 2, encoded as -3, so the result is 1.
        if (lo < -1) {
            return -(lo + 2);
        }
        // lo is -1 only when frame lies below the first time, and -1 is returned.
        return lo;
    }

    /**
     * Maps a frame to either the eased progress within its segment or the eased time in seconds.
     */
    public final float interpolatedTime(int keyIdx, int frame, boolean useTimestamp) {
        IntList kt = this.keyframeTimes;
        // On or past the last keyframe there is no next segment, so the raw frame in seconds is
        // returned.
        if (keyIdx >= kt.size - 1) {
            float endTime = frame;
            return endTime / 1000.0f;
        }
        int startTime = kt.get(keyIdx);
        int endTime = kt.get(keyIdx + 1);
        if (frame != startTime) {

            float gap = endTime - startTime;
            KeyframeEntry seg = (KeyframeEntry) this.keyframeSegments.get(startTime);
            Easing easing = (seg == null || seg.easing == null) ? this.defaultEasing : seg.easing;
            // Example: segment 100–300 ms, frame 150, linear easing: progress 0.25, giving time
            // (200*0.25 + 100)/1000 = 0.15 s.
            float progress = easing.transform((frame - startTime) / gap);
            if (useTimestamp) return progress;
            return (gap * progress + startTime) / 1000.0f;
        }
        // A frame that sits on the start keyframe returns that keyframe's own time in seconds,
        // with no easing.
        float endTime2 = startTime;
        return endTime2 / 1000.0f;
    }

    public final void prepareCache(Position p1, Position p2, Position out) {
        IntHashMap segMap = this.keyframeSegments;
        IntList kt = this.keyframeTimes;
        boolean useSpline = this.spline != KeyframeSplines.emptySpline;

        // Runs once, while startCache is still null, so the seconds and index arrays match the
        // keyframe list as it was at that first call.
        if (startCache == null) {
            startCache = p1.newInstance();
            endCache = out.newInstance();
            int n = kt.size;
            float[] sec = new float[n];
            for (int i = 0; i < n; i++) {
                sec[i] = kt.get(i) / 1000.0f;
            }
            keyframeSeconds = sec;
            n = kt.size;
            int[] idx = new int[n];
            for (int i = 0; i < n; i++) {
                KeyframeEntry s = (KeyframeEntry) segMap.get(kt.get(i));
                idx[i] = 0;
            }
            segmentIndices = idx;
        }

        // Without a spline, only the caches are needed.
        if (!useSpline) return;

        if (spline != KeyframeSplines.emptySpline && Objects2.areEqual(this.lastStart, p1)
                && Objects2.areEqual(this.lastEnd, p2))
            return;

        this.lastStart = p1;
        this.lastEnd = p2;

        // The dimension is rounded up to an even number because arcs pair coordinates; a size of 3
        // gives 4.
        int dim = (p1.getSize() % 2) + p1.getSize();
        this.workA = new float[dim];
        this.workB = new float[dim];

        int kCount = kt.size;
        float[][] values = new float[kCount][];
        for (int i = 0; i < kCount; i++) {
            int t = kt.get(i);
            KeyframeEntry s = (KeyframeEntry) segMap.get(t);
            float[] cols;
            // Each keyframe uses its entry's value, except at time 0 or at duration with no entry,
            // where p1 or p2 is used.
            if (t != 0 || s != null) {
                if (t != this.duration || s != null) {
                    cols = new float[dim];
                    Position v = s.value;
                    for (int d = 0; d < dim; d++) {
                        cols[d] = v.get(d);
                    }
                } else {
                    cols = new float[dim];
                    for (int d = 0; d < dim; d++) {
                        cols[d] = p2.get(d);
                    }
                }
            } else {
                cols = new float[dim];
                for (int d = 0; d < dim; d++) {
                    cols[d] = p1.get(d);
                }
            }
            values[i] = cols;
        }
        int[] segIdx = this.segmentIndices;
        float[] secs = this.keyframeSeconds;
        // The spline is built from the index array, the times in seconds and one value row per
        // keyframe.
        this.spline = new ManagerHolder(segIdx, secs, values);
    }
}
