package unnamed;

/** An output's dynamic range profile, as OutputConfiguration.setDynamicRangeProfile takes it. */
public final class DynamicRangeSetting {
    public long value;
}
