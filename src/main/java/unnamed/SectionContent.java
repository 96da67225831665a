package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Kind 0 shows a section's content for its channel and modifier; kinds 1 and 2 run
 * DeckScreenUi.sectionContainer again for a restart.
 */
public final class SectionContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public ChannelType channel;
    public Chainable modifier;
    public Function4 content;

    public SectionContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        if (kind == 0) {
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                content.invoke(channel, modifier, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            DeckScreenUi.sectionContainer(channel, modifier, (androidx.compose.runtime.internal.ComposableLambda) content, composer,
                    ExactValue.of(1));
        }
        return Unit.INSTANCE;
    }

    /** An empty space of height dp, as the sections put between their parts. */
    public static void emit(int height, int flags, Composer composer) {
        Spacers.gap(height, flags, composer);
    }
}
