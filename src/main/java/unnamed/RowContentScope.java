package unnamed;

/** The receiver a button's row content is composed in; it adds nothing the content reads. */
public interface RowContentScope {
}
