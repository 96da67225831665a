package unnamed;

/** A count that starts at the value given (DefaultProvider kind 24 starts it at 0). */
public final class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
