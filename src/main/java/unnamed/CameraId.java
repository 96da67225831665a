/*
 * Wraps a camera id string. of() builds the instance and publishes it after a store-store fence.
 * Equality and hashing use only the wrapped value, and toString prefixes it. validate checks a raw
 * string before it is wrapped.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CameraId {

    public String value;

    public static final CameraId of(String value) {
        CameraId cameraId = new CameraId();
        cameraId.value = value;
        // The fence orders the write of value before the reference is returned, so a thread that
        // receives the object also sees its value.
        VarHandle.storeStoreFence();
        return cameraId;
    }

    public String toString() {
        return withPrefix(this.value);
    }

    public static String withPrefix(String id) {
        String pre = "CameraId-";
        return Strings.concat(pre, id);
    }

    public static void validate(String value) {
        // getClass() throws NullPointerException on null, so Logger2.require is reached only for a
        // non-null blank string.
        value.getClass();
        if (CharSearch.isBlank(value)) {
            Logger2.require("CameraId cannot be null or blank!");
        }
    }

    public final boolean equals(Object other) {
        String value2 = this.value;
        if (other instanceof CameraId) {
            return Objects2.equal(value2, ((CameraId) other).value);
        }
        return false;
    }

    public final int hashCode() {
        // Hashes the wrapped value alone, which keeps it consistent with equals: two ids with the
        // same string hash alike.
        return this.value.hashCode();
    }

}
