package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * A build the console publishes (com.brariria.console.AppBuild). Decoded by AppBuildSerializer.
 */
public final class UpdateInfo {
    public static final Companion Companion = new Companion();

    public long versionCode;
    public String versionName;
    public String sha256;
    public long sizeBytes;
    public String file;
    public String notes;

    /**
     * The app can only fetch and check a build with a positive version and size, a SHA-256 of 64
     * hex digits and a plain file name (it becomes a path segment and a file in cache/updates).
     */
    public final boolean isValid() {
        return versionCode > 0L && sizeBytes > 0L
                && sha256.matches("[0-9a-fA-F]{64}")
                && file.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*");
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return AppBuildSerializer.INSTANCE;
        }
    }
}
