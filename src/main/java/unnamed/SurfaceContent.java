package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 1: one surface of the guest's connected screen, called with its Deck: the section's panel
 * as the host shows it, with the set's levels (hostState) and decks (pairingState) as the guest's
 * session has them; its controls set levels through the session (setVolume).
 */
public final class SurfaceContent implements Function3<Object, Composer, Integer, Unit> {
    public final byte kind;
    public SessionHost viewModel;
    public MutableValue hostState;
    public MutableValue pairingState;
    public MutableValue activeState;
    public MutableValue pendingState;

    public SurfaceContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object deck, Composer composer, Integer flags) {
        Object empty = Composer.Companion.getEmpty();
        SessionHost session = viewModel;
        boolean changed = composer.changedInstance(session);
        Object state = composer.rememberedValue();
        if (changed || state == empty) {
            DeckState deckState = new DeckState();
            deckState.setter = new FourArgLambda(4, session, SessionHost.class, "setVolume", "setVolume(IFZLjava/lang/Long;)V", 0, (byte) 1);
            deckState.controls = session;
            state = deckState;
            composer.updateRememberedValue(state);
        }
        PanelContent panel = HostScreenBody.panel((Map) hostState.getValue(), state, (Map) pairingState.getValue());
        panel.invoke(ChannelType.values()[((Deck) deck).ordinal()], composer, 0);
        return Unit.INSTANCE;
    }
}
