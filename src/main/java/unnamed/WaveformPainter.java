/*
 * Paints layers onto an rd0 scope, as a Function1, in this order: the optional child, a highlight
 * bar, a selected range, the sample bars, beat-grid ticks and a playhead line. Fields are read
 * into locals at the start, and subdivision grows only in its local copy. Horizontal positions are
 * normalized values, mapped through bounds (the visible window) to pixels of the canvas width.
 * scope.d() packs the width into its high 32 bits and the height into its low 32 bits as raw float
 * bits, and offsets and sizes are packed the same way.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;

import java.util.ArrayList;
import java.util.List;

public final class WaveformPainter implements Function1 {
   public Function1 child;
   public float fraction;
   public FractionSpan bounds;
   public FloatRange range;
   public byte[] samples;
   public long color;
   public byte[] previousSamples;
   public BeatGrid tempo;
   public float playhead;
   public float sampleWidth;
   public int subdivision;
   public SampleCache cache;

   @Override
   public final Object invoke(Object o) {
      Function1 child = this.child;
      float fraction = this.fraction;
      FloatRange range = this.range;
      FractionSpan bounds = this.bounds;
      long color = this.color;
      byte[] samples = this.samples;
      float sampleWidth = this.sampleWidth;
      byte[] previousSamples = this.previousSamples;
      SampleCache cache = this.cache;
      float playhead = this.playhead;
      BeatGrid tempo = this.tempo;
      int subdivision = this.subdivision;
      rd0 scope = (rd0) o;
      // Default for levels. It is replaced by cache.levels in the stereo case and is otherwise
      // only cast, so r60.d must still be a Pair of float arrays.
      Pair levels = r60.d;
      scope.getClass();
      if (child != null) {
         child.invoke(scope);
      }

      // Highlight bar across the full width
      float alpha = ww1.d(fraction, 0.0F, 1.0F);
      if (alpha > 0.0F) {
         long barColor = ny.c(alpha * 0.6F, ds1.t);
         // The bar starts u(2.0) above the canvas and is u(4.0) taller than it, so it overhangs
         // the edges.
         float top = -scope.u(2.0F);
         // Packs x into the high 32 bits and y into the low 32 bits. Masking the low part stops a
         // negative y such as top, whose raw bits have the sign set, from filling the high half
         // with ones when widened.
         long topLeft = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
         float width = Float.intBitsToFloat((int) (scope.d() >> 32));
         float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
         float barHeight = scope.u(4.0F) + height;
         rd0.U(scope, barColor, topLeft,
               (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(barHeight) & 0xffffffffL,
               0.0F, null, 120);
      }

      // Selected range with a line at each edge
      if (range != null) {
         float rangeEnd = range.endInclusive;
         float rangeStart = range.start;
         float visibleLength = bounds.length();
         float visibleStart = bounds.start;
         // A zero-length window would divide by zero, so range drawing is skipped in that case.
         if (visibleLength > 0.0F) {
            // Example: bounds start 0.2 and length 0.5 with a range start of 0.3 give a fraction
            // of 0.2. On a 500-pixel canvas that is an X of 100, before ww1.d with limits 0 and
            // width.
            float startFraction = (rangeStart - visibleStart) / bounds.length();
            float startX = ww1.d(Float.intBitsToFloat((int) (scope.d() >> 32)) * startFraction, 0.0F,
                  Float.intBitsToFloat((int) (scope.d() >> 32)));
            float endFraction = (rangeEnd - visibleStart) / bounds.length();
            float endX = ww1.d(Float.intBitsToFloat((int) (scope.d() >> 32)) * endFraction, 0.0F,
                  Float.intBitsToFloat((int) (scope.d() >> 32)));
            if (endX > startX) {
               long fillColor = ny.c(0.22F, color);
               float top = -scope.u(2.0F);
               long topLeft = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
               // The fill is at least one pixel wide, and it is drawn only when the end lies to
               // the right of the start.
               float fillWidth = Math.max(1.0F, endX - startX);
               float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
               float fillHeight = scope.u(4.0F) + height;
               rd0.U(scope, fillColor, topLeft,
                     (long) Float.floatToRawIntBits(fillWidth) << 32 | Float.floatToRawIntBits(fillHeight) & 0xffffffffL,
                     0.0F, null, 120);
            }

            Pair[] markers = new Pair[2];
            markers[0] = new Pair(Float.valueOf(rangeStart), Float.valueOf(startX));
            markers[1] = new Pair(Float.valueOf(rangeEnd), Float.valueOf(endX));
            for (Pair marker : (List<Pair>) CollectionsKt.listOf(markers)) {
               float position = ((Number) marker.getFirst()).floatValue();
               float markerX = ((Number) marker.getSecond()).floatValue();
               // Edge lines test the range positions against the visible window, so an edge
               // outside the window gets no line.
               if (position >= visibleStart && position <= bounds.end) {
                  float top = -scope.u(2.0F);
                  long start = (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                  float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
                  float bottom = scope.u(2.0F) + height;
                  rd0.J(scope, color, start,
                        (long) Float.floatToRawIntBits(markerX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                        scope.u(1.5F), 0, 496);
               }
            }
         }
      }

      // Waveform bars, grouped so that bars are at least one pixel apart
      if (samples.length != 0) {
         float visibleLength = bounds.length();
         float visibleStart = bounds.start;
         if (visibleLength > 0.0F && sampleWidth > 0.0F) {
            float sampleSpan = sampleWidth / samples.length;
            float pixelsPerUnit = Float.intBitsToFloat((int) (scope.d() >> 32)) / bounds.length();
            float sampleSpacing = sampleSpan * pixelsPerUnit;
            float centerY = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) / 2.0F;
            int step;
            // sampleSpan is one sample's share of the normalized axis, and sampleSpacing is its
            // width in pixels. Example: 2000 samples over sampleWidth 1, on a 500-pixel canvas
            // showing length 1, give a spacing of 0.25, so step is 4 and each bar covers four
            // samples.
            if (sampleSpacing < 1.0F) {
               step = (int) (float) Math.ceil(1.0F / sampleSpacing);
            } else {
               step = 1;
            }

            // first is rounded down to a multiple of step, so groups keep fixed boundaries while
            // scrolling and index / step names a cache slot; a floor of 10 with step 4 gives 8.
            int first = ww1.e((int) (float) Math.floor(visibleStart / sampleSpan), 0, samples.length) / step * step;
            int last = ww1.e((int) (float) Math.ceil(bounds.end / sampleSpan), 0, samples.length);
            boolean stereo;
            // Two-level drawing needs previousSamples of the same length as samples and a non-null
            // cache.right; otherwise a single peak bar is drawn per group.
            if (previousSamples != null && previousSamples.length == samples.length && cache.right != null) {
               stereo = true;
            } else {
               stereo = false;
            }

            if (stereo) {
               byte[] left = cache.left;
               byte[] right = cache.right;
               if (right != null) {
                  // Rebuild the per-group levels when the grouping changes
                  if (step != cache.step) {
                     // count rounds up, so 10 samples with step 4 give the groups [0,4), [4,8) and
                     // [8,10).
                     int count = (left.length + step - 1) / step;
                     float[] leftLevels = new float[count];
                     for (int group = 0; group < count; group++) {
                        leftLevels[group] = r60.X(group * step, Math.min(left.length, (group + 1) * step), left);
                     }

                     float[] rightLevels = new float[count];
                     for (int group = 0; group < count; group++) {
                        rightLevels[group] = r60.X(group * step, Math.min(right.length, (group + 1) * step), right);
                     }

                     cache.levels = new Pair(leftLevels, rightLevels);
                     cache.step = step;
                  }

                  levels = cache.levels;
               }
            }

            float[] leftLevels = (float[]) levels.getFirst();
            float[] rightLevels = (float[]) levels.getSecond();
            // The loop runs only for a non-empty progression and stops after drawing the element
            // equal to getLast, matching IntProgression's own iteration.
            IntProgression progression = ww1.p(ww1.s(first, last), step);
            int index = progression.getFirst();
            int end = progression.getLast();
            int increment = progression.getStep();
            if (increment > 0 && index <= end || increment < 0 && end <= index) {
               while (true) {
                  int blockEnd = Math.min(index + step, samples.length);
                  float position = index;
                  float x = (position * sampleSpan - visibleStart) * pixelsPerUnit;
                  float groupSize = step;
                  boolean played;
                  // A group counts as played when its centre, (position + step / 2) * sampleSpan,
                  // lies before the playhead in the same normalized units; played bars get a lower
                  // alpha.
                  if ((0.5F * groupSize + position) * sampleSpan < playhead) {
                     played = true;
                  } else {
                     played = false;
                  }

                  // Bars fill 80% of the group's pixel width with a one-pixel minimum, leaving a
                  // gap between neighbours.
                  float barWidth = Math.max(1.0F, groupSize * sampleSpacing * 0.8F);
                  if (stereo) {
                     int group = index / step;
                     float leftLevel = leftLevels[group];
                     float leftHeight = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * leftLevel;
                     // The left level is drawn first in a fainter tone, at 0.14 or 0.38 alpha, and
                     // the right level is then drawn over it at 0.35 alpha or in full colour.
                     long leftColor = ny.c(played ? 0.14F : 0.38F, color);
                     long leftTopLeft = (long) Float.floatToRawIntBits(x) << 32
                           | Float.floatToRawIntBits(centerY - leftHeight / 2.0F) & 0xffffffffL;
                     float leftBarHeight = Math.max(1.0F, leftHeight);
                     rd0.U(scope, leftColor, leftTopLeft,
                           (long) Float.floatToRawIntBits(barWidth) << 32
                           | Float.floatToRawIntBits(leftBarHeight) & 0xffffffffL, 0.0F, null, 120);
                     float rightLevel = rightLevels[group];
                     float rightHeight = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * rightLevel;
                     long rightColor = played ? ny.c(0.35F, color) : color;
                     float rightTop = centerY - rightHeight / 2.0F;
                     long rightTopLeft = (long) Float.floatToRawIntBits(x) << 32
                           | Float.floatToRawIntBits(rightTop) & 0xffffffffL;
                     float rightBarHeight = Math.max(1.0F, rightHeight);
                     rd0.U(scope, rightColor, rightTopLeft,
                           (long) Float.floatToRawIntBits(barWidth) << 32
                           | Float.floatToRawIntBits(rightBarHeight) & 0xffffffffL, 0.0F, null, 120);
                  } else {
                     int peak = 0;
                     for (int sample = index; sample < blockEnd; sample++) {
                        // Masking with 0xff reads bytes as 0 to 255, so -128 counts as 128 and
                        // gives a bar about half the canvas height.
                        peak = Math.max(peak, samples[sample] & 0xff);
                     }

                     float peakHeight = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) * (peak / 255.0F);
                     long peakColor = played ? ny.c(0.35F, color) : color;
                     float peakTop = centerY - peakHeight / 2.0F;
                     long peakTopLeft = (long) Float.floatToRawIntBits(x) << 32
                           | Float.floatToRawIntBits(peakTop) & 0xffffffffL;
                     float peakBarHeight = Math.max(1.0F, peakHeight);
                     rd0.U(scope, peakColor, peakTopLeft,
                           (long) Float.floatToRawIntBits(barWidth) << 32
                           | Float.floatToRawIntBits(peakBarHeight) & 0xffffffffL, 0.0F, null, 120);
                  }

                  if (index == end) {
                     break;
                  }

                  index += increment;
               }
            }
         }
      }

      // Beat grid; the subdivision grows until ticks are far enough apart
      if (tempo != null) {
         float width = Float.intBitsToFloat((int) (scope.d() >> 32));
         float minSpacing = scope.u(3.0F);
         float offset = tempo.firstBeatMs;
         bounds.getClass();
         // beatLength is in milliseconds (120 bpm gives 500), and the visible time is the window
         // fraction times durationMs.
         float beatLength = 60000.0F / tempo.bpm;
         float visibleStart = bounds.start;
         float duration = tempo.durationMs;
         float startTime = visibleStart * duration;
         float endTime = bounds.end * duration;
         float visibleTime = endTime - startTime;
         float absBeatLength = Math.abs(beatLength);
         List ticks = nf0.S;
         // Unless the beat is finite and positive and the duration, width and visible time are all
         // positive, ticks stays nf0.S.
         if (absBeatLength <= Float.MAX_VALUE && !(beatLength <= 0.0F) && !(duration <= 0.0F) && !(width <= 0.0F) && visibleTime > 0.0F) {
            // beatSpacing is pixels per beat: 500 ms beats over 10000 visible ms on 1000 pixels
            // are 50 pixels apart.
            float beatSpacing = beatLength / visibleTime * width;
            do {
               float divisor = subdivision;
               // Ticks mark every subdivision-th beat. While they are too close together,
               // subdivision grows 1, 4, 8, 16 and so on. Past 65536 the loop ends and leaves
               // ticks as nf0.S. Only the local copy grows, so the field keeps its value for the
               // next draw.
               if (!(beatSpacing * divisor < minSpacing)) {
                  // Example: startTime 1200, offset 100, beatLength 500 and subdivision 1 give
                  // ceil(2.2) = 3, so the first tick is beat 3 at 1600 ms.
                  long firstBeat = (long) (float) Math.ceil((Math.max(0.0F, startTime) - offset) / beatLength / divisor);
                  long beatStep = subdivision;
                  long beat = firstBeat * beatStep;
                  ArrayList visibleTicks = new ArrayList<>();
                  while (true) {
                     float time = beat * beatLength + offset;
                     if (time > Math.min(endTime, duration)) {
                        break;
                     }

                     if (time >= 0.0F && time >= startTime) {
                        // Each tick is (x, every fourth beat, every sixteenth beat); floorMod
                        // keeps these flags correct for negative beat numbers.
                        visibleTicks.add(new Triple(Float.valueOf((time - startTime) / visibleTime * width),
                              Boolean.valueOf(Math.floorMod(beat, 4L) == 0L),
                              Boolean.valueOf(Math.floorMod(beat, 16L) == 0L)));
                     }

                     beat += beatStep;
                  }

                  ticks = visibleTicks;
                  break;
               }

               subdivision *= subdivision == 1 ? 4 : 2;
            } while (subdivision <= 65536);
         }

         for (Triple tick : (List<Triple>) ticks) {
            float tickX = ((Number) tick.getFirst()).floatValue();
            boolean isBeat = (Boolean) tick.getSecond();
            long tickColor = ny.c(((Boolean) tick.getThird()).booleanValue() ? 0.55F : isBeat ? 0.35F : 0.2F, ds1.f);
            long start = (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
            rd0.J(scope, tickColor, start,
                  (long) Float.floatToRawIntBits(tickX) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                  1.0F, 0, 496);
         }
      }

      // Playhead line
      if (playhead > 0.0F && bounds.length() > 0.0F) {
         // The playhead goes through ww1.d with limits 0 and 1 and is then mapped through the
         // window. For example, 0.5 with start 0.25 and length 0.5 lands at half the width. It is
         // drawn only inside the canvas.
         float playheadFraction = (ww1.d(playhead, 0.0F, 1.0F) - bounds.start) / bounds.length();
         float playheadX = Float.intBitsToFloat((int) (scope.d() >> 32)) * playheadFraction;
         if (playheadX >= 0.0F && playheadX <= Float.intBitsToFloat((int) (scope.d() >> 32))) {
            long lineColor = ds1.f;
            long start = (long) Float.floatToRawIntBits(playheadX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            float height = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
            rd0.J(scope, lineColor, start,
                  (long) Float.floatToRawIntBits(playheadX) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                  scope.u(2.0F), 0, 496);
         }
      }

      return Unit.INSTANCE;
   }
}
