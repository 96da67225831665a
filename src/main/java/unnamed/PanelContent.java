/*
 * Composes one channel's panel when invoked with that channel. invoke wraps the channel and this
 * object in a PanelBody and hands it to PanelGuard.guarded at full width. When the guard later
 * composes the body, PanelBody reads the shared fields from this object at that moment and passes
 * them to DeckScreenUi.channelSection, so they must be set before the guard runs it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The panels with the values they show: called with a channel, it composes that channel's panel
 * in a PanelGuard.
 */
public final class PanelContent implements Function3<Object, Composer, Integer, Unit> {
    public Map values;
    public Object state;
    public Map deckViews;
    public LinkedHashMap titles;
    public Map waveforms;
    public Function0 onTick;
    public ComposableLambda playlist;

    @Override
    public final Unit invoke(Object channel, Composer composer, Integer flags) {
        PanelBody body = new PanelBody();
        body.channel = (ChannelType) channel;
        body.content = this;
        PanelGuard.guarded(composer, SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), body);
        return Unit.INSTANCE;
    }

    /**
     * The panel of one channel.
     */
    public static final class PanelBody implements Function2<Composer, Integer, Unit> {
        public ChannelType channel;
        public PanelContent content;

        @Override
        public final Unit invoke(Composer composer, Integer flags) {
            // The fields are read through content when the body runs, not copied when it is built,
            // so a later change to this PanelContent shows in the next composition.
            PanelContent p = content;
            DeckScreenUi.channelSection(channel, p.values, (DeckState) p.state, p.deckViews, p.titles, p.waveforms, p.onTick,
                    p.playlist, composer, 0);
            return Unit.INSTANCE;
        }
    }
}
