package unnamed;

/** The configuration a ConfigProvider gives; no members of its own. */
public interface AppConfig {
}
