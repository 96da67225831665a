package unnamed;

/** The settings a ComposeContext holds. */
public class ContextSettings {
}
