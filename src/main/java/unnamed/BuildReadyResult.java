/*
 * Pairs an UpdateInfo with the APK File built for it and exposes the UpdateInfo as its Resolvable
 * source. Equality and hashing cover both fields, and toString prints both.
 */
package unnamed;

import java.io.File;

public final class BuildReadyResult implements Resolvable {
    public UpdateInfo build;
    public File apk;

    @Override
    public final UpdateInfo getSource() {
        return build;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;

        if (this == obj) {
            result = true;
        } else if (!(obj instanceof BuildReadyResult)) {
            result = false;
        } else {
            BuildReadyResult other = (BuildReadyResult) obj;

            // Both fields must be non-null here and in hashCode, or a NullPointerException is
            // thrown; toString uses String.valueOf and prints null instead.
            if (!this.build.equals(other.build)) {
                result = false;
            } else {
                result = this.apk.equals(other.apk);
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int h = build.hashCode();
        h = h * 31;
        return h + apk.hashCode();
    }

    @Override
    public final String toString() {
        String buildStr = String.valueOf(build);
        String apkStr = String.valueOf(apk);
        return "Ready(build=" + buildStr + ", apk=" + apkStr + ")";
    }
}
