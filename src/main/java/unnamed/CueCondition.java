package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * When a controller output (an LED) is on. The static helpers are Kotlin's listOf under this name.
 */
public abstract class CueCondition {
    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
