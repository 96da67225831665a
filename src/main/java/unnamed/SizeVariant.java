package unnamed;

/** The stream configuration a resolution result carries; DEFAULT when none is asked for. */
public final class SizeVariant {
    public final String name;

    public SizeVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
