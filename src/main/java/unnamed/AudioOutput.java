/*
 * Immutable description of one audio output, compared, hashed and printed by value over all six
 * fields. equals and hashCode call methods on key and name directly, so both must be non-null for
 * those calls.
 */
package unnamed;

public final class AudioOutput {
    public final String key;
    public final String name;
    public final AudioOutputType kind;
    public final int deviceId;
    public final int channels;
    public final int offset;

    public AudioOutput(String key, String name, AudioOutputType kind, int deviceId, int channels, int offset) {
        this.key = key;
        this.name = name;
        this.kind = kind;
        this.deviceId = deviceId;
        this.channels = channels;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (!(other instanceof AudioOutput)) {
                equal = false;
                return equal;
            }

            AudioOutput that = (AudioOutput) other;
            if (this.key.equals(that.key) && this.name.equals(that.name) && this.kind == that.kind && this.deviceId == that.deviceId && this.channels == that.channels && this.offset == that.offset) {
                return equal;
            }

            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order with 31 as the multiplier, using only fields that
        // equals compares, so equal outputs get equal hashes.
        int nameHash = MathUtils.hashStringMix(this.key.hashCode() * 31, 31, this.name);
        int kindHash = (this.kind.hashCode() + nameHash) * 31;
        int hash = CodeHelpers.hashInt(this.deviceId, kindHash, 31);
        hash = CodeHelpers.hashInt(this.channels, hash, 31);
        return Integer.hashCode(this.offset) + hash;
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, for example AudioOutput(key=k, name=n,
        // kind=..., deviceId=1, channels=2, offset=0).
        return CodeHelpers.startBuilder("AudioOutput(key=", this.key, ", name=", this.name, ", kind=").append(this.kind).append(", deviceId=").append(this.deviceId)
                .append(", channels=").append(this.channels).append(", offset=").append(this.offset).append(")").toString();
    }
}
