package unnamed;

/**
 * A lifecycle owner that also owns a saved-state registry.
 */
public interface RegistryOwner extends LifecycleOwner {
    StateRegistryFacade getSavedStateRegistry();
}
