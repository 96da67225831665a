/*
 * Holds which deck surfaces are shown, a main surface, an optional companion and whether the
 * waveform is on, and derives what to display for a LayoutSize. WAVEFORM is never laid out as a
 * normal surface: computeSurfaces turns a WAVEFORM main into MIXER and drops a WAVEFORM companion,
 * while resolveSurfaces and pickSurface add the waveform back or show it alone. withSurface
 * returns a new instance for a tapped deck, since all fields are final, and SAVER and STATE_SAVER
 * carry instances through saved state.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.Pair;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ShownSurfaces {
    public static final StateSaver SAVER;
    public final Deck surface;
    public final Deck companion;
    public final boolean waveform;
    public static final SurfaceDefaults defaults = new SurfaceDefaults();
    /**
     * SAVER for a state holding the shown surfaces, as renderSettings keeps its choice: none saves
     * as an empty list, which restores as none.
     */
    public static final Saver STATE_SAVER = SaverKt.Saver((scope, state) -> {
        ShownSurfaces shown = (ShownSurfaces) ((MutableState) state).getValue();
        return shown == null ? List.of() : ShownSurfaces.SAVER.save(scope, shown);
    }, saved -> ExactValue.of(((List) saved).isEmpty() ? null : ShownSurfaces.SAVER.restore(saved)));

    static {
        // SAVER is built from a save lambda wrapped in a scoped save lambda plus a restore lambda;
        // the fence orders the delegate write before the saver holding it is published.
        SaveLambdas saveLambdas = new SaveLambdas((byte) 7);
        RestoreLambdas restoreLambdas = new RestoreLambdas((byte) 1);
        ScopedSaveLambdas scopedSave = new ScopedSaveLambdas((byte) 12);
        scopedSave.delegate = saveLambdas;
        VarHandle.storeStoreFence();
        FunctionArity.ensureArity(1, restoreLambdas);
        SAVER = StateSavers.of(scopedSave, restoreLambdas);
    }

    public ShownSurfaces(Deck surface, Deck companion, boolean waveform) {
        this.surface = surface;
        this.companion = companion;
        this.waveform = waveform;
    }
    /**
     * True when the flag is set or when WAVEFORM itself is the main surface.
     */
    public boolean hasWaveform() {
        Deck deck = this.surface;
        Deck deck2 = Deck.WAVEFORM;
        return this.waveform || deck == deck2;
    }
    public java.util.List resolveSurfaces(LayoutSize screenSize) {
        // Below LayoutSize.THREE a shown waveform takes the whole screen; at THREE it is appended
        // after the other surfaces, so surface MIXER with the flag set and no companion gives
        // [MIXER, WAVEFORM].
        if (isWaveformOnly(screenSize)) {
            return StdlibFunctions.listOf(Deck.WAVEFORM);
        }
        if (hasWaveform()) {
            return ListOps.plus(computeSurfaces(screenSize), Deck.WAVEFORM);
        }
        return computeSurfaces(screenSize);
    }
    public java.util.List computeSurfaces(LayoutSize screenSize) {
        int multi;
        Deck deck = this.surface;
        final Deck deck2 = Deck.WAVEFORM;
        if (deck == deck2) {
            deck = Deck.MIXER;
        }
        Deck companion = this.companion;
        if (companion != null) {
            if (companion == deck2) {
                companion = null;
            }
        }
        // Only LayoutSize.ONE is single-surface; every other size may show main and companion side
        // by side.
        if (screenSize != LayoutSize.ONE) {
            multi = 1;
        } else {
            multi = 0;
        }
        List defaultOrder = DeckScreenUi.defaultOrder;
        // A companion equal to the main surface counts as none.
        if (multi != 0 && companion != null && companion != deck) {
            List list = StdlibFunctions.listOfArray(new Deck[]{companion, deck});
            List fxSections = DeckScreenUi.fxSections;
            // orders the two surfaces by their position in the fx section list
            OrderComparator comparator = new OrderComparator((byte) 4);
            comparator.order = fxSections;
            VarHandle.storeStoreFence();
            return ListOps.sortedWith(list, comparator);
        }
        return StdlibFunctions.listOf(deck);
    }
    /**
     * Returns the state after deck is tapped on a screen of screenSize.
     */
    public ShownSurfaces withSurface(LayoutSize screenSize, Deck deck) {
        int multi;
        boolean keepWaveform;
        Pair pair;
        Deck deck2 = this.surface;
        Deck deck3 = this.companion;
        Deck deck4 = Deck.WAVEFORM;
        final boolean on = true;
        // Tapping WAVEFORM toggles it: a WAVEFORM main becomes MIXER and the flag is set to the
        // opposite of hasWaveform, so surface WAVEFORM with the flag off turns the waveform off.
        if (deck == deck4) {
            if (deck2 == deck4) {
                deck2 = Deck.MIXER;
            }
            ShownSurfaces shownSurfaces = new ShownSurfaces(deck2, deck3, !this.hasWaveform());
            return shownSurfaces;
        }
        // While the waveform fills the screen, tapping a deck already among the surfaces just
        // leaves waveform mode; mask 4 has bit 2 clear, so the companion is kept and the flag is
        // false.
        if (isWaveformOnly(screenSize) && computeSurfaces(screenSize).contains(deck)) {
            ShownSurfaces shownSurfaces2 = new ShownSurfaces(deck2 == deck4 ? Deck.MIXER : deck2, deck3, 4);
            return shownSurfaces2;
        }
        Deck deck7 = deck2 == deck4 ? Deck.MIXER : deck2;
        if (screenSize != LayoutSize.ONE) {
            multi = 1;
        } else {
            multi = 0;
        }
        List defaultOrder = DeckScreenUi.defaultOrder;
        // On a single-surface screen the tapped deck replaces everything.
        if (multi == 0) {
            pair = new Pair(deck, null);
        } else {
            // Tapping the main surface promotes the companion to sole surface, or keeps the main
            // alone when there is none; tapping the companion removes it; any other deck becomes
            // main with the old main as companion, so MIXER alone then MIXER_CD gives (MIXER_CD,
            // MIXER).
            if (deck == deck7) {
                if (deck3 == null) {
                    deck3 = deck7;
                }
                pair = new Pair(deck3, null);
            } else {
                if (deck == deck3) {
                    pair = new Pair(deck7, null);
                } else {
                    pair = new Pair(deck, deck7);
                }
            }
        }
        Deck deck8 = (Deck) pair.getFirst();
        final Deck deck9 = (Deck) pair.getSecond();
        // The waveform flag survives only at THREE, the one size where it is shown beside other
        // surfaces.
        if (hasWaveform() && screenSize == LayoutSize.THREE) {
            keepWaveform = on;
        } else {
            keepWaveform = false;
        }
        ShownSurfaces shownSurfaces3 = new ShownSurfaces(deck8, deck9, keepWaveform);
        return shownSurfaces3;
    }
    /**
     * Picks one surface to focus: the waveform when it fills the screen, else MIXER or MIXER_CD
     * when shown, in that order, else the main surface.
     */
    public Deck pickSurface(LayoutSize screenSize) {
        if (isWaveformOnly(screenSize)) {
            return Deck.WAVEFORM;
        }
        if (computeSurfaces(screenSize).contains((Object)Deck.MIXER)) {
            return Deck.MIXER;
        }
        if (computeSurfaces(screenSize).contains((Object)Deck.MIXER_CD)) {
            return Deck.MIXER_CD;
        }
        if (this.surface == Deck.WAVEFORM) {
            return Deck.MIXER;
        }
        return this.surface;
    }
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShownSurfaces)) {
            return false;
        }
        final ShownSurfaces that = (ShownSurfaces)object;
        if (this.surface != that.surface) {
            return false;
        }
        if (this.companion != that.companion) {
            return false;
        }
        return this.waveform == that.waveform;
    }
    public boolean isWaveformOnly(LayoutSize screenSize) {
        return hasWaveform() && screenSize != LayoutSize.THREE;
    }
    @Override
    public int hashCode() {
        // companion may be null and then hashes as 0; surface must be non-null.
        int hashVar = ((this.surface.hashCode() * 31) + (this.companion == null ? 0 : this.companion.hashCode())) * 31;
        return (hashVar + Boolean.hashCode(this.waveform));
    }
    @Override
    public String toString() {
        return "Shown(" + "surface=" + this.surface + ", " + "companion=" + this.companion + ", " + "waveform=" + this.waveform + ")";
    }
    /**
     * Bit 2 of mask drops the companion; the waveform flag is always false here.
     */
    public ShownSurfaces(Deck deck, Deck deck2, int mask) {
        this(deck, (mask & 2) != 0 ? null : deck2, false);
    }
}
