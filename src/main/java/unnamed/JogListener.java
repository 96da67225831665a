package unnamed;

/**
 * Told of the jog wheel's touch and of each turn while it is held, in turns.
 */
public interface JogListener {
    void onJog(boolean touching, float turns);
}
