package unnamed;

/** A semantics value whose merge keeps the parent's own (SwitchBinaryOp kind 0 returns the left one). */
public interface MergeableValue {
}
