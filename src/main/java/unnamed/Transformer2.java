/*
 * A contract for transformers that can be merged, wrapped around an input, turned into a
 * Transform, or folded with a two-argument operation.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public interface Transformer2 {
    Transformer2 merge(Transformer2 transformer2);

    Transform create(TransformInput transformInput);

    Object apply(Function2 operation, Object obj);

    Transformer2 wrap(TransformInput transformInput);
}
