package unnamed;

/**
 * A deck's Beat FX switch in the Beat FX controls: a press turns the deck's beat FX off when it
 * was on, else on.
 */
public final class DeckToggleClick extends ClickAction {
    public final byte kind;
    public Deck deck;
    public boolean enabled;

    public DeckToggleClick(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final void act(boolean pressed) {
        if (pressed) {
            handler.setLevel(ChannelKeys.enabledKeyFor(deck), enabled ? 0.0F : 1.0F);
        }
    }
}
