package unnamed;

/** A class as r22 gives it: equal for the same Java class; b is its simple name. */
public final class nx {
    public final Class<?> type;

    public nx(Class<?> type) {
        this.type = type;
    }

    /** The simple name, null for an anonymous class. */
    public String b() {
        String name = this.type.getSimpleName();
        return name.isEmpty() ? null : name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof nx && ((nx) other).type == this.type;
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public String toString() {
        return "class " + this.type.getName();
    }
}
