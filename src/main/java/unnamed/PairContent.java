package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Two sections side by side, first then second, each as wide as the other. Each section's group
 * is keyed by its channel, as in the one-section case.
 */
public final class PairContent implements Function3<ConstraintsScope, Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType first;
    public ChannelType second;
    public ComposableLambda content;

    public PairContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(ConstraintsScope scope, Composer composer, Integer flags) {
        Chainable fill = SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F);
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.TOP, composer, 0), fill, () -> {
            for (ChannelType channel : new ChannelType[]{first, second}) {
                composer.startMovableGroup(-2007894677, channel);
                content.invoke(channel, new ModifierElement(10, 1.0F), composer, 0);
                composer.endMovableGroup();
            }
        });
        return Unit.INSTANCE;
    }
}
