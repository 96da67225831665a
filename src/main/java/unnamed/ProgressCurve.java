/*
 * Draws one frame of an animated progress indicator, with up to five segments on a shared track.
 * Four animated values (startStop, midStop, endStart, endStop) mark where segments begin and end,
 * as fractions of the width from 0 to 1. Each piece is drawn through ProgressPainter.drawSegment,
 * alternating between the startTime and midTime values. A gap fraction keeps neighbouring segments
 * apart.
 */
package unnamed;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public final class ProgressCurve implements Function1 {

    public AnimatedProgress startStop;

    public AnimatedProgress midStop;
    public AnimatedProgress endStart;
    public AnimatedProgress endStop;
    public float offset;
    public boolean wrap;
    public long startTime;
    public long midTime;

    @Override
    public final Object invoke(Object obj) {
        boolean z = this.wrap;
        float offset = this.offset;
        AnimatedProgress startStop = this.startStop;
        long startTime = this.startTime;
        AnimatedProgress midStop = this.midStop;
        long midTime = this.midTime;
        AnimatedProgress endStart = this.endStart;
        AnimatedProgress endStop = this.endStop;
        ProgressDrawScope scope = (ProgressDrawScope) obj;
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
        float height = Float.intBitsToFloat((int) (scope.packedSize() & 0xffffffffL));
        // The gap is the offset, as a fraction of the width in dp. When wrap is set and height
        // does not exceed width, the height in dp is added to the offset first. Example: offset 4,
        // width 200 dp and wrap false give gap 0.02; with wrap true and height 4 dp, the gap is
        // (4+4)/200 = 0.04.
        float gap = (z
                && !(Float.intBitsToFloat((int) (scope.packedSize() & 0xffffffffL)) > Float.intBitsToFloat((int) (scope.packedSize() >> 32)))
                ? offset + scope.toDp(height) : offset) / scope.toDp(Float.intBitsToFloat((int) (scope.packedSize() >> 32)));
        State startValue = startStop.state;
        State startValue2 = startStop.state;
        float startProgress = ((Number) startValue.getValue()).floatValue();
        // Segment from the start value (plus the gap) to the end of the track. It is skipped once
        // start is within one gap of 1. At start 0 it begins exactly at 0, with no gap.
        if (startProgress < 1.0F - gap) {
            ProgressPainter.drawSegment(scope,
                    ((Number) startValue2.getValue()).floatValue() > 0.0F ? ((Number) startValue2.getValue()).floatValue() + gap : 0.0F,
                    1.0F, startTime, height, z);
        }
        float startProgress2 = ((Number) startValue2.getValue()).floatValue();
        State midValue = midStop.state;
        State midValue2 = midStop.state;
        // Segment between the mid and start values, drawn with midTime. It appears only while
        // start is ahead of mid.
        if (startProgress2 - ((Number) midValue.getValue()).floatValue() > 0.0F) {
            ProgressPainter.drawSegment(scope, ((Number) startValue2.getValue()).floatValue(), ((Number) midValue2.getValue()).floatValue(), midTime,
                    height, z);
        }
        // Segment from endStart (plus the gap) up to mid (minus the gap). It needs mid to exceed
        // the gap. A mid of 1 or more runs it to the track end.
        if (((Number) midValue2.getValue()).floatValue() > gap) {
            ProgressPainter.drawSegment(scope,
                    ((Number) endStart.state.getValue()).floatValue() > 0.0F ? ((Number) endStart.state.getValue()).floatValue() + gap
                    : 0.0F,
                    ((Number) midValue2.getValue()).floatValue() < 1.0F ? ((Number) midValue2.getValue()).floatValue() - gap : 1.0F,
                    startTime, height, z);
        }
        float endStartProgress = ((Number) endStart.state.getValue()).floatValue();
        State endValue = endStop.state;
        State endValue2 = endStop.state;
        // The second midTime segment, between endStop and endStart. Like the earlier one, it is
        // drawn only when endStart is ahead.
        if (endStartProgress - ((Number) endValue.getValue()).floatValue() > 0.0F) {
            ProgressPainter.drawSegment(scope, ((Number) endStart.state.getValue()).floatValue(), ((Number) endValue2.getValue()).floatValue(), midTime,
                    height, z);
        }
        if (((Number) endValue2.getValue()).floatValue() > gap) {
            // Final segment from 0 up to endStop minus the gap. It reaches 1 only when endStop is
            // 1 or more.
            ProgressPainter.drawSegment(scope, 0.0F,
                    ((Number) endValue2.getValue()).floatValue() < 1.0F ? ((Number) endValue2.getValue()).floatValue() - gap : 1.0F, startTime,
                    height, z);
        }
        return UnitValue.INSTANCE;
    }
}
