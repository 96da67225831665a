package unnamed;

/** The passes a pointer event goes through the handlers in. */
public enum EventPass {
    Initial,
    Main,
    Final;
}
