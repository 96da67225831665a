package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class EdgeScrollLayout implements Function1 {
    public int direction;
    public float startInset;
    public float endInset;
    public ConfigHolder target;

    public final Object invoke(Object obj) {
        DrawingScope ctx = (DrawingScope) obj;
        int dir = this.direction;
        float startOffset = this.startInset;
        float endOffset = this.endInset;
        ConfigHolder cfg = this.target;

        // Sum of fixed dp sizes, each rounded to pixels. At density 1 this is 82, so half is 41.
        float a = (float) ((ctx.roundToPx(4.0f) * 2) + ctx.roundToPx(22.0f) + ctx.roundToPx(8.0f)
                + ctx.roundToPx(44.0f));
        float half = a / 2.0f;

        if (dir > 0) {
            long packed = ctx.getSize();
            // Low 32 bits of the packed size. The fixed edge size and endInset come off the far edge
            // here, as the other direction adds startInset to it. A zero direction invokes nothing.
            float w = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
            float start = w - ctx.roundToPx(44.0f);
            float compensated = start - ctx.roundToPx(endOffset);
            float d = compensated;
            Function3 callback = (Function3) cfg.value;
            callback.invoke(ctx, d, d + half);
        } else if (dir < 0) {
            int end = ctx.roundToPx(44.0f);
            float b = end + ctx.roundToPx(startOffset);
            Function3 callback = (Function3) cfg.value;
            callback.invoke(ctx, b - half, b);
        }
        return Unit.INSTANCE;
    }
}
