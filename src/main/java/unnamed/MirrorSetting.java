package unnamed;

/** An output's mirror mode, as OutputConfiguration.setMirrorMode takes it. */
public final class MirrorSetting {
    public int value;
}
