package unnamed;

/** Brings a track row into view; a holds the rows that asked for it. */
public final class ij {
    public jl1 a;
}
