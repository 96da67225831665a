package unnamed;

/** Kind of an Android output device, as AudioOutputRouter groups them. */
public enum AudioOutputType {
    USB,
    WIRED,
    SPEAKER,
    OTHER,
    BLUETOOTH
}
