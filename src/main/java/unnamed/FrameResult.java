/*
 * Value object pairing a status code, kept as a byte, with optional s6 metadata; equals, hashCode
 * and toString all use both fields.
 */
package unnamed;

public final class FrameResult {
    public final byte status;
    public final s6 frameMetadata;

    public FrameResult(int status, s6 frameMetadata) {
        // Only the low eight bits are kept, so 300 is stored as 44, and 200 becomes -56, which
        // toString then prints as -56.
        this.status = (byte) status;
        this.frameMetadata = frameMetadata;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FrameResult)) {
                return false;
            }
            FrameResult frameResult = (FrameResult) obj;
            if (this.status != frameResult.status || !k2.y(this.frameMetadata, frameResult.frameMetadata)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Null metadata adds 0, so results with equal status and null metadata hash alike.
        int hashCode = Integer.hashCode(this.status) * 31;
        s6 frameMetadata = this.frameMetadata;
        return hashCode + (frameMetadata == null ? 0 : frameMetadata.hashCode());
    }

    @Override
    public final String toString() {
        String str = "Status(value=" + ((int) this.status) + ")";
        return "Result3A(status=" + str + ", frameMetadata=" + this.frameMetadata + ")";
    }
}
