package unnamed;

/** A node's accessibility role as its semantics config holds it (CommonUtils.addPageActions: 8 takes no paging actions). */
public final class RoleValue {
    public final int value;

    public RoleValue(int value) {
        this.value = value;
    }
}
