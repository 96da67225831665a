package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Comparators by kind: 4 orders by position in {@code order}; 11 orders outputs by type rank, then name; 12 orders
 * device groups (map entries) by device id.
 */
public final class OrderComparator implements Comparator {
    public final byte kind;
    public List order;

    public OrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                return Integer.compare(order.indexOf(a), order.indexOf(b));
            case 11: {
                AudioOutput x = (AudioOutput) a;
                AudioOutput y = (AudioOutput) b;
                int rank = Integer.compare((Integer) AudioOutputRouter.TYPE_ORDER.get(x.kind), (Integer) AudioOutputRouter.TYPE_ORDER.get(y.kind));
                return rank != 0 ? rank : x.name.compareTo(y.name);
            }
            default:
                return Integer.compare((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
        }
    }
}
