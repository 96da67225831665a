package unnamed;

/** Maps a float to the value an accumulator adds up (a Number). */
public interface FloatMapping {
    Object invoke(float value);
}
