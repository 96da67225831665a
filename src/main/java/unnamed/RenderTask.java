/*
 * Callback bound to one r03 target, with kind picking the behaviour. Kind 0 sets target.d and
 * calls target.f.a(), ignoring the event it receives. Any other kind runs target.b on an image
 * after applying target.k and target.l around a pivot, then restores the earlier transform.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RenderTask implements Function1 {
    public final byte kind;
    public r03 target;

    public RenderTask(byte value) {
        this.kind = value;
    }

    @Override
    public final Object invoke(Object msg) {
        return handle(msg);
    }

    public final Object handle(Object msg) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        r03 receiver = this.target;
        switch (kind) {
            case 0: {
                n03 event = (n03) msg;
                receiver.d = true;
                receiver.f.a();
                return unit;
            }
            default: {
                rd0 image = (rd0) msg;
                er0 filter = receiver.b;
                float blurAdjustWidth = receiver.k;
                float blurAdjustHeight = receiver.l;
                TransformHolder holder = image.z();
                // The value read before holder.v().j() is what the finally block hands back to
                // restoreTransform, so the image's transform is put back even when filter.a
                // throws.
                long size = holder.D();
                holder.v().j();
                try {
                    ((ResourceBridge) holder.T).transformAroundPivot(blurAdjustWidth, blurAdjustHeight, 0L);
                    filter.a(image);
                } finally {
                    SharedHelpers.restoreTransform(holder, size);
                }
                return unit;
            }
        }
    }
}
