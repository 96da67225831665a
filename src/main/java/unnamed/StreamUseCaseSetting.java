package unnamed;

/** An output's stream use case, as OutputConfiguration.setStreamUseCase takes it. */
public final class StreamUseCaseSetting {
    public long value;
}
