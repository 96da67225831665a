package unnamed;

/**
 * Static helpers the serialization copies share: the text of a JSON decoding error.
 */
public final class AnimationUtils2 {
    private AnimationUtils2() {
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

    /**
     * The message of a JSON decoding error: the offset when known (not -1), the path and hint
     * when given, then the input.
     */
    public static String buildMessage(int offset, String message, String path, String hint, CharSequence input) {
        StringBuilder text = new StringBuilder();
        if (offset >= 0) {
            text.append("Unexpected JSON token at offset ").append(offset).append(": ");
        }
        text.append(message);
        if (path != null) {
            text.append(" at path: ").append(path);
        }
        if (hint != null) {
            text.append('\n').append(hint);
        }
        if (input != null) {
            text.append("\nJSON input: ").append(input);
        }
        return text.toString();
    }
}
