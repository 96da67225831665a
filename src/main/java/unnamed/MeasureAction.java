/*
 * Composable content lambda that replays one of two AnimationUtils2 render calls with the values
 * captured at construction. The kind byte picks render for 0 and renderVariant for any other
 * value. Each branch passes its own constant through ExactValue.changedFlags as the changed mask.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class MeasureAction extends LambdaBase implements Function2 {

    public final byte kind;
    public final boolean flag;
    public final Chainable chainable;
    public final Anchor anchor;
    public final KeySet keys;
    public final String label;
    public final ContentBlock content;

    public MeasureAction(boolean flag, Chainable chainable, Anchor anchor, KeySet keys, String label, ContentBlock content, int flags, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.chainable = chainable;
        this.anchor = anchor;
        this.keys = keys;
        this.label = label;
        this.content = content;
        // The arity given to LambdaBase is 2, matching invoke(Object, Object).
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                // The first argument must be the Composer. The second is only unboxed as a Number,
                // which throws ClassCastException for any other type.
                Composer composerInstance = (Composer) o;
                ((Number) o2).intValue();
                int changed = ExactValue.changedFlags(196657);
                AnimationUtils2.render(flag, chainable, anchor, keys, label, content, composerInstance, changed);
                return VoidResult.INSTANCE;
            }
            default: {
                Composer composerInstance = (Composer) o;
                ((Number) o2).intValue();
                int changed = ExactValue.changedFlags(1600519);
                AnimationUtils2.renderVariant(flag, chainable, anchor, keys, label, content, composerInstance, changed);
                return VoidResult.INSTANCE;
            }
        }
    }
}
