package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The root screen's section content for a channel and modifier: the channel's section container
 * holding its panel.
 */
public final class SectionPanel implements Function4<Object, Object, Composer, Integer, Unit> {
    public PanelContent panel;

    @Override
    public final Unit invoke(Object channel, Object modifier, Composer composer, Integer flags) {
        ComposableLambda content = ComposableLambdas.remember(-1352271915, panel, composer);
        DeckScreenUi.sectionContainer((ChannelType) channel, (Chainable) modifier, content, composer, 0);
        return Unit.INSTANCE;
    }
}
