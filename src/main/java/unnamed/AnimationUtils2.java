package unnamed;

/**
 * Static helpers the serialization copies share: the text of a JSON decoding error.
 */
public final class AnimationUtils2 {
    private AnimationUtils2() {
    }

    /** The CameraX config option that carries the capture request key's value. */
    public static androidx.camera.core.impl.Config.Option toOption(android.hardware.camera2.CaptureRequest.Key key) {
        return androidx.camera.camera2.impl.Camera2ImplConfig.createCaptureRequestOption(key);
    }

    /** The same, under the name the session config builder uses. */
    public static androidx.camera.core.impl.Config.Option optionFor(android.hardware.camera2.CaptureRequest.Key key) {
        return toOption(key);
    }

    /**
     * Shortens a long JSON input for an error message: an input under 200 characters is kept;
     * otherwise, with offset -1, its last 60 characters; else 30 characters either side of offset.
     */
    public static CharSequence truncate(CharSequence input, int offset) {
        if (input.length() < 200) {
            return input;
        }
        if (offset == -1) {
            int start = input.length() - 60;
            return start <= 0 ? input : "....." + input.subSequence(start, input.length());
        }
        int start = offset - 30;
        int end = offset + 30;
        String prefix = start <= 0 ? "" : ".....";
        String suffix = end >= input.length() ? "" : ".....";
        return prefix + input.subSequence(Math.max(start, 0), Math.min(end, input.length())) + suffix;
    }

    /** The message of a JSON decoding error (AbstractPad.buildMessage). */
    public static String buildMessage(int offset, String message, String path, String hint, CharSequence input) {
        return AbstractPad.buildMessage(offset, message, path, hint, input);
    }
}
