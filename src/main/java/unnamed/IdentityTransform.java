package unnamed;

public final class IdentityTransform extends ResumableStep {
    @Override
    public final Object process(Object input) {
        Results.throwOnFailure(input);
        return input;
    }

    public IdentityTransform(Emitter emitter) {
        super(emitter);
    }
}
