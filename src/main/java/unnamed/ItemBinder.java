package unnamed;

public interface ItemBinder {
    /**
     * Binds the data at the given position into the holder.
     */
    void bind(ItemHolder holder, int position);
}
