package unnamed;

/** The mapping's "browse": JogAction under ControlActionParser's name. */
public final class BrowseAction extends JogAction {
}
