package unnamed;

/** The calibration state the sound screen shows (a listening window such as {@link DeadlineSpec}). */
public interface ListeningSpec {
}
