package unnamed;

/** A request handed to a dispatcher or an open; each user casts it to what it carries. */
public interface Request {
}
