package unnamed;

public interface ResultListener extends oa1 {
    /**
     * Receives a value together with the expected one it answers.
     */
    public void onResult(pa1 expected, ba1 value);
}
