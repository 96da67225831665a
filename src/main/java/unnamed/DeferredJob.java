package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public class DeferredJob extends CoroutineJob2 implements ComposeResult {
   public DeferredJob(CoroutineContext context, boolean active){
      super(context, active);
   }

   @Override
   public final Object awaitResult(){
      try{
         Object state = this.getJobState();
         if(!(state instanceof Container)){
            if(state instanceof FailedResult){
               throw ((FailedResult)state).cause;
            } else{
               return DpSizeConverter.unbox(state);
            }
         } else{
            Logger3.fail("This job has not completed yet");
            return null;
         }
      } catch(Throwable error){
         // rethrow passes checked causes through without wrapping them.
         throw rethrow(error);
      }
   }

   @Override
   public final SelectClause newSelectClause(){
      AwaitRegistrar registrar = AwaitRegistrar.instance;
      dw2.n(3, registrar);
      AwaitProcessor processor = AwaitProcessor.instance;
      dw2.n(3, processor);
      return new SelectClause(this, registrar, processor, null);
   }

   @Override
   public final Object pollResult(Continuation continuation){
      Object result = this.awaitValue(continuation);
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      return result;
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
