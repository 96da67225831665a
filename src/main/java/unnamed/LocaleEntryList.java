package unnamed;

/** A span's locales (LocaleEntry), saved entry by entry. */
public final class LocaleEntryList {
    public static final LocaleEntryList DEFAULT = new LocaleEntryList(java.util.Collections.singletonList(new LocaleEntry(java.util.Locale.getDefault())));

    public final java.util.List entries;

    public LocaleEntryList(java.util.List entries) {
        this.entries = entries;
    }
}
