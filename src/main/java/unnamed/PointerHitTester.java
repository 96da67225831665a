/*
 * Matches pointer state held in Compose MutableState values. matches compares the two pointers and
 * the index against the given ones. findHitPointer returns the first registered key whose view
 * state matches the current layout bits, or null when none matches.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

import java.util.Iterator;
import java.util.Map;

public final class PointerHitTester {
    public MutableState pointerA, pointerB;
    public Counter pointerIndex;
    public MutableState layoutState;
    public NodeRegistry nodeMap;

    public final boolean matches(Deck a, Deck b, int index) {
        // The Deck values are compared with ==, so equal but distinct instances do not match.
        return pointerA.getValue() == a
                && pointerB.getValue() == b
                && pointerIndex.getIntValue() == index;
    }

    public final Deck findHitPointer() {
        Iterator iterator = nodeMap.entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((ViewStateHolder) entry.getValue()).matches(((FloatBits) layoutState.getValue()).bits)) {
                return (Deck) entry.getKey();
            }
        }
        return null;
    }
}
