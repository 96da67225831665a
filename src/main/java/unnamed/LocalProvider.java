package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A single provider type whose byte kind selects what it makes.
 */
public final class LocalProvider implements Function0 {
    public final byte kind;

    public LocalProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // The controller definitions that attached MIDI devices are matched against.
                return CueSource.loadAll(AppState.context());
            }
        }
    }
}
