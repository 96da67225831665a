package unnamed;

/** What a ListSection builds from its query; toItem gives the item the section shows for it. */
public interface SectionResult {
    Object toItem();
}
