package unnamed;

/** Tells whether reads are being tracked now (an ActionHandle is active only while so). */
public interface Tracker {
    boolean isTracking();
}
