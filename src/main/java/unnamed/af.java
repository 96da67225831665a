package unnamed;

import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The playlist's taps: kind 8 turns automix off while it runs, else on for the chosen set (null:
 * the whole library); kind 0 downloads the chosen set's missing tracks by id.
 */
public final class af implements Function0 {
    public final byte S;
    public SetViewState T;
    public State U;
    public State V;
    public ArrayList W;

    public af(byte kind) {
        this.S = kind;
    }

    public af(SetViewState viewModel, ArrayList missing, State selectedSetId) {
        this.S = 0;
        this.T = viewModel;
        this.W = missing;
        this.V = selectedSetId;
    }

    @Override
    public final Object invoke() {
        if (S == 8) {
            T.selectPlaylist((String) V.getValue(), U.getValue() == null);
        } else {
            ArrayList ids = new ArrayList();
            for (Object track : W) {
                ids.add(((PageRequest) track).id);
            }
            T.getPageTracks((String) V.getValue(), ids);
        }
        return Unit.INSTANCE;
    }
}
