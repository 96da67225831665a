/*
 * A Function0 that returns source's current value from peekValue. Variant 0 casts the value to
 * EntryInfo, and any other variant casts it to TimeSpan. source must be assigned before invoke is
 * called.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ConfigSupplier implements Function0 {
    public ValueSource source;
    public final byte variant;

    public ConfigSupplier(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ValueSource emitter = this.source;
                Object current = emitter.peekValue();
                current = Unchecked.cast(current);
                return (EntryInfo) current;
            }
            default: {
                ValueSource outputFlow = this.source;
                Object duration = outputFlow.peekValue();
                duration = Unchecked.cast(duration);
                return (TimeSpan) duration;
            }
        }
    }
}
