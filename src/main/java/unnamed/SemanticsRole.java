package unnamed;

/** The role a node reports to accessibility (button, switch …), by its number. */
public final class SemanticsRole {
    public final int value;

    public SemanticsRole(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SemanticsRole && value == ((SemanticsRole) other).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }
}
