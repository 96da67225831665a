package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Lazies {
    public static ProvidableCompositionLocal localOf(Function0 defaultValue) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultValue);
    }

    /**
     * A box whose content is composed with the largest size the box may take. Until the box is
     * first measured that is the screen's size; a measure with other constraints composes the
     * content again with them.
     */
    public static void boxWithConstraints(Chainable modifier, BoxAlignment alignment, Function3 content, Composer composer, int flags) {
        composer.startReplaceGroup(1781813501);
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            Configuration configuration = (Configuration) composer.consume(Locals.CONFIGURATION);
            slot = ExactValue.of(new ConstraintsScope(configuration.screenWidthDp, configuration.screenHeightDp, EmptyChainable.INSTANCE));
            composer.updateRememberedValue(slot);
        }
        MutableState state = (MutableState) slot;
        Object policy = composer.rememberedValue();
        if (policy == Composer.Companion.getEmpty()) {
            policy = new ConstraintsPolicy(state, alignment != null ? alignment : CacheKeys.TOP_START);
            composer.updateRememberedValue(policy);
        }
        Node.layout(composer, (NodePolicy) policy, modifier, () -> content.invoke(state.getValue(), composer, 0));
        composer.endReplaceGroup();
    }

    /**
     * aspectRatio(1): as high as it is wide.
     */
    public static Chainable square(Chainable modifier) {
        return modifier.then(new ModifierElement(16, 1.0F));
    }
}
