package unnamed;

/** Told of a load prepared through SessionManager.Loader. */
public interface LoadListener {
}
