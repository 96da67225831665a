package unnamed;

/** The module settings a camera-pipe component is built with. */
public class ModuleConfig {
}
