package unnamed;

public final class StateHolder2 {

    public Flag2 expanded = ExactValue.mutableStateOf(Boolean.FALSE);
    public final Flag2 currentState;
    public final Flag2 initialState;

    /**
     * currentState and initialState begin as separate states holding the same value. expanded
     * starts false.
     */
    public StateHolder2(final Object initialValue) {
        Flag2 mutableStateOf = ExactValue.mutableStateOf(initialValue);
        this.currentState = mutableStateOf;
        this.initialState = ExactValue.mutableStateOf(initialValue);
    }
}
