package unnamed;

/** One item a ProfileSource gives for an index. */
public interface AudioItem {
}
