package unnamed;

/** What an ItemBinder binds the data of one position into. */
public abstract class ItemHolder {
}
