/*
 * Result of measuring a layout: the chosen size, its alignment lines, and a callback that places
 * children. Rulers and coordinates default to null, so implementers override them only when they
 * provide them.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public interface LayoutMeasureResult {
    default Function2 getRulers() {
        return null;
    }

    default Function1 getCoordinates() {
        return null;
    }

    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren();

    Function1 getOwnerCoordinates();
}
