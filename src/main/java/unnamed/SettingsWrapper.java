/*
 * CaptureSource wrapper that pairs an inner source with a CameraConfig. isReady and isEnabled
 * forward to the delegate inherited from ForwardingSource, while getSource returns the inner
 * source passed to the constructor.
 */
package unnamed;

import androidx.camera.core.impl.CameraConfig;

public final class SettingsWrapper extends ForwardingSource {
    public final CaptureSource inner;
    public final CameraConfig settings;

    public SettingsWrapper(CaptureSource mediaCapabilities, CameraConfig settings) {
        super(mediaCapabilities);
        this.inner = mediaCapabilities;
        this.settings = settings;
        settings.getSessionProcessor(null);
        ((Boolean) settings.retrieveOption(CameraConfig.OPTION_POSTVIEW_SUPPORTED, Boolean.FALSE)).getClass();
        ((Boolean) settings.retrieveOption(CameraConfig.OPTION_CAPTURE_PROCESS_PROGRESS_SUPPORTED, Boolean.FALSE)).getClass();
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final CaptureSource getSource() {
        return this.inner;
    }
}
