package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FillPathTask implements Function0 {
    public boolean hasTransform;
    public int offset;
    public Deck path;
    public OutputSink sink;

    @Override
    public final Object invoke() {
        int writeKey;
        if (!this.hasTransform) {
            Deck path = this.path;
            int off = this.offset + 48;
            writeKey = ChannelKeys.keyFor(path, off);
        } else {
            float[] keys = ChannelKeys.TABLE;
            Deck path = this.path.transformed();
            int off = this.offset + 40;
            writeKey = ChannelKeys.keyFor(path, off);
        }
        // Both writes target the same key, so it takes 1.0 and ends at 0.0.
        this.sink.write(writeKey, 1.0f, true, null);
        this.sink.write(writeKey, 0.0f, true, null);
        return Unit.INSTANCE;
    }
}
