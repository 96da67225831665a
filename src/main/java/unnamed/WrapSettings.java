package unnamed;

/** What TextLayoutNode keeps in lineBreaker; nothing in the code reads or sets it, so it names no member. */
public interface WrapSettings {
}
