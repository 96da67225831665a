package unnamed;

/** The base of the spec objects that carry no settings of their own. */
public abstract class SpecBase {
}
