/*
 * Comparator whose behaviour is chosen by the mode byte; reference supplies what each mode needs.
 * That is a target Rational, a base comparator, another MultiComparator, a StreamGraph or an
 * ordering list. Mode 0 ranks aspect ratios by closeness to the target. Modes 1 and 2 add
 * tie-breakers to another comparator, and mode 3 orders groups by their earliest item. Any other
 * mode orders channel types by list position. reference must hold the matching type before compare
 * runs, or the cast fails.
 */
package unnamed;

import android.util.Rational;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class MultiComparator implements Comparator {
    public final byte mode;
    public Object reference;

    public MultiComparator(byte mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object x, Object y) {
        switch (mode) {
            case 0:
                // Closer aspect ratio to the reference sorts first
                Rational ra = (Rational) x;
                Rational rb = (Rational) y;
                Rational rank = (Rational) reference;
                float rf = rank.floatValue();
                float af = ra.floatValue();
                // The score is the smaller ratio over the larger, so 1 means equal. With reference
                // 16/9 (1.78), a ratio of 4/3 (1.33) scores about 0.75.
                float ascore = af > rf ? rf / af : af / rf;
                float bf = rb.floatValue();
                rf = rank.floatValue();
                float bscore = bf > rf ? rf / bf : bf / rf;
                // Arguments are passed in reverse so higher scores sort first.
                return Float.compare(bscore, ascore);
            case 1:
                SlotKey a = (SlotKey) x;
                SlotKey b = (SlotKey) y;
                Comparator<SlotKey> base = (Comparator) reference;
                int diff = base.compare(a, b);
                // Ties from the base comparator fall back to node weight ascending, then to node
                // order.
                if (diff == 0) {
                    Node na = a.node;
                    Node nb = b.node;
                    if (na.getWeight() == nb.getWeight()) {
                        return Objects2.compareValues(na.getOrder(), nb.getOrder());
                    }
                    return Float.compare(na.getWeight(), nb.getWeight());
                }
                return diff;
            case 2:
                MultiComparator multi = (MultiComparator) reference;
                a = (SlotKey) x;
                b = (SlotKey) y;
                int cmp = multi.compare(a, b);
                // Ties left by the inner comparator are broken by ascending sequence.
                if (cmp == 0) return Integer.compare(a.sequence, b.sequence);
                return cmp;
            case 3:
                // Compares groups by the lowest position of any of their items
                List order = ((StreamGraph) reference).nodeConfigs;
                Iterator i = ((ItemGroup) x).items.iterator();
                Comparable cha = null;
                if (i.hasNext()) {
                    // indexOf gives -1 for items missing from nodeConfigs, which then sort before
                    // any listed item. With order [a, b, c], group {b, c} has minimum 1 and sorts
                    // after {a} at 0.
                    cha = order.indexOf(i.next());
                    while (i.hasNext()) {
                        Integer index = order.indexOf(i.next());
                        if (cha.compareTo(index) > 0) {
                            cha = index;
                        }
                    }

                    i = ((ItemGroup) y).items.iterator();
                    if (i.hasNext()) {
                        Comparable chb = order.indexOf(i.next());
                        while (i.hasNext()) {
                            Integer index = order.indexOf(i.next());
                            if (chb.compareTo(index) > 0) {
                                chb = index;
                            }
                        }

                        return cha.compareTo(chb);
                    }
                }

                // Reached when either group has no items.
                Preconditions.noSuchElement();
                return 0;
            default:
                List ref = (List) reference;
                ChannelType a2 = (ChannelType) x;
                ChannelType b2 = (ChannelType) y;
                // Channel types absent from the list get -1 and sort first.
                return Integer.compare(ref.indexOf(a2), ref.indexOf(b2));
        }
    }
}
