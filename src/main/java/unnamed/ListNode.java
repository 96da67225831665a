/*
 * Stores a segment's endpoints, optional values and index, and reports membership by searching its
 * own list for itself.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode implements ListMember {
    public SegmentPoint from;
    public SegmentPoint to;
    public Float fromValue;
    public Float toValue;
    public int index;
    public ArrayList list;

    @Override
    public final boolean isInList() {
        return this.list.contains(this);
    }
}
