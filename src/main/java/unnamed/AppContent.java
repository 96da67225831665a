package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The app's root: the set this phone hosts (the host screen, ComposeUtils.renderSettings) or has
 * joined (the guest screen, ConnectedStateContent). With neither running it starts one once
 * composed (AppState.startSet): it joins the set a pending join link names, else hosts a new one.
 */
public final class AppContent implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        composer = composer.startRestartGroup(-1516387203);
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Object controller = SnapshotStateKt.collectAsState(AppState.hosting, null, composer, 0, 1).getValue();
            Object session = SnapshotStateKt.collectAsState(AppState.activeHost, null, composer, 0, 1).getValue();
            if (controller != null) {
                composer.startReplaceGroup(-1516387204);
                // Guarded while the host screen's sheets still have gaps: a failing sheet leaves it empty.
                PanelGuard.guarded(composer, SizeModifiers.FILL_SIZE, (c, f) -> {
                    ComposeUtils.renderSettings((SetHandoverController) controller, (Composer) c, 0);
                    return Unit.INSTANCE;
                });
                composer.endReplaceGroup();
            } else if (session != null) {
                composer.startReplaceGroup(-1516387205);
                PanelGuard.guarded(composer, SizeModifiers.FILL_SIZE, (c, f) -> {
                    guestScreen((SessionHost) session, (Composer) c);
                    return Unit.INSTANCE;
                });
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1516387206);
                // Started once this composition is applied, and only if nothing started meanwhile.
                composer.recordSideEffect(() -> {
                    if (AppState.hosting.getValue() == null && AppState.sessionHost() == null) {
                        AppState.startSet();
                    }
                    return Unit.INSTANCE;
                });
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope handle = composer.endRestartGroup();
        if (handle != null) {
            handle.updateScope((c, f) -> invoke(c, ExactValue.of(flags | 1)));
        }
        return Unit.INSTANCE;
    }

    /**
     * The guest screen for the joined session: its status, the surfaces it shows (kept across
     * sessions in SessionHolder.surfaces), the flags of its three sheets, its outputs, links,
     * levels and decks.
     */
    static void guestScreen(SessionHost session, Composer composer) {
        Object empty = Composer.Companion.getEmpty();
        boolean changed = composer.changedInstance(session);
        Object slot = composer.rememberedValue();
        Object[] remembered;
        if (changed || slot == empty) {
            ShownSurfaces shown = SessionHolder.surfaces;
            remembered = new Object[] {new MutableValue.Snapshot(shown != null ? shown : new ShownSurfaces(Deck.MIXER, null, false)),
                    new MutableValue.Snapshot(Boolean.FALSE), new MutableValue.Snapshot(Boolean.FALSE),
                    new MutableValue.Snapshot(Boolean.FALSE), new MutableValue.Snapshot(session.listeners)};
            composer.updateRememberedValue(remembered);
        } else {
            remembered = (Object[]) slot;
        }
        MutableValue surfaces = (MutableValue) remembered[0];
        SessionHolder.surfaces = (ShownSurfaces) surfaces.getValue();
        ConnectedStateContent screen = new ConnectedStateContent();
        screen.onClick = session;
        screen.settings = DeckScreenUi.layoutSize(composer);
        screen.connectionManager = SessionHolder.surfaces;
        screen.errorState = surfaces;
        screen.connectionState = DeviceStates.collect(session.stateSlot, composer);
        screen.trackAlpha = (MutableValue) remembered[1];
        screen.indicatorSize = (MutableValue) remembered[2];
        screen.pulse = (MutableValue) remembered[3];
        screen.hoverState = DeviceStates.collect(session.engine.status, composer);
        screen.cornerRadius = (MutableValue) remembered[4];
        screen.borderColor = DeviceStates.collect(session.peersState, composer);
        screen.animationSpec = DeviceStates.collect(session.linksState, composer);
        screen.invoke(composer, 0);
        PlaybackEngine emitter = session.activeEmitter;
        // The status row's three buttons (ContentLambda6 kinds 11-13) each open their sheet; Close
        // turns the flag off again.
        if (Boolean.TRUE.equals(screen.trackAlpha.getValue())) {
            composer.startReplaceGroup(-1516387207);
            // The sound sheet is ComposableLambda2's default kind: outputs, whether the set's sound
            // arrived, and the acoustic sync.
            ComposableLambda2 sound = new ComposableLambda2((byte) 2);
            sound.capture0 = session;
            sound.capture1 = screen.hoverState;
            sound.capture2 = DeviceStates.collect(session.readyState, composer);
            sound.capture3 = DeviceStates.collect(emitter.state, composer);
            sheet(screen.trackAlpha, ComposableLambdas.remember(-1516387208, sound, composer), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1516387209);
            composer.endReplaceGroup();
        }
        if (Boolean.TRUE.equals(screen.indicatorSize.getValue())) {
            composer.startReplaceGroup(-1516387210);
            // The sync sheet: the acoustic sync card alone (job 19), as the sound screen shows it.
            MutableValue sync = DeviceStates.collect(emitter.state, composer);
            sheet(screen.indicatorSize, ComposableLambdas.remember(-1516387211, (Function3) (scope, c, f) -> {
                SoundPanels.showDeviceOutput((ListeningSpec) sync.getValue(), new BoundMethodReference(0, emitter, PlaybackEngine.class, "start",
                        "start()V", 0, (byte) 10), (Composer) c, 0);
                return Unit.INSTANCE;
            }, composer), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1516387212);
            composer.endReplaceGroup();
        }
        if (Boolean.TRUE.equals(screen.pulse.getValue())) {
            composer.startReplaceGroup(-1516387213);
            // The devices sheet: each link to the host with what its transport is doing, as the
            // connecting screen lists them.
            ConnectionStatus status = (ConnectionStatus) screen.connectionState.getValue();
            sheet(screen.pulse, ComposableLambdas.remember(-1516387214, (Function3) (scope, c, f) -> {
                Spacers.deviceList(status.peers, (List) screen.cornerRadius.getValue(), null, (Composer) c, 0, 4);
                return Unit.INSTANCE;
            }, composer), composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1516387215);
            composer.endReplaceGroup();
        }
    }

    /** A sheet whose Close turns its flag off; content is laid out in the sheet's column. */
    static void sheet(MutableValue flag, ComposableLambda content, Composer composer) {
        SheetCloseAction close = new SheetCloseAction((byte) 3);
        close.T = flag;
        BottomSheets.modal(close, ThemeColors.b, (c, f) -> ((Function3) content).invoke(PanelScope.INSTANCE, c, f), composer);
    }
}
