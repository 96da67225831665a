package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/** An action a controller mapping binds to a MIDI input. */
public abstract class AbstractPad extends MidiAction {

    /**
     * The text of a JSON decoding error (UpdateInstallWorker kind 0): the offset leads when it is
     * known (not negative), then the path, a hint and the input, each when given.
     */
    public static String buildMessage(int offset, String message, String path, String hint, CharSequence input) {
        StringBuilder text = new StringBuilder(offset >= 0 ? "Unexpected JSON token at offset " + offset + ": " + message : message);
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

    /** A value computed by initializer on first read (the mode is kotlin's; every mode is read alike here). */
    public static ValueSupplier lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return new LazyValue(initializer);
    }
}
