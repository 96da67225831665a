package unnamed;

/** A deck slot's volume as the mixer mapping reads it: the gain multiplier and the trim in dB. */
public final class VolumeState {
    public float gain = 1.0f;
    public float trim;
}
