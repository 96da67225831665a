package unnamed;

public final class ValueLoader implements Action {
    public FrameUpdater source;
    public long value;

    @Override
    public final Object run() {
        // source must be a Shader2; the shader is built for the stored value.
        FrameUpdater src = this.source;
        long l = this.value;
        return ((Shader2) src).createShader(l);
    }
}
