package unnamed;

/** The base of SerializableIntHashMap; it declares nothing yet. */
public abstract class BaseIntHashMap {
}
