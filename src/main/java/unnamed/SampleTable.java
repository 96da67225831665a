/*
 * Plain holder for a track's sample table: timing bounds, timescale and per-sample arrays of
 * timestamps, durations, offsets and sizes.
 */
package unnamed;

public final class SampleTable {
    public boolean keyframe;
    public long duration;
    public int count;
    public long start;
    public long end;
    public long timescale;
    public long[] timestamps;
    public long[] durations;
    public long[] offsets;
    public int[] sizes;
}
