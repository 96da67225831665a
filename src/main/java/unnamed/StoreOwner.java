package unnamed;

/** An owner of view-model stores; named by the creation-extras key (ControlActionParser.toString). */
public interface StoreOwner {
}
