package unnamed;

/** Told each status code as it changes. */
public interface StatusListener {
    void onStatus(int status);
}
