/*
 * Names a semantics property; toString shows the name after "AccessibilityKey: ".
 */
package unnamed;

/** A semantics property, by name. */
public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + name;
    }
}
