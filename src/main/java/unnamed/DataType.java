package unnamed;

/** The kind of data an autofill field takes. */
public interface DataType {
}
