package unnamed;

/**
 * A named marker value, compared by identity; toString gives its name in angle brackets.
 */
public final class SymbolMarker {
    public final String name;

    public SymbolMarker(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "<" + name + ">";
    }
}
