package unnamed;

/** Gives a colour at draw time (Compose's ColorProducer); 16L is the unspecified colour. */
public interface ColorProducer {
    long resolveDuration();
}
