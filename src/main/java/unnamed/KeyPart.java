package unnamed;

/** One part of a QuadKey; compared and hashed by identity. */
public class KeyPart {
}
