package unnamed;

/** Sets a fader level on a mixer channel. */
public interface FaderSetter {
    void set(int channel, float level, Boolean fromUser, Object extra);
}
