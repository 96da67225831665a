package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The app's root content: the section chips above the sections, laid out for the screen's size.
 * Decks A and B with the mixer between them are shown at first; a chip turns its section on or
 * off.
 */
public final class AppContent implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        composer = composer.startRestartGroup(-1516387203);
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object slot = composer.rememberedValue();
            if (slot == Composer.Companion.getEmpty()) {
                slot = ExactValue.of(new SectionConfig(Arrays.asList(ChannelType.DECK_A, ChannelType.MIXER, ChannelType.DECK_B)));
                composer.updateRememberedValue(slot);
            }
            MutableState configState = (MutableState) slot;
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == Composer.Companion.getEmpty()) {
                Function1<Object, Unit> toggle = channel -> {
                    configState.setValue(((SectionConfig) configState.getValue()).toggle((ChannelType) channel));
                    return Unit.INSTANCE;
                };
                toggleSlot = toggle;
                composer.updateRememberedValue(toggleSlot);
            }
            Object contentSlot = composer.rememberedValue();
            if (contentSlot == Composer.Companion.getEmpty()) {
                PanelContent panel = new PanelContent();
                panel.values = new LinkedHashMap<>();
                panel.deckViews = new LinkedHashMap<>();
                panel.titles = new LinkedHashMap<>();
                panel.waveforms = new LinkedHashMap<>();
                panel.onTick = () -> Unit.INSTANCE;
                // The playlist section: the library's sets and tracks, loading into decks A and B.
                AuthBridge bridge = new AuthBridge();
                bridge.session = AppState.library();
                LinkedHashMap decks = new LinkedHashMap();
                decks.put(Deck.DECK_A, Boolean.TRUE);
                decks.put(Deck.DECK_B, Boolean.TRUE);
                Function2<Composer, Integer, Unit> playlist = (c, f) -> {
                    DeckScreens.showSetContent(bridge, decks, () -> panel.deckViews, c, 0);
                    return Unit.INSTANCE;
                };
                panel.playlist = ComposableLambdaKt.composableLambdaInstance(-1398216312, true, playlist);
                SectionPanel container = new SectionPanel();
                container.panel = panel;
                VarHandle.storeStoreFence();
                contentSlot = container;
                composer.updateRememberedValue(contentSlot);
            }
            SectionConfig config = (SectionConfig) configState.getValue();
            LayoutSize size = DeckScreenUi.layoutSize(composer);
            ArrayList visible = DeckScreenUi.visibleSections(config, size);
            Configuration configuration = (Configuration) composer.consume(Locals.CONFIGURATION);
            Composer c = composer;
            Function1 onToggle = (Function1) toggleSlot;
            Object sections = contentSlot;
            Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.START, composer, 0), SizeModifiers.FILL_SIZE, () -> {
                DeckScreenUi.sectionToggles(visible, onToggle, c, 0);
                ModifierElement weight = new ModifierElement(10, 1.0F);
                ConstraintsScope scope = new ConstraintsScope(configuration.screenWidthDp, configuration.screenHeightDp,
                        SizeModifiers.fillMaxWidth(weight, 1.0F));
                ComposableLambda content = ComposableLambdas.remember(-1041395722, sections, c);
                DeckScreenUi.sectionsLayout(scope, config, size, content, c, 0);
            });
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            handle.updateScope((c, f) -> invoke(c, ExactValue.of(flags | 1)));
        }
        return Unit.INSTANCE;
    }
}
