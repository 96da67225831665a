package unnamed;

/** An element whose create() makes a ModifierNode and whose update() hands it new values. */
public abstract class ModifierNodeElement extends NodeFactory {
}
