package unnamed;

import java.util.List;

/** A group of items sorted together. */
public final class ItemGroup {
    public List items;
}
