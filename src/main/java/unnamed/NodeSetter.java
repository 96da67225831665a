package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One of the setters a composable applies to its Node (CacheKeys.measurePolicyKey and the like).
 */
public interface NodeSetter extends Function2<Node, Object, Unit> {
}
