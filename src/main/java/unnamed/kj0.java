package unnamed;

/** The entry ResourceBridge holds and gives for every index. */
public interface kj0 extends gj0 {
}
