package unnamed;

/** A vectorized spec of finite duration, the one a looped spec repeats. */
public interface DurationSpec extends VectorizedSpec {
}
