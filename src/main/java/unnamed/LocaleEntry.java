package unnamed;

/** One locale of a text span. */
public final class LocaleEntry {
    public java.util.Locale locale;

    public LocaleEntry(java.util.Locale locale) {
        this.locale = locale;
    }
}
