package unnamed;

/**
 * Holds the app's root content, shown by MainActivity.
 */
public final class ContentHolder {
    public static final AppContent content = new AppContent();
}
