package unnamed;

/** An entry of an event list (data, reset, map ... events). */
public interface Event {
}
