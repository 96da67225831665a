package unnamed;

/** A buffer of size elements that ArrayIterable kind 3 reads in order. */
public class ReversedList {
    public Object[] elements;
    public int size;
}
