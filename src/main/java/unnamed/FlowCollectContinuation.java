/*
 * Holds the suspended state of FlowSource.collect: the fields keep its locals between suspensions,
 * and invokeSuspend resumes it with the delivered value.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FlowCollectContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public SinkHandle sink;
   public String key;
   public JobHandle job;
   public AutoCloseable closeable;
   public Function1 source;
   public IntHolder channel;
   public long offset;
   
   public final FlowSource stream;
   
   public FlowCollectContinuation(FlowSource stream, Continuation completion) {
      super(completion);
      this.stream = stream;
   }
   
   // Stores the resumed value and re-enters the suspended collect call.
   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Setting the sign bit marks the next collect call as a resumption, so collect takes its
      // state from this object rather than the null arguments.
      this.labelBits |= Integer.MIN_VALUE;
      return this.stream.collect(null, null, null, this);
   }
}
