package unnamed;

import java.util.ArrayList;

/** Finds the seeded noise bursts of an acoustic sync in a recording (see PolicyKind.computePeakList). */
public interface PeakDetector {
    ArrayList computePeakList(float[] signal, double firstPeakPosition, int numPeaks, int channelIndex, ArrayList avrIntervals,
            int avrIntervalUs, int refineMs, int rangeMs);
}
