/*
 * Node wrapper that measures by handing itself, the coordinator's lookahead delegate and the
 * constraints to the coordinator's alignment-aware modifier, then storing the returned result.
 */
package unnamed;

public final class MeasureNodeWrapper extends NodeWrapper {
   public final ModifierCoordinator layoutNode;

   public MeasureNodeWrapper(ModifierCoordinator coordinator) {
      super(coordinator);
      this.layoutNode = coordinator;
   }

   @Override
   public final Placeable measure(long constraints) {
      // Constraints are applied and checked before the modifier is asked to measure.
      this.applyConstraints(constraints);
      ConstraintChecks.validate(constraints);
      ModifierCoordinator coordinator = this.layoutNode;
      AlignmentAware modifier = coordinator.alignmentAware;
      FunctionHolder host = coordinator.lookaheadHost;
      // These getClass calls serve as null checks, so a missing host or lookahead delegate fails
      // here with a NullPointerException.
      host.getClass();
      NodeWrapper delegate = host.getLookaheadDelegate();
      delegate.getClass();
      this.setMeasureResult(modifier.measureWith(this, delegate, constraints));
      return this;
   }

   @Override
   public final int minIntrinsicWidth(AlignmentLine line) {
      // The alignment line's position is recorded through Checks.store and also returned.
      int position = NodeUtils.alignmentLinePosition(this, line);
      Checks.store(position, line);
      return position;
   }
}
