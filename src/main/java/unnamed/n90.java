package unnamed;

/** Supplies the ripple alpha of a ripple node. */
public interface n90 {
    Object a();
}
