package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Loads the track into the deck tapped in its row. */
public final class g implements Function1 {
    public SetViewState viewModel;
    public PageRequest track;
    public byte kind;
    public Object T;
    public Object U;

    /** Kind 18 is a cue option's semantics block; the node tree here keeps no semantics. */
    public g(byte kind) {
        this.kind = kind;
    }

    public g(SetViewState viewModel, PageRequest track) {
        this.viewModel = viewModel;
        this.track = track;
    }

    @Override
    public final Object invoke(Object deck) {
        if (kind == 18) {
            return Unit.INSTANCE;
        }
        viewModel.startLoad((Deck) deck, track);
        return Unit.INSTANCE;
    }
}
