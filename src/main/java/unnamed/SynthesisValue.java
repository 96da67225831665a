package unnamed;

/** Which font parts may be synthesized: 0 none, 1 weight, 2 style, 3 both (as flags). */
public final class SynthesisValue {
    public final int value;

    public SynthesisValue(int value) {
        this.value = value;
    }
}
