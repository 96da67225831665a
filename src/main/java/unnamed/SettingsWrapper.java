package unnamed;

public final class SettingsWrapper extends ForwardingSource {
    public final CaptureSource inner;
    public final SettingsBag settings;

    public SettingsWrapper(CaptureSource mediaCapabilities, SettingsBag settings) {
        super(mediaCapabilities);
        this.inner = mediaCapabilities;
        this.settings = settings;
        // prepare runs before the flags are read. Both flags must come back as non-null Boolean
        // values, or the constructor throws.
        settings.prepare();
        ((Boolean) settings.get(SettingsBag.FLAG_ONE, Boolean.FALSE)).getClass();
        ((Boolean) settings.get(SettingsBag.FLAG_TWO, Boolean.FALSE)).getClass();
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
        // Returns the source passed to the constructor.
        return this.inner;
    }
}
