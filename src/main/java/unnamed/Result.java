/*
 * Holds one ResultValue and prints it in a labelled, bracketed form.
 */
package unnamed;

public final class Result {
    public ResultValue value;

    @Override
    public final String toString() {
        return "[Result: <Value: " + this.value + ">]";
    }
}
