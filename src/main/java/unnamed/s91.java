package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The set screens' taps on the view model by kind: 0 and 1 cancel a sign-in, 2 refreshes the
 * library, 3 mixes the next track in now, 4 picks another next track.
 */
public final class s91 implements Function0 {
    public final byte S;
    public SetViewState T;

    public s91(byte kind) {
        this.S = kind;
    }

    @Override
    public final Object invoke() {
        switch (S) {
            case 0:
            case 1:
                T.cancelLogin();
                break;
            case 2:
                T.refresh();
                break;
            case 3:
                T.resetPlaylist();
                break;
            default:
                T.next();
                break;
        }
        return Unit.INSTANCE;
    }
}
