package unnamed;

/** One mark LambdaDispatcher's default kind draws: its fractional position, highlighted and selected flags. */
public final class CloneData {
    public final Object first;
    public final Object second;
    public final Object third;

    public CloneData(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
