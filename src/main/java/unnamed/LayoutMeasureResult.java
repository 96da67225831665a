package unnamed;

import java.util.Map;

public interface LayoutMeasureResult {
    /**
     * Rulers and coordinates default to null, so implementers need only supply size, alignment
     * lines and placement.
     */
    default Function2 getRulers() {
        return null;
    }

    default Callback getCoordinates() {
        return null;
    }

    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    void placeChildren();

    Callback getOwnerCoordinates();
}
