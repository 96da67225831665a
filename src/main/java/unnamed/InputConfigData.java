/*
 * Immutable value of width, height and format whose equality compares all three fields.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        // The pattern test rejects null and any other type and binds the cast in one step.
        if (!(o instanceof InputConfigData that))
            return false;

        if (this.width != that.width)
            return false;
        if (this.height != that.height)
            return false;
        return this.format == that.format;
    }

    @Override
    public final int hashCode() {
        // Width's hash is multiplied by 31 and passed with height and 31 to
        // SharedHelpers.hashStep, and format's hash is then added to that step's result; for
        // example, width 640 enters the step as 19840.
        int result = Integer.hashCode(width);
        result *= 31;

        int d = SharedHelpers.hashStep(height, result, 31);
        result = Integer.hashCode(format);
        return result + d;
    }

    @Override
    public final String toString() {
        return "InputConfigData(width=" + width + ", height=" + height + ", format=" + format + ")";
    }
}
