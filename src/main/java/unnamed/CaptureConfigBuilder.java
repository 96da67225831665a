package unnamed;

import androidx.camera.core.impl.CaptureConfig;

/** Builds a capture config; kind 0 is the plain builder of an empty config. */
public final class CaptureConfigBuilder {
    public final byte kind;
    public final CaptureConfig.Builder builder = new CaptureConfig.Builder();

    public CaptureConfigBuilder(byte kind) {
        this.kind = kind;
    }

    public CaptureConfig build() {
        return this.builder.build();
    }
}
