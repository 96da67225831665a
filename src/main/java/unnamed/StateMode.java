package unnamed;

/** The camera provider's mode; a new ProviderState starts INITIAL (no other mode is set anywhere). */
public enum StateMode {
    INITIAL
}
