package unnamed;

/** A platform font family by name (Typeface.create's family name). */
public final class NamedFont extends FontSource {
    public final String familyName;

    public NamedFont(String familyName) {
        this.familyName = familyName;
    }
}
