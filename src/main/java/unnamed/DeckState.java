package unnamed;

/**
 * What the deck screen's controls write through: a level key set to a value goes to the set's
 * level store.
 */
public final class DeckState {
    public LinkManager links;
    // A guest's controls have no LinkManager: the level goes to the host through its session.
    public kotlin.jvm.functions.Function4 setter;
    // The same set as the controllers see it: the host's SetHandoverController or the guest's
    // SessionHost, for the Beat FX and soundboard buttons (SoundToggleHandler).
    public ControllerState controls;

    public final void setLevel(int key, float value) {
        if (links == null && setter != null) {
            setter.invoke(key, value, false, null);
            return;
        }
        links.setLevel(key, value, false, null);
    }
}
