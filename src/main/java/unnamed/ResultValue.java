package unnamed;

/** The value a Result holds. */
public class ResultValue {
}
