/*
 * Runs one of two deck screen composables again with the fields the caller stored, chosen by kind:
 * 3 calls jogWheel and any other kind calls echoControls. subject, payload and handler are cast
 * differently in each branch, and flags is passed with its lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs a deck screen composable again with the same arguments: kind 3 DeckScreenUi.jogWheel, 4
 * DeckScreenUi.echoControls.
 */
public final class PanelRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public long color;
    public Object subject;
    public Object payload;
    public Object handler;
    public int flags;

    public PanelRestart(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        if (kind == 3) {
            DeckScreenUi.jogWheel(color, (Chainable) subject, (DeckView) payload, (JogListener) handler, composer, ExactValue.of(flags | 1));
        } else {
            DeckScreenUi.echoControls((ChannelType) subject, (Map) payload, (DeckState) handler, color, composer, ExactValue.of(flags | 1));
        }
        return Unit.INSTANCE;
    }
}
