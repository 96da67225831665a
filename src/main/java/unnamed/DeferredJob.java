/*
 * Exposes a coroutine job as a Deferred result by reading the JobSupport state directly.
 * getCompleted inspects the current state word, await suspends through awaitValue, and getOnAwait
 * builds the select clause from shared registrar and processor instances.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.selects.SelectClause1;
import kotlinx.coroutines.selects.SelectClause1Impl;

public class DeferredJob extends CoroutineJob2 implements Deferred {
   public DeferredJob(CoroutineContext context, boolean active){
      super(context, active);
   }

   /**
    * Reads the state once: an incomplete job goes to Logger3.fail, an exceptional one throws its
    * stored cause, and any other state is unboxed into the value. The catch rethrows everything
    * unchanged, checked throwables included, without wrapping.
    */
   @Override
   public final Object getCompleted(){
      try{
         Object state = this.getJobState();
         if(!(state instanceof Incomplete)){
            if(state instanceof CompletedExceptionally){
               throw ((CompletedExceptionally)state).cause;
            } else{
               return DpSizeConverter.unbox(state);
            }
         } else{
            Logger3.fail("This job has not completed yet");
            return null;
         }
      } catch(Throwable error){
         throw rethrow(error);
      }
   }

   @Override
   public final SelectClause1 getOnAwait(){
      AwaitRegistrar registrar = AwaitRegistrar.instance;
      dw2.n(3, registrar);
      AwaitProcessor processor = AwaitProcessor.instance;
      dw2.n(3, processor);
      return new SelectClause1Impl(this, registrar, processor, null);
   }

   /**
    * Passes awaitValue's result straight back, so the caller may receive the COROUTINE_SUSPENDED
    * marker and be resumed later through the continuation.
    */
   @Override
   public final Object await(Continuation continuation){
      Object result = this.awaitValue(continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   /** The job's state word (JobSupport's state). */
   public final Object getJobState(){
      return this.getState$kotlinx_coroutines_core();
   }

   /** Suspends until the job completes and returns its value (JobSupport's awaitInternal). */
   public final Object awaitValue(Continuation continuation){
      return this.awaitInternal(continuation);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
