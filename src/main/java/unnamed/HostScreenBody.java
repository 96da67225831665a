package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.brariria.app.audio.NativeEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The host screen's body inside renderSettings' locals: the row that opens the devices, sound and
 * settings sheets, the section chips and the sections, each with its panel through DeckScreenUi.channelSection.
 * The panels read the set's levels and the controller's decks, and write levels to the set.
 * Fields as renderSettings fills them: S the sections, T the layout size, U/V/W the devices,
 * sound and settings sheets' flags, X the peers, Y the saved sections, Z the set's controller,
 * a0 the selection, b0 the deck controller, c0 the levels, d0 the deck views, e0 the load
 * statuses, f0 the deck metadata.
 */
public final class HostScreenBody implements Function2<Composer, Integer, Unit> {
    public ShownSurfaces S;
    public LayoutSize T;
    public MutableState U;
    public MutableState V;
    public MutableState W;
    public State X;
    public MutableState Y;
    public SetHandoverController Z;
    public State a0;
    public DeckController b0;
    public State c0;
    public State d0;
    public State e0;
    public State f0;

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object empty = Composer.Companion.getEmpty();
        SetHandoverController controller = Z;
        MutableState saved = Y;
        State deckViewsState = d0;
        Object stateSlot = composer.rememberedValue();
        if (stateSlot == empty) {
            DeckState state = new DeckState();
            state.links = controller.getGroup();
            state.controls = controller;
            stateSlot = state;
            composer.updateRememberedValue(stateSlot);
        }
        ShownSurfaces shown = S;
        LayoutSize shownSize = T;
        boolean shownChanged = composer.changed(shown) | composer.changed(shownSize);
        Object toggleSlot = composer.rememberedValue();
        if (shownChanged || toggleSlot == empty) {
            // A chip picks its section as the shown surfaces pick one for the layout size.
            Function1<Object, Unit> toggle = channel -> {
                saved.setValue(shown.withSurface(shownSize, Deck.values()[((ChannelType) channel).ordinal()]));
                return Unit.INSTANCE;
            };
            toggleSlot = toggle;
            composer.updateRememberedValue(toggleSlot);
        }
        Object playlistSlot = composer.rememberedValue();
        if (playlistSlot == empty) {
            // The playlist section: the library's sets and tracks through the controller's own
            // bridge, loading into decks A and B.
            LinkedHashMap decks = new LinkedHashMap();
            decks.put(Deck.DECK_A, Boolean.TRUE);
            decks.put(Deck.DECK_B, Boolean.TRUE);
            Function0 deckViews = () -> byChannel((Map) deckViewsState.getValue());
            Function2<Composer, Integer, Unit> playlist = (c, f) -> {
                DeckScreens.showSetContent(controller.getMixSettings(), decks, deckViews, c, 0);
                return Unit.INSTANCE;
            };
            playlistSlot = ComposableLambdaKt.composableLambdaInstance(-1398216312, true, playlist);
            composer.updateRememberedValue(playlistSlot);
        }
        DeckController engine = b0;
        boolean engineChanged = composer.changed(engine);
        Object tickSlot = composer.rememberedValue();
        if (engineChanged || tickSlot == empty) {
            // The meters' tick: the engine's levels, read under the deck controller's lock while it runs, into one
            // array that MeterJob reads before the next tick.
            byte[] levels = new byte[4];
            Function0 tick = () -> {
                if (engine == null) {
                    return null;
                }
                synchronized (engine.lock) {
                    return !engine.released && !engine.suspended && NativeEngine.levels(engine.engineHandle, levels) ? levels : null;
                }
            };
            tickSlot = tick;
            composer.updateRememberedValue(tickSlot);
        }
        PanelContent panel = panel((Map) c0.getValue(), stateSlot, (Map) deckViewsState.getValue());
        panel.playlist = (ComposableLambda) playlistSlot;
        panel.onTick = (Function0) tickSlot;
        SectionPanel sections = new SectionPanel();
        sections.panel = panel;
        ShownSurfaces config = S;
        LayoutSize size = T;
        ArrayList visible = DeckScreenUi.visibleSections(config, size);
        Configuration configuration = (Configuration) composer.consume(Locals.CONFIGURATION);
        Function1 onToggle = (Function1) toggleSlot;
        Composer c = composer;
        Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.START, composer, 0), SizeModifiers.FILL_SIZE, () -> {
            Node.layout(c, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.CENTER_VERTICALLY, c, 0),
                    SizeModifiers.padding(SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), 8.0F, 4.0F), () -> {
                action("Devices", U, c);
                action("Sound", V, c);
                action("Settings", W, c);
                end(c);
            });
            DeckScreenUi.sectionToggles(visible, onToggle, c, 0);
            ModifierElement weight = new ModifierElement(10, 1.0F);
            ConstraintsScope scope = new ConstraintsScope(configuration.screenWidthDp, configuration.screenHeightDp,
                    SizeModifiers.fillMaxWidth(weight, 1.0F));
            ComposableLambda content = ComposableLambdas.remember(-1041395722, sections, c);
            DeckScreenUi.sectionsLayout(scope, config, size, content, c, 0);
        });
        return Unit.INSTANCE;
    }

    /** A tappable label that shows a sheet: its flag becomes true. */
    private static void action(String label, MutableState shown, Composer composer) {
        ModifierElement border = new ModifierElement(11, 1.0F);
        border.b = 8.0F;
        border.color = ThemeColors.h;
        ModifierElement click = new ModifierElement(8, 0.0F);
        Function0<Unit> open = () -> {
            shown.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        click.action = open;
        TextViews.text(label, SizeModifiers.padding(border.then(click), 12.0F, 6.0F), ThemeColors.f, TextUnits.sp(14), null, null, 0L, null,
                0L, 0, false, 1, 1, null, composer, 0, 0, 0);
    }

    /** End: the set ends for its guests (AppState.endSet), and the root then hosts a new one. */
    private static void end(Composer composer) {
        Function0<Unit> end = () -> {
            AppState.endSet();
            return Unit.INSTANCE;
        };
        Buttons.button(end, null, false, null, null, null, endLabel, composer, 0);
    }

    // End's label: ActionFunction's type 2.
    private static final ComposableLambda endLabel = ComposableLambdaKt.composableLambdaInstance(-1206853553, false, ActionFunction.content(2));

    /**
     * The panels of a set: its levels, the state their controls write through, and its decks (keyed by
     * Deck, as the controller keys them) with their track titles.
     */
    public static PanelContent panel(Map levels, Object state, Map decks) {
        PanelContent panel = new PanelContent();
        panel.values = levels;
        panel.state = state;
        panel.deckViews = byChannel(decks);
        LinkedHashMap titles = new LinkedHashMap();
        for (Object entry : panel.deckViews.entrySet()) {
            DeckView view = (DeckView) ((Map.Entry) entry).getValue();
            if (view != null && view.track != null) {
                titles.put(((Map.Entry) entry).getKey(), view.track.title);
            }
        }
        panel.titles = titles;
        panel.waveforms = new LinkedHashMap<>();
        panel.onTick = () -> Unit.INSTANCE;
        return panel;
    }

    /**
     * The same map keyed by section: the controller keys its decks by Deck, the panels look them up
     * by ChannelType (the same constants).
     */
    public static LinkedHashMap byChannel(Map decks) {
        LinkedHashMap byChannel = new LinkedHashMap();
        for (Object entry : decks.entrySet()) {
            Object key = ((Map.Entry) entry).getKey();
            if (key instanceof Deck) {
                key = ChannelType.values()[((Deck) key).ordinal()];
            }
            byChannel.put(key, ((Map.Entry) entry).getValue());
        }
        return byChannel;
    }
}
