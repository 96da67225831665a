package unnamed;

/** Options of a load prepared through SessionManager.Loader. */
public interface LoadOptions {
}
