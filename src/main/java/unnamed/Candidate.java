package unnamed;

/**
 * One candidate MaxFloatFinder compares: its item's current value, and the largest value its
 * bounds allow.
 */
public final class Candidate {
    public Item item;

    public abstract static class Item {
        public Range bounds;

        public abstract float value();
    }

    public interface Range {
        float maxValue();
    }
}
