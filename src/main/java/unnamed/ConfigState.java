package unnamed;

/** The scroll state a scroll modifier (ConfigModifier) holds. */
public final class ConfigState extends ScrollState {
    public ConfigState(int initial) {
        super(initial);
    }
}
