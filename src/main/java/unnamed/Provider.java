package unnamed;

/** Gives an instance when asked (a component's provider; DelegatingSupplier stands in for one set later). */
public interface Provider {
    Object get();
}
