package unnamed;

/** A float a drawing reads as it draws (TaskDispatcher's meter and tick kinds). */
public interface FloatReader {
    float readValue();
}
