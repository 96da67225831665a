package unnamed;

/**
 * The jog wheel's listener: a touch holds the deck (jogTouch, parameter 4) and each turn while
 * held moves it (jog, parameter 3).
 */
public final class ScratchCallback implements JogListener {
    public final byte kind;
    public DeckState state;
    public ChannelType channel;

    public ScratchCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onJog(boolean touching, float turns) {
        state.setLevel(LevelMath.key(channel, 4), touching ? 1.0F : 0.0F);
        if (touching && turns != 0.0F) {
            state.setLevel(LevelMath.key(channel, 3), turns);
        }
    }
}
