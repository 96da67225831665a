/*
 * Groups small strategy objects whose areEqual and toString depend on a kind byte, plus static
 * helpers. computePeakList locates repeated bursts of seeded noise in a correlation signal by
 * band-limited, weighted FFT cross-correlation. It gives a time and a signal-to-noise ratio for
 * each expected peak. createOutputConfig builds a camera2 OutputConfiguration for a surface or for
 * a deferred output class, then applies optional settings. computeMask folds audio channels into a
 * two-bit mask. The KIND_ constants are the shared instances, and LazyValue uses KIND_FIVE as its
 * marker.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PolicyKind implements EqualityPolicy, ScaleFactorSource, MetricsPolicy, SpacingSource, DurationSource, HorizontalArranger, VerticalArranger, SizeSource, PeakDetector, ChannelMaskSource, EmptyValueSource, ContextElement {

    /**
     * Read only by areEqual and toString. Every other instance method returns the same result for
     * every kind.
     */
    public final byte kind;

    public PolicyKind(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getDefaultSpacing() {
        return 0.0F;
    }

    @Override
    public boolean areEqual(Object current, Object previous) {
        // Kind 1 compares by identity; every other kind, 3 included, compares with
        // Objects2.areEqual.
        return switch (kind) {
            case 1 -> current == previous;
            default -> Objects2.areEqual(current, previous);
        };
    }

    @Override
    public long getDuration() {
        int colorSpace = ColorConstants.colorSpaceId;
        return ColorConstants.Unspecified;
    }

    @Override
    public FrameUpdater getEmptyValue() {
        return null;
    }

    /**
     * The size comes from the current window bounds and the display density. The OutputType
     * argument is unused.
     */
    @Override
    public u43 getWindowSize(Context context, OutputType configuration) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new u43(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }

    /**
     * Only the LayoutDirection argument matters here. Ltr passes false as the last argument to
     * ArrangementUtils.arrangeCentered, and any other direction passes true. The DensityInfo
     * argument is ignored.
     */
    @Override
    public void arrangeHorizontal(DensityInfo layoutDirection, int total, int[] childrenSize, LayoutDirection result, int[] children) {
        if (result == LayoutDirection.Ltr) {
            ArrangementUtils.arrangeCentered(total, childrenSize, children, false);
        } else {
            ArrangementUtils.arrangeCentered(total, childrenSize, children, true);
        }
    }

    @Override
    public float getUnspecifiedSize() {
        return Float.NaN;
    }

    /**
     * Unlike arrangeHorizontal, this always passes false as the last argument. The DensityInfo
     * argument is unused.
     */
    @Override
    public void arrangeVertical(int total, DensityInfo layoutDirection, int[] childrenSize, int[] children) {
        ArrangementUtils.arrangeCentered(total, childrenSize, children, false);
    }

    public long packFloatsToLong(long value1, long value2) {
        float r = CommonUtils.minScaleFactor(value1, value2);
        // Both 32-bit halves hold the same raw float bits. The low half is masked so that sign
        // extension of a negative pattern does not fill the high half with ones. For r = 1.0f
        // (bits 0x3F800000) the result is 0x3F8000003F800000.
        long l = ((long) Float.floatToRawIntBits(r)) << 32 | ((long) Float.floatToRawIntBits(r)) & 0xffffffffL;
        int marker = ScaleFactorValues.marker;
        return l;
    }

    @Override
    public String toString() {
        // Kinds without a case fall back to Object.toString.
        return switch (kind) {
            case 1 -> "ReferentialEqualityPolicy";
            case 3 -> "StructuralEqualityPolicy";
            case 17 -> "Arrangement#Center";
            case 23 -> "Empty";
            case 24 -> "CompositionErrorContext";
            default -> super.toString();
        };
    }

    /**
     * Returns exactly numPeaks entries, so index m always matches burst m. An entry is null when
     * the window is too short, when no noise level can be measured, or when the SNR is below 8.
     * Each burst is found by cross-correlating a window of crossCorrSignal with a 12000-sample
     * reference regenerated from a seed built from channelIndex and m.
     */
    public ArrayList computePeakList(
            float[] crossCorrSignal,
            double firstPeakPosition,
            int numPeaks,
            int channelIndex,
            ArrayList avrIntervals,
            int avrIntervalUs,
            int refineMs,
            int rangeMs) {
        Objects.requireNonNull(crossCorrSignal);
        ArrayList sonarPeaks = new ArrayList(numPeaks);
        for (int m = 0; m < numPeaks; ++m) {
            SonarPeak sonarPeak = null;
            double startTime = (double) m * avrIntervalUs + firstPeakPosition;
            Object avrIntervalUsObject = m >= 0 && m < avrIntervals.size() ? avrIntervals.get(m) : Integer.valueOf(0);
            // The expected position is startTime plus the m-th avrIntervals entry, converted from
            // microseconds to samples at 48000 per second (1000 µs gives 48 samples). Entries past
            // the end of the list count as 0.
            double avrInterval = ((Number) avrIntervalUsObject).intValue() * 48000.0 / 1E06;
            // The seed mixes the low 20 bits of channelIndex with m, so each burst of one channel
            // gets a different seed.
            int seed = (channelIndex & 0xfffff) * 8 + m + 1;
            // Millisecond spans become sample counts at 48000 per second; for example, refineMs 10
            // gives 480.
            int refineSamples = refineMs * 48000 / 1000;
            int rangeSamples = 48000 * rangeMs / 1000;
            double expectedPosition = avrInterval + startTime;
            // The window starts refineSamples before the expected position, but not below 0. It
            // ends rangeSamples plus 12000 past that position, but not beyond the signal. The
            // extra 12000 is the reference length, so a burst starting near the end of the range
            // still fits whole.
            int firstSampleIndex = Math.max(0, (int) (expectedPosition - refineSamples));
            int segmentLength = Math.min(crossCorrSignal.length, (int) (expectedPosition + rangeSamples) + 12000) - firstSampleIndex;
            // Counts the lags at which the whole 12000-sample reference lies inside the window.
            // Windows with fewer than 2400 such lags yield null.
            int peakRegionSize = segmentLength - 11999;
            if (peakRegionSize >= 2400) {
                int fftSize;
                // Finds the smallest power of two at least segmentLength + 12000; segmentLength
                // 20000 gives 32768. This keeps the correlation of window and reference from
                // wrapping around in the circular FFT.
                for (fftSize = 1; fftSize < segmentLength + 12000; fftSize <<= 1) { }
                int origN = fftSize;
                double[] re = new double[origN];
                double[] im = new double[origN];
                // The rest of re and all of im stay zero as padding.
                for (int i = 0; i < segmentLength; ++i) {
                    re[i] = crossCorrSignal[firstSampleIndex + i];
                }
                double[] phatImRep = new double[origN];
                double[] imInvert = new double[origN];
                // Seeded SplitMix64 noise as reference signal, faded in and out over 240 samples
                for (int i = 0; i < 12000; ++i) {
                    float phatRe;
                    if (i >= 0 && i < 12000) {
                        long stateX = (((long) seed << 32)
                                | ((long) i & 0xffffffffL)) + -7046029254386353131L;
                        stateX = (stateX ^ stateX >>> 30) * -4658895280553007687L;
                        stateX = (stateX ^ stateX >>> 27) * -7723592293110705685L;
                        int variateX = (int) ((stateX ^ stateX >>> 31) >>> 40);

                        int distanceFromEdge = Math.min(i, 12000 - 1 - i);
                        // variateX is the top 24 bits of the mixed state, from 0 to 16777215.
                        // Dividing by 2^23 and subtracting 1 gives [-1, 1), which is then scaled
                        // to ±0.25. Samples within 240 of either end are multiplied by 0.5 −
                        // 0.5·cos(π·d/240), which rises from 0 toward 1.
                        phatRe = (variateX / 8.388608E06F - 1.0F) * 0.25F
                                * (distanceFromEdge >= 240 ? 1.0F : (float) (0.5 - Math.cos(distanceFromEdge * 3.141592653589793 / 240.0) * 0.5));
                    } else {
                        phatRe = 0.0f;
                    }
                    phatImRep[i] = phatRe;
                }
                Fft.transform(re, im, false);
                Fft.transform(phatImRep, imInvert, false);
                // Band edges become bin indices, where bin k is k·48000/origN Hz. With origN
                // 32768, 200 Hz maps to bin 136 and 12000 Hz to bin 8192.
                double filtLowMin = 200.0 * (double) origN / 48000.0;
                int filtLowMinInt = (int) filtLowMin;
                double filtHighMax = 12000.0 * (double) origN / 48000.0;
                int filtHighMaxInt = (int) filtHighMax;

                int fftN = origN / 2;
                int nyquistPadded = Math.min(fftN, filtHighMaxInt);
                double maxMagNoise = 0.0;
                if (fftN >= 0) {
                    // Scans bins 0 through origN/2 inclusive for the largest cross-spectrum
                    // magnitude. gccRe and gccIm are the window spectrum times the conjugate of
                    // the reference spectrum.
                    for (int k = 0; ; k++) {
                        double reA = re[k];
                        double imA = im[k];
                        double reP = phatImRep[k];
                        double imP = imInvert[k];
                        double gccRe = reA * reP + imA * imP;
                        double gccIm = imA * reP - reA * imP;
                        double refNoise = gccIm * gccIm;
                        double magNoise = Math.sqrt(refNoise + gccRe * gccRe);
                        maxMagNoise = Math.max(maxMagNoise, magNoise);
                        if (k == fftN) break;
                    }
                }
                // An all-zero cross spectrum gives no peak. Otherwise epsilon, a billionth of the
                // maximum, keeps the weighting finite at empty bins.
                if (maxMagNoise != 0.0) {
                    double epsilon = maxMagNoise * 1.0e-09;
                    for (int k = 0; k < origN; ++k) {
                        int negFreqMagnitude;
                        // Bins above origN/2 mirror negative frequencies, so their distance from
                        // bin 0 is origN − k. Bins outside the band have both parts zeroed.
                        if (k <= fftN) {
                            negFreqMagnitude = k;
                        } else {
                            negFreqMagnitude = origN - k;
                        }
                        if (negFreqMagnitude < filtLowMinInt || negFreqMagnitude > nyquistPadded) {
                            re[k] = 0.0;
                            im[k] = 0.0;
                            continue;
                        }
                        double reA = re[k];
                        double imA = im[k];
                        double reP = phatImRep[k];
                        double imP = imInvert[k];
                        double gccRe = reA * reP + imA * imP;
                        double gccIm = imA * reP - reA * imP;
                        double magnitude = Math.sqrt(gccIm * gccIm + gccRe * gccRe);
                        // Dividing by (magnitude + epsilon)^0.8 leaves each bin with about
                        // magnitude^0.2. This flattens the spectrum but keeps some amplitude
                        // weighting, and the phase is unchanged.
                        double filteredMag = 1.0 / Math.pow(magnitude + epsilon, 0.8);
                        re[k] = gccRe * filteredMag;
                        im[k] = gccIm * filteredMag;
                    }

                    // With the flag true, the weighted spectrum goes through Fft.transform again.
                    // Afterwards re is read as correlation values indexed by lag from the window
                    // start.
                    Fft.transform(re, im, true);

                    int histogrammIndex = 0;
                    // Picks the strongest absolute value among the valid lags; on a tie the
                    // earliest index is kept.
                    for (int i = 0; i < peakRegionSize; ++i) {
                        if (Math.abs(re[i]) > Math.abs(re[histogrammIndex])) {
                            histogrammIndex = i;
                        }
                    }
                    double mainPeakHeight = Math.abs(re[histogrammIndex]);
                    // Lags more than max(10, 240) = 240 samples from the peak form the noise
                    // floor.
                    long minimizerExclusionSamples = Math.max(10, (long) (0.005 * 48000));
                    double sumSquaredMaximizers = 0.0;
                    int countMinimizers = 0;
                    for (int i = 0; i < peakRegionSize; ++i) {
                        if (Math.abs((long) i - (long) histogrammIndex) > minimizerExclusionSamples) {
                            sumSquaredMaximizers += re[i] * re[i];
                            ++countMinimizers;
                        }
                    }
                    if (countMinimizers != 0 && sumSquaredMaximizers != 0.0) {
                        double rmsMinimizers = Math.sqrt(sumSquaredMaximizers / (double) countMinimizers);
                        // The SNR is the peak height over the noise floor's RMS and must reach 8.
                        // For example, height 4 over an RMS of 0.4 gives 10, which passes.
                        double sonarSNR = mainPeakHeight / rmsMinimizers;
                        if (!(sonarSNR < 8.0)) {
                            // Prefer an earlier local maximum of at least half the main peak height
                            int kickBackPreventionHalfWindow = 960;
                            // Starting at 1 and stopping before the peak keeps re[i - 1] and re[i
                            // + 1] inside the array. The first qualifying index within 960 samples
                            // wins, which is the earliest one.
                            for (int i = Math.max(1, histogrammIndex - kickBackPreventionHalfWindow); i < histogrammIndex; ++i) {
                                double currentMagnitude = Math.abs(re[i]);
                                if (currentMagnitude >= mainPeakHeight * 0.5
                                        && currentMagnitude >= Math.abs(re[i - 1])
                                        && currentMagnitude >= Math.abs(re[i + 1])) {
                                    histogrammIndex = i;
                                    break;
                                }
                            }
                            double subSampleOffset = 0.0;
                            // A parabola through the peak and its two neighbours refines the
                            // position; a negative denominator means the three points bend
                            // downward. For 0.5, 1 and 0.7 the denominator is −0.8, and the offset
                            // is (0.5 − 0.7)·0.5/−0.8 = 0.125, clamped to ±0.5.
                            if (1 <= histogrammIndex && histogrammIndex < peakRegionSize - 1) {
                                double yLeft = Math.abs(re[histogrammIndex - 1]);
                                double yCenter = Math.abs(re[histogrammIndex]);
                                double yRight = Math.abs(re[histogrammIndex + 1]);
                                double denom = yLeft - 2.0 * yCenter + yRight;
                                if (denom < 0.0) {
                                    subSampleOffset = MathUtils.clamp((yLeft - yRight) * 0.5 / denom, -0.5, 0.5);
                                }
                            }
                            double foundPos = (double) (firstSampleIndex + histogrammIndex) + subSampleOffset;
                            // The refined absolute sample position minus startTime, so the time
                            // includes the avrIntervals offset.
                            double peakTime = foundPos - startTime;

                            SonarPeak sonarPeak2 = new SonarPeak();
                            sonarPeak2.time = peakTime;
                            sonarPeak2.snr = sonarSNR;
                            // The fence orders the field writes before the peak is stored in the
                            // list.
                            VarHandle.storeStoreFence();
                            sonarPeak = sonarPeak2;
                        }
                    }
                }
            }
            sonarPeaks.add(sonarPeak);
        }
        return sonarPeaks;
    }

    /**
     * A failed requirement is reported through Checks.fail and the method returns null. The
     * SURFACE type needs a surface, deferred types need a size, and IMAGE_FORMAT on API 35+ needs
     * both l and a size.
     */
    public static OutputConfigHolder createOutputConfig(Surface surface, Integer l, OutputType type, MirrorSetting mirror, DynamicRangeSetting dynamicRange, StreamUseCaseSetting s, List list, Size width58mmOutputSize, boolean isMultiResolution, int rgb16OutputFormat, String physicalCameraId, int maxSharedCount) {
        OutputConfigHolder res;
        OutputConfiguration c;
        OutputType b = OutputType.SURFACE;
        // Bits of the last argument select the default values of optional arguments
        if ((maxSharedCount & 2) != 0) {
            l = null;
        }
        if ((maxSharedCount & 4) != 0) {
            type = b;
        }
        if ((maxSharedCount & 512) != 0) {
            isMultiResolution = false;
        }
        if ((maxSharedCount & 1024) != 0) {
            rgb16OutputFormat = -1;
        }
        // IMAGE_FORMAT below API 35 falls into the deferred branch, where it reaches
        // Raise.illegalValue as an unsupported type.
        if (type == OutputType.IMAGE_FORMAT && Build.VERSION.SDK_INT >= 35) {
            if (l == null) {
                Checks.fail("Required value was null.");
                return null;
            }
            if (width58mmOutputSize == null) {
                Checks.fail("Required value was null.");
                return null;
            }
            c = ApiHelper.newOutputConfiguration(l, width58mmOutputSize);
        } else if (type != b) {
            if (width58mmOutputSize == null) {
                Checks.fail("Size must defined when creating a deferred OutputConfiguration.");
                return null;
            }
            Class targetClass;
            // Deferred outputs are built from a size and the consumer class. MEDIA_CODEC and
            // MEDIA_RECORDER need API 35.
            if (type != OutputType.SURFACE_TEXTURE) {
                if (type != OutputType.SURFACE_HOLDER) {
                    if (type != OutputType.MEDIA_CODEC) {
                        if (type != OutputType.MEDIA_RECORDER) {
                            Raise.illegalValue(type, "Unsupported OutputType: ");
                            return null;
                        }
                        if (Build.VERSION.SDK_INT < 35) {
                            Checks.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                            return null;
                        }
                        targetClass = MediaRecorder.class;
                    } else {
                        if (Build.VERSION.SDK_INT < 35) {
                            Checks.fail("OutputType.MEDIA_CODEC requires API 35 or higher.");
                            return null;
                        }
                        targetClass = MediaCodec.class;
                    }
                } else {
                    targetClass = SurfaceHolder.class;
                }
            } else {
                targetClass = SurfaceTexture.class;
            }
            c = new OutputConfiguration(width58mmOutputSize, targetClass);
        } else {
            if (surface == null) {
                Checks.fail("non-null surface!");
                return null;
            }
            // Only this branch catches failures: any Throwable from the constructor is logged
            // under the CXCP tag and becomes a null result. A format other than −1 is passed to
            // the constructor along with the surface.
            try {
                if (rgb16OutputFormat != -1) {
                    c = new OutputConfiguration(rgb16OutputFormat, surface);
                } else {
                    c = new OutputConfiguration(surface);
                }
            } catch (Throwable error) {
                Log.w("CXCP", "Failed to create an OutputConfiguration for " + surface + "!", error);
                return null;
            }
        }
        // Each optional setting is applied only when it is given. isMultiResolution turns on
        // surface sharing.
        if (isMultiResolution) {
            c.enableSurfaceSharing();
        }

        if (physicalCameraId != null) {
            c.setPhysicalCameraId(physicalCameraId);
        }

        if (mirror != null) {
            c.setMirrorMode(mirror.value);
        }

        if (dynamicRange != null) {
            c.setDynamicRangeProfile(dynamicRange.value);
        }

        if (s != null) {
            c.setStreamUseCase(s.value);
        }

        if (!list.isEmpty()) {
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                Raise.notImplemented();
                return null;
            }
        }
        c.getMaxSharedSurfaceCount();
        res = new OutputConfigHolder();
        res.configuration = c;
        c.getSurface();
        // The fence orders the configuration write before the holder is returned.
        VarHandle.storeStoreFence();
        return res;
    }

    /**
     * Bit 0 is set for any channel whose secondary flag is false, and bit 1 for any channel whose
     * flag is true. One of each gives 3, and an empty collection gives 0.
     */
    public static int computeMask(Collection collection) {
        Iterator iterator = collection.iterator();
        int mask = 0;
        while (iterator.hasNext()) {
            AudioChannel2 channel = (AudioChannel2) iterator.next();
            mask |= (1 << (channel.secondary ? 1 : 0));
        }
        return mask;
    }

    public static final SharedHelper SHARED_HELPER = new SharedHelper();
    /**
     * Shared instances for kinds 0 through 7. Among these kinds, areEqual and toString single out
     * only kinds 1 and 3.
     */
    public static final PolicyKind KIND_ZERO = new PolicyKind((byte) 0);
    public static final PolicyKind KIND_ONE = new PolicyKind((byte) 1);
    public static final PolicyKind KIND_TWO = new PolicyKind((byte) 2);
    public static final PolicyKind KIND_THREE = new PolicyKind((byte) 3);
    public static final PolicyKind KIND_FOUR = new PolicyKind((byte) 4);
    public static final PolicyKind KIND_FIVE = new PolicyKind((byte) 5);
    public static final PolicyKind KIND_SIX = new PolicyKind((byte) 6);
    public static final PolicyKind KIND_SEVEN = new PolicyKind((byte) 7);

}
