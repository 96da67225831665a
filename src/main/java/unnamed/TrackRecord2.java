/*
 * Plain mutable holder for a deck's track state: buffer and frame counters, timing and position
 * values, format and output settings, channel entries and a property map. It has no methods, and
 * every field is public and unsynchronized, so threads sharing an instance must coordinate access
 * themselves.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class TrackRecord2 {
    public int bufferCount;
    public long bufferTime;
    public int droppedFrames;
    public int underruns;
    public List tracks;
    public SourceInfo source;
    public Deck deck;
    public String label;
    public RecordState state;
    public TrackFormat format;
    public double gain;
    public OutputConfig output;
    public long startTime;
    public int channelCount;
    public long position;
    public long duration;
    public MixedHelper helper;
    public int sampleRate;
    public long bytesRead;
    public long bytesWritten;
    public long firstTimestamp;
    public long lastTimestamp;
    public HashMap properties;
    public int errorCount;
    public long lastErrorTime;
    public int frameCount;
    public long frameTime;
    public ChannelEntry[] channels;
    public int activeChannel;
    public long seekPosition;
    public long bufferedPosition;
}
