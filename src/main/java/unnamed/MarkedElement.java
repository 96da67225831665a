package unnamed;

/** A context element the context fold counts, finds and records (SwitchBinaryOp kinds 10 to 12). */
public interface MarkedElement extends ContextElement {
}
