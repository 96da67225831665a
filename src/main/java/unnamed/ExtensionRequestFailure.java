/*
 * A failure record whose interface answers are constants: no image captured, no unwrapped value
 * for any type, reason 0. Only requestMetadata and frameNumber vary, and they alone drive
 * equality, hashing and the text form.
 */
package unnamed;

public final class ExtensionRequestFailure implements ExtensionFailure {
    public Frame2 requestMetadata;

    public long frameNumber;

    @Override
    public final boolean wasImageCaptured() {
        return false;
    }

    @Override
    public final Object unwrapAs(final ClassReferenceImpl type) {
        return null;
    }

    @Override
    public final int getReason() {
        return 0;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof ExtensionRequestFailure in)) {
            return false;
        }

        // requestMetadata must be non-null here, because it is dereferenced directly.
        return this.requestMetadata.equals(in.requestMetadata) && this.frameNumber == in.frameNumber;
    }

    @Override
    public final int hashCode() {
        // Mixes the metadata hash times 31 with the constant false, then the frame number; the
        // added Integer.hashCode(0) is 0.
        return Integer.hashCode(0) + Strings.mixLong(this.frameNumber, GeneralUtils.hashBooleanMix(requestMetadata.hashCode() * 31, 31, false), 31);
    }

    @Override
    public final String toString() {
        return "ExtensionRequestFailure(requestMetadata=" + requestMetadata + ", wasImageCaptured=" + false + ", frameNumber=" + FrameFormatter.format(frameNumber) + ", reason=" + 0 + ')';
    }
}
