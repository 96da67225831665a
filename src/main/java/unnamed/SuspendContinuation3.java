/*
 * Stores the locals of a suspended el.l call. q records the result, sets the top bit of label to
 * mark a resumption, and re-enters owner.l with this frame.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SuspendContinuation3 extends u30 {
   public final el owner;
   public String name;
   public Object result;
   public int index;
   public el delegate;
   public LinkedHashMap locals;
   public c80 scope;
   public int label;

   public SuspendContinuation3(el owner, dg completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object q(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.l(null, this);
   }
}
