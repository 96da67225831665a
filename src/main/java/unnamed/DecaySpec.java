package unnamed;

/** A decay animation's spec: calculator (a FlingDecayCalculator) works out each fling. */
public final class DecaySpec {
    public final Object calculator;

    public DecaySpec(FlingDecayCalculator calculator) {
        this.calculator = calculator;
    }
}
