package unnamed;

/** Makes the fixed config of what was set so far. */
public interface ConfigContract {
    ConfigSnapshot createSnapshot();
}
