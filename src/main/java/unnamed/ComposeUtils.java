/*
 * Collects static helpers for a Compose app and its coroutine and future plumbing: resuming and
 * dispatching continuations, rounding numbers, placing children along an axis, packing and mixing
 * 64-bit colours, listening on futures, updating a versioned list record, building modifier
 * elements, checking a camera's capabilities, and rendering the set screen, its sheets and device
 * rows. The colour methods feed one another: blendColors and lerpColor compute components and hand
 * them to packColor. updateAndGet and compareAndSetState share LOCK, so a record's value and its
 * counters change together. The render methods share one restart-group pattern: compute dirty
 * bits, run or skip the body, then register a restart object that holds the same arguments.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DispatchException;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class ComposeUtils {
   public static final PolicyKind policyKind;
   /** Orders text runs (TextSegment) by length, shortest first. */
   public static final java.util.Comparator SEGMENT_ORDER = java.util.Comparator.comparingInt((TextSegment s) -> s.end - s.start);
   /** The rectangle shape: its outline is the whole size from the origin. */
   public static final Shape rectangleShape = new ShapeFactory((byte) 2);
   public static final VerticalArrangement DEFAULT_OBSERVER = Arrangements.TOP;
   /** The shape a background has unless one is given: a plain rectangle. */
   public static final ShapeHolder DEFAULT_SHAPE = ModifierUtils.RECTANGLE;
   public static final VerticalArrangement DEFAULT_CALLBACKS = Arrangements.START;
   /**
    * Ten composable lambdas, each built once in the static block around its own SingletonLambda
    * under a fixed int key, so every caller shares the same instance instead of creating one per
    * composition.
    */
   public static final ComposableLambda lambdaD;
   public static final ComposableLambda lambdaE;
   public static final ComposableLambda lambdaF;
   public static final ComposableLambda lambdaG;
   public static final ComposableLambda lambdaH;
   public static final ComposableLambda lambdaI;
   public static final ComposableLambda lambdaJ;
   public static final ComposableLambda lambdaK;
   public static final ComposableLambda lambdaL;
   public static final ComposableLambda lambdaM;
   public static final Sentinel UNDEFINED_STATE;
   public static final Sentinel REUSABLE_CLAIMED_STATE;
   public static final ReusableMarker reusableMarker;
   public static final ShapeFactory shapeFactory;
   /**
    * Guards a list record's value (c) and its counters (d and e): updateAndGet reads them and
    * compareAndSetState writes them only while holding this lock, so a reader never sees a value
    * paired with a stale count.
    */
   public static final Object LOCK;
   public static final Sentinel sentinelA;
   /**
    * Attached by withSentinel to every element it builds.
    */
   public static final Sentinel sentinelB;

   static {
      PolicyKind kind = new PolicyKind((byte) 17);
      // The fence orders the PolicyKind's construction before the store that publishes it in the
      // static field.
      VarHandle.storeStoreFence();
      policyKind = kind;
      SingletonLambda lambda7 = new SingletonLambda((byte) 7);
      lambdaD = ComposableLambdaKt.composableLambdaInstance(-740276183, false, lambda7);
      SingletonLambda lambda8 = new SingletonLambda((byte) 8);
      lambdaE = ComposableLambdaKt.composableLambdaInstance(-1550670278, false, lambda8);
      SingletonLambda lambda9 = new SingletonLambda((byte) 9);
      lambdaF = ComposableLambdaKt.composableLambdaInstance(-611521689, false, lambda9);
      SingletonLambda lambda10 = new SingletonLambda((byte) 10);
      lambdaG = ComposableLambdaKt.composableLambdaInstance(1629540126, false, lambda10);
      SingletonLambda lambda11 = new SingletonLambda((byte) 11);
      lambdaH = ComposableLambdaKt.composableLambdaInstance(-2062489728, false, lambda11);
      SingletonLambda lambda12 = new SingletonLambda((byte) 12);
      lambdaI = ComposableLambdaKt.composableLambdaInstance(882706898, false, lambda12);
      SingletonLambda lambda13 = new SingletonLambda((byte) 13);
      lambdaJ = ComposableLambdaKt.composableLambdaInstance(1225154011, false, lambda13);
      SingletonLambda lambda14 = new SingletonLambda((byte) 14);
      lambdaK = ComposableLambdaKt.composableLambdaInstance(1168766960, false, lambda14);
      SingletonLambda lambda15 = new SingletonLambda((byte) 15);
      lambdaL = ComposableLambdaKt.composableLambdaInstance(1618819677, false, lambda15);
      SingletonLambda lambda16 = new SingletonLambda((byte) 16);
      lambdaM = ComposableLambdaKt.composableLambdaInstance(-494863084, false, lambda16);
      UNDEFINED_STATE = new Sentinel("UNDEFINED", (byte) 2);
      REUSABLE_CLAIMED_STATE = new Sentinel("REUSABLE_CLAIMED", (byte) 2);
      reusableMarker = new ReusableMarker((byte) 2);
      shapeFactory = new ShapeFactory((byte) 2);
      LOCK = new Object();
      sentinelA = new Sentinel((byte) 6);
      sentinelB = new Sentinel((byte) 7);
   }

   public abstract ViewStateHolder getViewState();

   /**
    * A single element answers only for its own key: it is returned when its key equals key, and
    * null otherwise.
    */
   public static CoroutineContext.Element getElementForKey(CoroutineContext.Element element, CoroutineContext.Key key) {
      if (Objects2.areEqual(element.getKey(), key)) {
         return element;
      }
      return null;
   }

   /**
    * When the keys match the result is lf0.S; otherwise element itself is returned unchanged.
    */
   public static CoroutineContext getElementOrEmpty(CoroutineContext.Element element, CoroutineContext.Key key) {
      return Objects2.areEqual(element.getKey(), key) ? lf0.S : element;
   }

   /**
    * Picks the Delay used for timers: the context's ContinuationInterceptor when that element also
    * implements Delay, otherwise DefaultExecutorKt.getDefaultDelay(). A context with no
    * interceptor at all gets the default too, and delay() schedules its resume through whatever
    * comes back.
    */
   public static final Delay getContinuationInterceptor(CoroutineContext context) {
      CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
      Delay delay;
      if (element instanceof Delay) {
         delay = (Delay) element;
      } else {
         delay = null;
      }
      return delay == null ? DefaultExecutorKt.getDefaultDelay() : delay;
   }

   /**
    * When context is lf0.S, element is returned alone and plus is never called; any other context
    * is combined through element.plus(context).
    */
   public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
      if (context == lf0.S) {
         return element;
      }
      return element.plus(context);
   }

   /** Resumes the continuation with result through its dispatcher (kotlinx's resumeCancellableWith). */
   public static void resume(Continuation continuation, Object result) {
      kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, result);
   }

   /**
    * Resumes a continuation with result, running it in place when its dispatcher reports that no
    * dispatch is needed. Only sa0 continuations take this path; any other continuation goes
    * straight to resumeWith at the end.
    */
   public static final void resumeCoroutine(Continuation continuation, Object result) {
      if (continuation instanceof sa0) {
         sa0 dispatched = (sa0) continuation;
         a50 dispatcher = dispatched.V;
         u30 delegate = dispatched.W;
         // A failed result is stored as a00(failure, false), so the state records the failure; a
         // successful result is stored unchanged.
         Throwable failure = k42.b(result);
         Object state;
         if (failure == null) {
            state = result;
         } else {
            state = new a00(failure, false);
         }
         // When a dispatch is needed, the state goes into X and U is set to 1 before dispatching,
         // so the dispatched task finds the result when it runs on the other thread.
         if (isDispatchNeeded(dispatcher, delegate.g())) {
            dispatched.X = state;
            dispatched.U = 1;
            dispatchSafely(dispatcher, delegate.g(), dispatched);
            return;
         }
         ch0 eventLoop = et2.a();
         // When U is at least 2^32 (1L << 32), the continuation is queued on the event loop
         // through G instead of running in this frame.
         if (eventLoop.U >= 4294967296L) {
            dispatched.X = state;
            dispatched.U = 1;
            eventLoop.G(dispatched);
         } else {
            // H(true) here is paired with E(true) on both the normal path and the failing path
            // below.
            eventLoop.H(true);
            try {
               a31 job = (a31) delegate.g().q(CacheKeys.C0);
               // A job that exists and reports c() as false makes the continuation resume through
               // i with the exception built from job.t(), and result is never delivered.
               if (job != null && !job.c()) {
                  dispatched.i(DrawInvalidator.b(job.t()));
               } else {
                  Object countOrElement = dispatched.Y;
                  x40 context = delegate.g();
                  // Context values are switched around delegate.i(result); r60.W restores them in
                  // the finally block unless undispatched exists and its r0() returns false.
                  Object oldValue = r60.j0(context, countOrElement);
                  rx2 undispatched;
                  if (oldValue != r60.p) {
                     undispatched = LayoutNodes.k0(delegate, context, oldValue);
                  } else {
                     undispatched = null;
                  }
                  try {
                     delegate.i(result);
                  } finally {
                     if (undispatched == null || undispatched.r0()) {
                        r60.W(context, oldValue);
                     }
                  }
               }
               // Drain the queued tasks of the event loop.
               while (eventLoop.L()) {}
            } catch (Throwable e) {
               try {
                  // Any throwable from running or draining goes to dispatched.h; if h itself
                  // throws, E(true) still runs before that second throwable escapes.
                  dispatched.h(e);
               } catch (Throwable e2) {
                  eventLoop.E(true);
                  throw e2;
               }
            }
            eventLoop.E(true);
         }
         return;
      }
      continuation.resumeWith(result);
   }

   /**
    * Anything the dispatcher throws is wrapped in a DispatchException naming the dispatcher and
    * context. The outer catch then rethrows that wrapper unchecked through sneakyThrow, so the
    * method declares no exception.
    */
   public static final boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
      try {
         try {
            return dispatcher.isDispatchNeeded(context);
         } catch (Throwable e) {
            throw new DispatchException(e, dispatcher, context);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Uses the same wrapping as isDispatchNeeded around dispatch: a failing dispatcher surfaces as
    * a DispatchException carrying the dispatcher and context, not as its own exception type.
    */
   public static final void dispatchSafely(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable resumeTask) {
      try {
         try {
            dispatcher.dispatch(context, resumeTask);
            return;
         } catch (Throwable e) {
            throw new DispatchException(e, dispatcher, context);
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Calls content with a flag word of 1; the render methods below pass bit 0 of their dirty word
    * (dirty & 1) as the second argument of shouldExecute, and this call sets that bit.
    */
   public static final void composeContent(Composer composer, Function2 content) {
      content.invoke(composer, 1);
   }

   /**
    * Clamps before rounding: above Integer.MAX_VALUE gives MAX_VALUE and below MIN_VALUE gives
    * MIN_VALUE. For example 3.0e9 gives 2147483647, 2.5 gives 3 and -2.5 gives -2 (Math.round
    * rounds half up). The clamp must come first because Math.round(double) returns a long, and the
    * int cast would otherwise keep only its low 32 bits.
    */
   public static int roundToInt(double d) {
      if (!Double.isNaN(d)) {
         if (d > 2.147483647E9) {
            return Integer.MAX_VALUE;
         }
         if (d < (-2.147483648E9)) {
            return Integer.MIN_VALUE;
         }
         return (int) Math.round(d);
      }
      // NaN is reported through Preconditions.r, and 0 is returned only if that call comes back.
      Preconditions.r("Cannot round NaN value.");
      return 0;
   }

   /**
    * No clamp is needed here because Math.round(double) already saturates at Long.MIN_VALUE and
    * Long.MAX_VALUE.
    */
   public static long roundToLong(double d) {
      if (!Double.isNaN(d)) {
         return Math.round(d);
      }
      Preconditions.r("Cannot round NaN value.");
      return 0L;
   }

   /**
    * The future must already be complete: the done check runs before getUninterruptibly, which
    * would otherwise block. The message string is concatenated on every call, whether or not the
    * future is done.
    */
   public static Object getDoneResult(ListenableFuture future) {
      boolean done = future.isDone();
      Checks.checkState("Future was expected to be done, " + future, done);
      return getUninterruptibly(future);
   }

   /**
    * Every null value maps to the single shared FutureAdapter.U, so callers get the same object
    * each time; any other value gets a new adapter.
    */
   public static FutureAdapter wrapValue(Object o) {
      if (o == null) {
         return FutureAdapter.U;
      }
      return new FutureAdapter(o, (byte) 0);
   }

   /**
    * A future that is already done comes back as the same object; a pending one is stored in a
    * DeferredResult that Objects2.L turns into the returned value.
    */
   public static rc1 wrapFuture(rc1 future) {
      Objects.requireNonNull(future);
      if (future.isDone()) {
         return future;
      }
      DeferredResult deferredResult = new DeferredResult((byte) 4);
      deferredResult.T = future;
      // The fence orders the write of T before any later store that publishes deferredResult, so a
      // thread that receives the object sees T set. The same fence follows field setup throughout
      // this class.
      VarHandle.storeStoreFence();
      return Objects2.L(deferredResult);
   }

   /**
    * Math.round(float) rounds half up and saturates at the int range, so only NaN needs special
    * handling here.
    */
   public static int roundFloatToInt(float f) {
      if (!Float.isNaN(f)) {
         return Math.round(f);
      }
      Preconditions.r("Cannot round NaN value.");
      return 0;
   }

   /**
    * Centres children of the given sizes within totalSize, writing each start into outPositions,
    * which must be at least sizes.length long. Positions come from a float running position that
    * is rounded slot by slot, so rounding error does not accumulate. Example: totalSize 100 and
    * sizes {20, 30} start at 25.0 and give {25, 45}. Children larger than totalSize give a
    * negative first start, and nothing is clamped.
    */
   public static void arrangeCentered(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int index = 0;
      int sizesSum = 0;
      for (int size : sizes) {
         sizesSum += size;
      }
      float position = (totalSize - sizesSum) / 2.0F;
      if (!reverse) {
         int length = sizes.length;
         int out = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[out] = Math.round(position);
            position += (float) size;
            index++;
            out++;
         }
      } else {
         // Reversed, the last child is placed first while each slot keeps its own index: sizes
         // {20, 30} in 100 give out[1] = 25 and out[0] = 55.
         for (int i = sizes.length - 1; -1 < i; i--) {
            int size = sizes[i];
            outPositions[i] = Math.round(position);
            position += (float) size;
         }
      }
   }

   /**
    * Packs children against the start with no gaps: sizes {20, 30} give {0, 20}, and reversed they
    * give out[1] = 0 and out[0] = 30. outPositions must be at least sizes.length long; an empty
    * sizes array leaves it untouched.
    */
   public static void arrangeStartOffsets(int[] sizes, int[] outPositions, boolean reverse) {
      int index = 0;
      if (!reverse) {
         int length = sizes.length;
         int out = 0;
         int position = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[out] = position;
            position += size;
            index++;
            out++;
         }
      } else {
         for (int i = sizes.length - 1; -1 < i; i--) {
            int size = sizes[i];
            // In the reversed branch, index serves as the running offset rather than as a loop
            // counter.
            outPositions[i] = index;
            index += size;
         }
      }
   }

   /**
    * Packs children against the end: the first start is totalSize minus the sum of sizes. With
    * totalSize 100 and sizes {20, 30} the result is {50, 70}; reversed it is out[1] = 50 and
    * out[0] = 80. When the children overflow totalSize the first start is negative.
    */
   public static void arrangeEndOffsets(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
      int index = 0;
      int sizesSum = 0;
      for (int size : sizes) {
         sizesSum += size;
      }
      int position = totalSize - sizesSum;
      if (!reverse) {
         int length = sizes.length;
         int out = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[out] = position;
            position += size;
            index++;
            out++;
         }
      } else {
         for (int i = sizes.length - 1; -1 < i; i--) {
            int size = sizes[i];
            outPositions[i] = position;
            position += size;
         }
      }
   }

   /**
    * Both fields are set and fenced before registration, so the executor thread that runs the
    * SinkHolder sees future and callback.
    */
   public static void addListener(rc1 future, qo0 callback, Executor executor) {
      SinkHolder sinkHolder = new SinkHolder((byte) 0);
      sinkHolder.T = future;
      sinkHolder.U = callback;
      VarHandle.storeStoreFence();
      future.a(sinkHolder, executor);
   }

   /**
    * Completes completer from pendingValue: a FunctionHolder around completer is registered
    * through addListener, so it runs on executor when pendingValue finishes.
    */
   public static void addCompletionCallback(boolean propagateCancellation, rc1 pendingValue, jm completer, na0 executor) {
      Objects.requireNonNull(pendingValue);
      Objects.requireNonNull(completer);
      Objects.requireNonNull(executor);
      FunctionHolder callback = new FunctionHolder((byte) 12);
      callback.T = completer;
      VarHandle.storeStoreFence();
      addListener(pendingValue, callback, executor);
      // With propagateCancellation set, a ResultListener holding pendingValue is attached to
      // completer.c on na0.a(). If completer.c is null, no listener is attached and the flag has
      // no effect.
      if (propagateCancellation) {
         ResultListener cancelListener = new ResultListener((byte) 2);
         cancelListener.T = pendingValue;
         VarHandle.storeStoreFence();
         na0 directExecutor = na0.a();
         s0 cancellationFuture = completer.c;
         if (cancellationFuture != null) {
            cancellationFuture.a(cancelListener, directExecutor);
         }
      }
   }

   /**
    * Builds a packed colour after clamping every component to the space's range, where packColor
    * below uses the components as given. When c() is true, each of alpha, red, green and blue is
    * clamped to [0, 1], scaled by 255 with +0.5 rounding, and laid out as an ARGB int in the upper
    * 32 bits with the lower 32 bits zero. Otherwise the result holds 16-bit half floats for red,
    * green and blue, a 10-bit alpha and a 6-bit space id.
    */
   public static final long packColorFloats(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
      boolean isSrgb = colorSpace.c();
      float one = 1.0F;
      float clamped = 0.0F;
      if (isSrgb) {
         if (alpha < 0.0F) {
            alpha = 0.0F;
         }
         // Example: alpha 1, red 1, green 0.5 and blue 0 give bytes 255, 255, 128 and 0, so the
         // int is 0xFFFF8000. The int turns negative once alpha reaches bit 31, but the later
         // shift by 32 drops the sign-extended upper half, so the long still ends in 32 zero bits.
         int argbAlpha = (int) ((alpha > 1.0F ? 1.0F : alpha) * 255.0F + 0.5F) << 24;
         if (red < 0.0F) {
            red = 0.0F;
         }
         int argbRed = argbAlpha | (int) ((red > 1.0F ? 1.0F : red) * 255.0F + 0.5F) << 16;
         if (green < 0.0F) {
            green = 0.0F;
         }
         int argbGreen = argbRed | (int) ((green > 1.0F ? 1.0F : green) * 255.0F + 0.5F) << 8;
         if (!(blue < 0.0F)) {
            clamped = blue;
         }
         long packed = (long) (argbGreen | (int) ((!(clamped > 1.0F) ? clamped : one) * 255.0F + 0.5F)) << 32;
         int colorInit = ny.h;
         return packed;
      }
      // A space id of -1 is reported through lz0.a; every id is then masked into the low 6 bits of
      // the result.
      int colorSpaceId = colorSpace.c;
      if (colorSpaceId == -1) {
         lz0.a("Unknown color space, please use a color space in ColorSpaces");
      }
      int blueExponent = 0;
      // b(i) and a(i) act as the lower and upper limits of component i: the value is raised to
      // b(0) when below it and then lowered to a(0) when above it.
      float redMin = colorSpace.b(0);
      float redMax = colorSpace.a(0);
      if (!(red < redMin)) {
         redMin = red;
      }
      // Each component is converted to a half-precision float.
      int redBits = Float.floatToRawIntBits(!(redMin > redMax) ? redMin : redMax);
      // Single-to-half conversion: the sign is bit 31, the 8-bit exponent is rebased by 112 (127 −
      // 15), and the top 10 of the 23 mantissa bits are kept. Example: 1.0f has exponent 127,
      // which becomes 15, and mantissa 0, so its half is 15 << 10 = 0x3C00; 0.5f gives 14 << 10 =
      // 0x3800.
      int redSign = redBits >>> 31;
      int redExponent = redBits >>> 23 & 0xff;
      int redMantissa = redBits & 0x7fffff;
      int redHalfMantissa;
      int redHalf;
      // An all-ones exponent means infinity or NaN. NaN keeps a nonzero half mantissa (512), so it
      // stays NaN after narrowing.
      if (redExponent == 255) {
         redHalfMantissa = redMantissa != 0 ? 512 : 0;
         redExponent = 31;
         redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
      } else {
         redExponent -= 112;
         if (redExponent >= 31) {
            redHalfMantissa = 0;
            redExponent = 49;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else if (redExponent <= 0) {
            if (redExponent >= -10) {
               int shifted = (redMantissa | 0x800000) >> (1 - redExponent);
               redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               redExponent = 0;
            } else {
               redHalfMantissa = 0;
               redExponent = 0;
            }
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else {
            redHalfMantissa = redMantissa >> 13;
            // Bit 12 is the highest mantissa bit that is dropped. When it is set the half is
            // rounded up by one, and a carry out of the mantissa moves into the exponent field.
            if ((redBits & 0x1000) != 0) {
               redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
            } else {
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            }
         }
      }
      short halfRed = (short) redHalf;
      // Green and blue repeat the red steps with their own range indices, 1 and 2.
      float greenMin = colorSpace.b(1);
      float greenMax = colorSpace.a(1);
      if (!(green < greenMin)) {
         greenMin = green;
      }
      int greenBits = Float.floatToRawIntBits(!(greenMin > greenMax) ? greenMin : greenMax);
      int greenSign = greenBits >>> 31;
      int greenExponent = greenBits >>> 23 & 0xff;
      int greenMantissa = greenBits & 0x7fffff;
      int greenHalfMantissa;
      int greenHalf;
      if (greenExponent == 255) {
         greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
         greenExponent = 31;
         greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
      } else {
         greenExponent -= 112;
         if (greenExponent >= 31) {
            greenHalfMantissa = 0;
            greenExponent = 49;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else if (greenExponent <= 0) {
            if (greenExponent >= -10) {
               int shifted = (greenMantissa | 0x800000) >> (1 - greenExponent);
               greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               greenExponent = 0;
            } else {
               greenHalfMantissa = 0;
               greenExponent = 0;
            }
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else {
            greenHalfMantissa = greenMantissa >> 13;
            if ((greenBits & 0x1000) != 0) {
               greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
            } else {
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            }
         }
      }
      short halfGreen = (short) greenHalf;
      float blueMin = colorSpace.b(2);
      float blueMax = colorSpace.a(2);
      if (!(blue < blueMin)) {
         blueMin = blue;
      }
      int blueBits = Float.floatToRawIntBits(!(blueMin > blueMax) ? blueMin : blueMax);
      int blueSign = blueBits >>> 31;
      int blueRawExponent = blueBits >>> 23 & 0xff;
      int blueMantissa = 0x7fffff & blueBits;
      int blueHalfMantissa;
      int blueHalf;
      if (blueRawExponent == 255) {
         if (blueMantissa != 0) {
            blueExponent = 512;
         }
         blueHalfMantissa = blueExponent;
         blueExponent = 31;
         blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
      } else {
         blueRawExponent -= 112;
         if (blueRawExponent >= 31) {
            blueHalfMantissa = 0;
            blueExponent = 49;
            blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
         } else if (blueRawExponent <= 0) {
            if (blueRawExponent >= -10) {
               int shifted = (blueMantissa | 0x800000) >> (1 - blueRawExponent);
               blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
            } else {
               blueHalfMantissa = 0;
            }
            blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
         } else {
            blueHalfMantissa = blueMantissa >> 13;
            if ((blueBits & 0x1000) != 0) {
               blueHalf = (blueRawExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
            } else {
               blueExponent = blueRawExponent;
               blueHalf = blueHalfMantissa | (blueSign << 15 | blueExponent << 10);
            }
         }
      }
      short halfBlue = (short) blueHalf;
      // Alpha is clamped to [0, 1] and scaled to 10 bits: 0.5 gives (int)(511.5 + 0.5) = 512.
      if (!(alpha < 0.0F)) {
         clamped = alpha;
      }
      // Layout: red in bits 63-48, green in 47-32, blue in 31-16, alpha in 15-6 and the space id
      // in 5-0. Each half is masked to 16 bits first, because a short is sign-extended when
      // widened, and a negative component would otherwise fill the fields above it.
      long packed = colorSpaceId & 0x3fL | ((halfRed & 0xffffL) << 48 | (halfGreen & 0xffffL) << 32 | (0xffffL & halfBlue) << 16
            | ((int) ((!(clamped > 1.0F) ? clamped : one) * 1023.0F + 0.5F) & 0x3ffL) << 6);
      int colorInit = ny.h;
      return packed;
   }

   /**
    * Shrinks a size packed as two float bit patterns (width in the upper 32 bits, height in the
    * lower 32) by amount on each axis, stopping at zero. Example: width 10, height 4 and amount 6
    * give width 4 and height 0.
    */
   public static final long deflateSize(float amount, long size) {
      float width = Math.max(0.0F, Float.intBitsToFloat((int) (size >> 32)) - amount);
      float height = Math.max(0.0F, Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) - amount);
      // The height bits are masked after widening, so a set sign bit in the height cannot
      // overwrite the width.
      return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
   }

   /**
    * Packs a colour with the same two layouts as packColorFloats but without clamping red, green
    * or blue; only alpha is limited to [0, 1], and only in the half-float layout. blendColors and
    * lerpColor build their results through this method.
    */
   public static final long packColor(float red, float green, float blue, float alpha, ColorSpace colorSpace) {
      if (colorSpace.c()) {
         int colorInit = ny.h;
         // Nothing is clamped here, so each component must lie in [0, 1] to stay within its byte.
         // For example, red 1, green 0, blue 0 and alpha 1 give 0xFFFF0000 in the upper 32 bits.
         return (long) ((int) (alpha * 255.0F + 0.5F) << 24 | (int) (red * 255.0F + 0.5F) << 16
               | (int) (green * 255.0F + 0.5F) << 8 | (int) (255.0F * blue + 0.5F)) << 32;
      }
      // Each component is converted to a half-precision float.
      int redBits = Float.floatToRawIntBits(red);
      int redSign = redBits >>> 31;
      int redExponent = redBits >>> 23 & 0xff;
      int redMantissa = redBits & 0x7fffff;
      int blueExponentOut = 49;
      int nanMantissa = 512;
      int blueHalfMantissa = 0;
      int redHalfMantissa;
      int redHalf;
      if (redExponent == 255) {
         redHalfMantissa = redMantissa != 0 ? 512 : 0;
         redExponent = 31;
         redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
      } else {
         redExponent -= 112;
         if (redExponent >= 31) {
            redExponent = 49;
            redHalfMantissa = 0;
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else if (redExponent <= 0) {
            if (redExponent >= -10) {
               int shifted = (redMantissa | 0x800000) >> (1 - redExponent);
               redHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               redExponent = 0;
            } else {
               redHalfMantissa = 0;
               redExponent = 0;
            }
            redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
         } else {
            redHalfMantissa = redMantissa >> 13;
            if ((redBits & 0x1000) != 0) {
               redHalf = (redExponent << 10 | redHalfMantissa) + 1 | redSign << 15;
            } else {
               redHalf = redHalfMantissa | (redSign << 15 | redExponent << 10);
            }
         }
      }
      short halfRed = (short) redHalf;
      int greenBits = Float.floatToRawIntBits(green);
      int greenSign = greenBits >>> 31;
      int greenExponent = greenBits >>> 23 & 0xff;
      int greenMantissa = greenBits & 0x7fffff;
      int greenHalfMantissa;
      int greenHalf;
      if (greenExponent == 255) {
         greenHalfMantissa = greenMantissa != 0 ? 512 : 0;
         greenExponent = 31;
         greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
      } else {
         greenExponent -= 112;
         if (greenExponent >= 31) {
            greenExponent = 49;
            greenHalfMantissa = 0;
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else if (greenExponent <= 0) {
            if (greenExponent >= -10) {
               int shifted = (greenMantissa | 0x800000) >> (1 - greenExponent);
               greenHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               greenExponent = 0;
            } else {
               greenHalfMantissa = 0;
               greenExponent = 0;
            }
            greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
         } else {
            greenHalfMantissa = greenMantissa >> 13;
            if ((greenBits & 0x1000) != 0) {
               greenHalf = (greenExponent << 10 | greenHalfMantissa) + 1 | greenSign << 15;
            } else {
               greenHalf = greenHalfMantissa | (greenSign << 15 | greenExponent << 10);
            }
         }
      }
      short halfGreen = (short) greenHalf;
      int blueBits = Float.floatToRawIntBits(blue);
      int blueSign = blueBits >>> 31;
      int blueExponent = blueBits >>> 23 & 0xff;
      int blueMantissa = 0x7fffff & blueBits;
      int blueHalf;
      if (blueExponent == 255) {
         blueHalfMantissa = blueMantissa == 0 ? 0 : nanMantissa;
         blueExponentOut = 31;
         blueHalf = blueSign << 15 | blueExponentOut << 10 | blueHalfMantissa;
      } else {
         blueExponent -= 112;
         if (blueExponent < 31) {
            if (blueExponent <= 0) {
               if (blueExponent >= -10) {
                  int shifted = (blueMantissa | 0x800000) >> (1 - blueExponent);
                  blueExponentOut = 0;
                  blueHalfMantissa = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
               } else {
                  blueExponentOut = 0;
               }
               blueHalf = blueSign << 15 | blueExponentOut << 10 | blueHalfMantissa;
            } else {
               blueHalfMantissa = blueMantissa >> 13;
               if ((blueBits & 0x1000) != 0) {
                  blueHalf = (blueExponent << 10 | blueHalfMantissa) + 1 | blueSign << 15;
               } else {
                  blueExponentOut = blueExponent;
                  blueHalf = blueSign << 15 | blueExponentOut << 10 | blueHalfMantissa;
               }
            }
         } else {
            blueHalf = blueSign << 15 | blueExponentOut << 10 | blueHalfMantissa;
         }
      }
      // Same field layout as packColorFloats: halves in bits 63-48, 47-32 and 31-16, a 10-bit
      // alpha in 15-6, and colorSpace.c in the low 6 bits.
      long packed = ((short) blueHalf & 0xffffL) << 16 | ((halfRed & 0xffffL) << 48 | (halfGreen & 0xffffL) << 32)
            | ((int) (Math.max(0.0F, Math.min(alpha, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.c & 0x3fL;
      int colorInit = ny.h;
      return packed;
   }

   /**
    * Composites foreground over background with the source-over formula. foreground first goes
    * through ny.b with ny.f(background), and the result is packed with that same ny.f(background)
    * value, so both the inputs and the output use one space argument.
    */
   public static final long blendColors(long foreground, long background) {
      long converted = ny.b(foreground, ny.f(background));
      float backgroundAlpha = ny.d(background);
      float foregroundAlpha = ny.d(converted);
      float inverseAlpha = 1.0F - foregroundAlpha;
      // Out alpha = background alpha × (1 − foreground alpha) + foreground alpha, and each channel
      // is the alpha-weighted sum divided by out alpha. Example: foreground red 1 at alpha 0.5
      // over an opaque background with red 0 gives alpha 1 and red 0.5.
      float alpha = backgroundAlpha * inverseAlpha + foregroundAlpha;
      float foregroundRed = ny.h(converted);
      float backgroundRed = ny.h(background);
      // When both alphas are 0 the out alpha is 0, and the channels are set to 0 instead of
      // dividing by zero.
      float red = alpha == 0.0F ? 0.0F : (backgroundRed * backgroundAlpha * inverseAlpha + foregroundRed * foregroundAlpha) / alpha;
      float foregroundGreen = ny.g(converted);
      float backgroundGreen = ny.g(background);
      float green = alpha == 0.0F ? 0.0F : (backgroundGreen * backgroundAlpha * inverseAlpha + foregroundGreen * foregroundAlpha) / alpha;
      float foregroundBlue = ny.e(converted);
      float backgroundBlue = ny.e(background);
      return packColor(red, green, alpha != 0.0F ? (backgroundBlue * backgroundAlpha * inverseAlpha + foregroundBlue * foregroundAlpha) / alpha : 0.0F, alpha, ny.f(background));
   }

   /**
    * lerp(10, 20, 0.25) = 0.25 × 20 + 0.75 × 10 = 12.5. The fraction is not clamped, so a fraction
    * of 2 gives 30.
    */
   public static final float lerp(float start, float stop, float fraction) {
      return fraction * stop + (1.0F - fraction) * start;
   }

   /**
    * Failures are reported through Preconditions.m, for example "index (5) is out of bound of [0,
    * 5)" when index equals size; negative indexes fail as well.
    */
   public static final void checkIndexBounds(int index, int size) {
      if (index >= 0 && index < size) {
         return;
      }
      Preconditions.m(GeneralUtils.h("index (", index, ") is out of bound of [0, ", size, ")"));
   }

   /**
    * Names the object as Name@hash, with the identity hash written as lowercase hex padded with
    * zeros to at least seven digits. Anonymous classes use getName because their simple name is
    * empty.
    */
   public static final String toDebugString(Object refs) {
      return GeneralUtils.i(refs.getClass().isAnonymousClass() ? refs.getClass().getName() : refs.getClass().getSimpleName(), "@",
            String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(refs))}, 1)));
   }

   /**
    * Optimistic update of the list's record. It reads the value and modification count under LOCK,
    * lets block edit a builder of that value outside the lock, and writes back only when the built
    * value differs. The write succeeds only if the count still matches what was read; otherwise
    * the whole round runs again, block included, so block may run more than once. The Boolean that
    * block returned on the final round is the result.
    */
   public static final boolean updateAndGet(wh2 list, Function1 block) {
      while (true) {
         int modification;
         i0 current;
         synchronized (LOCK) {
            vj2 record = (vj2) kh2.f(list.S);
            modification = record.d;
            current = record.c;
         }
         pu1 builder = current.e();
         Object result = block.f(builder);
         i0 updated = builder.c();
         // An unchanged value skips the write entirely, so no count is bumped and the snapshot
         // steps below do not run.
         if (!Objects2.areEqual(updated, current)) {
            vj2 head = list.S;
            dh2 snapshot;
            boolean committed;
            // compareAndSetState runs while kh2.c is held, against the record that kh2.w gives for
            // the current snapshot. kh2.l is called after that lock is released, on both success
            // and failure.
            synchronized (kh2.c) {
               snapshot = kh2.h();
               committed = compareAndSetState((vj2) kh2.w(head, list, snapshot), modification, updated, true);
            }
            kh2.l(snapshot, list);
            if (!committed) {
               continue;
            }
         }
         return (Boolean) result;
      }
   }

   /**
    * Writes value only if record.d still equals expectedModification, all under LOCK. On success d
    * rises by one and, when structural is true, e rises too; getUpdateCount reads e. Example: with
    * d = 3 and expected 3 the value is stored and d becomes 4, after which a second call that also
    * expected 3 returns false.
    */
   public static final boolean compareAndSetState(vj2 record, int expectedModification, i0 value, boolean structural) {
      boolean updated;
      synchronized (LOCK) {
         int modification = record.d;
         if (modification == expectedModification) {
            record.c = value;
            updated = true;
            if (structural) {
               record.e++;
            }
            record.d = modification + 1;
         } else {
            updated = false;
         }
      }
      return updated;
   }

   /**
    * Blocks on future.get() until it returns, without giving up on interrupts: each
    * InterruptedException is remembered and the wait is retried. The thread's interrupt flag is
    * set again before returning or throwing. Any other failure, such as an ExecutionException, is
    * rethrown unchecked through sneakyThrow.
    */
   public static Object getUninterruptibly(Future future) {
      boolean interrupted = false;
      while (true) {
         try {
            Object obj = future.get();
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            return obj;
         } catch (InterruptedException e) {
            interrupted = true;
         } catch (Throwable th) {
            if (interrupted) {
               Thread.currentThread().interrupt();
            }
            throw sneakyThrow(th);
         }
      }
   }

   /**
    * Reads local from the locals (s0) of the node's layout node. When the S.f0 flag is false,
    * Logger3.b receives the message first, and the read still runs if that call returns.
    */
   public static final Object readCompositionLocal(z10 node, j02 local) {
      if (!((vh1) node).S.f0) {
         Logger3.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
      }
      cu1 locals = (cu1) LayoutNodes.nodeOf(node).s0;
      return ModifierUtils.s0(locals, local);
   }

   /**
    * The element's three fields are filled and fenced before it is passed to modifier.c, so the
    * chain never holds a half-filled element.
    */
   public static final wh1 addBorder(wh1 modifier, float width, long color, bd2 shape) {
      ci2 brush = new ci2(color);
      mi element = new mi();
      element.a = width;
      element.b = brush;
      element.c = shape;
      VarHandle.storeStoreFence();
      return modifier.c(element);
   }

   /**
    * Each call chains a new mq2 that holds the shared sentinelB.
    */
   public static final wh1 withSentinel(wh1 modifier) {
      mq2 element = new mq2();
      element.a = sentinelB;
      VarHandle.storeStoreFence();
      return modifier.c(element);
   }

   /**
    * Chains an ro1 element that carries block; block is stored here, not invoked.
    */
   public static final wh1 addLambdaModifier(wh1 modifier, Function1 block) {
      ro1 element = new ro1();
      element.a = block;
      VarHandle.storeStoreFence();
      return modifier.c(element);
   }

   /**
    * Closes autoCloseable at the end of a use block, and does nothing when it is null. With a
    * pending throwable th, the close goes through GeneralUtils.m, and any exception from it is
    * passed with th to Objects2.v instead of being thrown, so th stays the failure that escapes.
    * With no pending throwable, an exception from close() escapes unchecked through sneakyThrow.
    */
   public static final void closeFinally(AutoCloseable autoCloseable, Throwable th) {
      try {
         if (autoCloseable != null) {
            if (th != null) {
               try {
                  GeneralUtils.m(autoCloseable);
                  return;
               } catch (Throwable th2) {
                  Objects2.v(th, th2);
                  return;
               }
            }
            if (autoCloseable instanceof AutoCloseable) {
               autoCloseable.close();
            } else {
               if (!(autoCloseable instanceof ExecutorService)) {
                  Preconditions.d();
                  return;
               }
               ExecutorService executorService = (ExecutorService) autoCloseable;
               if (executorService != ForkJoinPool.commonPool()) {
                  boolean isTerminated = executorService.isTerminated();
                  if (!isTerminated) {
                     executorService.shutdown();
                     boolean interrupted = false;
                     while (!isTerminated) {
                        try {
                           isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException ignore) {
                           if (!interrupted) {
                              executorService.shutdownNow();
                              interrupted = true;
                           }
                        }
                     }
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }
                  }
               }
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Approximates the cube root of f. Dividing the raw float bits by three and adding a constant
    * gives a first estimate, because a float's bit pattern grows roughly with the logarithm of its
    * value.
    */
   public static final float cubeRoot(float f) {
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3L) + 709952852);
      // Two Newton iterations refine the bit-level estimate.
      float refined = estimate - (estimate - f / (estimate * estimate)) * 0.33333334F;
      // Each step applies Newton's method to x³ = f: x − (x³ − f)/(3x²), written as x − (x −
      // f/x²)/3, which roughly doubles the correct digits per step.
      return refined - (refined - f / (refined * refined)) * 0.33333334F;
   }

   /**
    * Linear search of y2.b for the first entry whose a equals id; returns null when none matches.
    * With duplicate ids, the earliest in iteration order wins.
    */
   public static y2 findById(int id) {
      Iterator iterator = y2.b.iterator();
      while (true) {
         Object o;
         if (iterator.hasNext()) {
            o = iterator.next();
            if (((y2) o).a != id) {
               continue;
            }
         } else {
            o = null;
         }
         return (y2) o;
      }
   }

   public static NodeBuilder createFloatState(float f) {
      return new NodeBuilder(f, new Preconditions((byte) 0));
   }

   /**
    * Builds an ov that runs function on input's result. S (from a FutureHolder pointing back at
    * output), a one-slot queue V, a latch W of count 1, function U and input X are all set and
    * fenced before output is registered as input's listener on executor. That order ensures the
    * listener never runs on a partly built output.
    */
   public static ov transformAsync(rc1 input, oc function, Executor executor) {
      ov output = new ov();
      FutureHolder futureHolder = new FutureHolder((byte) 12);
      futureHolder.T = output;
      VarHandle.storeStoreFence();
      output.S = Objects2.L(futureHolder);
      output.V = new LinkedBlockingQueue<>(1);
      output.W = new CountDownLatch(1);
      output.U = function;
      Objects.requireNonNull(input);
      output.X = input;
      VarHandle.storeStoreFence();
      input.a(output, executor);
      return output;
   }

   /**
    * Wraps function in a Detector2 to get the function type that transformAsync accepts, then
    * delegates to it.
    */
   public static ov getOutputHolder(rc1 input, lo0 function, na0 executor) {
      Detector2 asyncFunction = new Detector2((byte) 12);
      asyncFunction.T = function;
      VarHandle.storeStoreFence();
      return transformAsync(input, asyncFunction, executor);
   }

   /**
    * Finds the interop View through the g0 holder of the node's layout node. If there is no
    * holder, or the holder has no view, ErrorUtils.j receives the message, and null is returned
    * only if that call comes back.
    */
   public static final View getInteropView(vh1 node) {
      z8 holder = LayoutNodes.nodeOf(node.S).g0;
      View interopView;
      if (holder != null) {
         interopView = holder.getInteropView();
      } else {
         interopView = null;
      }
      if (interopView != null) {
         return interopView;
      }
      ErrorUtils.j("Could not fetch interop view");
      return null;
   }

   /**
    * Looks up the AutoCloseable stored in viewModel under the key
    * "androidx.lifecycle.savedstate.vm.tag", reading the map while holding impl.a. Nothing happens
    * when viewModel has no impl, when the key is absent, or when the e72 found has U set.
    */
   public static final void addCloseableOnLifecycle(j23 viewModel, am registry, sa1 lifecycle) {
      k23 impl = viewModel.a;
      AutoCloseable autoCloseable;
      if (impl != null) {
         synchronized (impl.a) {
            autoCloseable = (AutoCloseable) impl.b.get("androidx.lifecycle.savedstate.vm.tag");
         }
      } else {
         autoCloseable = null;
      }
      e72 controller = (e72) autoCloseable;
      if (controller != null && !controller.U) {
         controller.c(registry, lifecycle);
         ca1 currentState = lifecycle.h;
         // A lifecycle past INITIALIZED but not yet STARTED gets a LifecycleObserver holding
         // lifecycle and registry, and the method returns without calling registry.C(). At
         // INITIALIZED, or at STARTED and beyond, registry.C() runs at once.
         if (currentState != ca1.INITIALIZED && currentState.compareTo(ca1.STARTED) < 0) {
            LifecycleObserver observer = new LifecycleObserver((byte) 1);
            observer.T = lifecycle;
            observer.U = registry;
            VarHandle.storeStoreFence();
            lifecycle.a(observer);
            return;
         }
         registry.C();
      }
   }

   public static final vj2 getNodeState(wh2 list) {
      vj2 record = list.S;
      return (vj2) kh2.s(record, list);
   }

   /**
    * Returns e, the count that compareAndSetState raises on structural writes; comparing two
    * readings shows whether such a write happened in between.
    */
   public static final int getUpdateCount(wh2 list) {
      vj2 record = list.S;
      return ((vj2) kh2.f(record)).e;
   }

   /**
    * Reports whether dc.l0 accepts 0 together with cameraId's capability array. Under Robolectric
    * (Build.FINGERPRINT equal to "robolectric") it returns true without reading metadata. A camera
    * whose metadata has no capability array gives false, and a CameraAccessException is logged and
    * rethrown as gz0.
    */
   public static final boolean isBackwardCompatible(pp cameraPipe, String cameraId) throws gz0 {
      if (Objects2.areEqual(Build.FINGERPRINT, "robolectric")) {
         // 3 and 6 are android.util.Log.DEBUG and Log.ERROR; each message is logged only when
         // SharedUtils.I returns true for the tag and that level.
         if (SharedUtils.I("CXCP", 3)) {
            Log.d("CXCP", "isBackwardCompatible method returns true because robolectric build detected.");
         }
         return true;
      }
      try {
         // Lets the checked CameraAccessException be caught below.
         if (false) {
            throw (CameraAccessException) null;
         }
         lq.b(cameraId);
         yq metadata = pp.b(cameraPipe, cameraId);
         CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
         int[] capabilities = (int[]) ((fn) metadata).c(key);
         if (capabilities != null) {
            return dc.l0(0, capabilities);
         }
         return false;
      } catch (CameraAccessException e) {
         if (SharedUtils.I("CXCP", 6)) {
            Log.e("CXCP", "Error while accessing metadata for cameraID: ".concat(cameraId), e);
         }
         throw new gz0(e);
      }
   }

   /**
    * Copies a 4×4 matrix stored column-major (entry at column × 4 + row) into matrix as a 3×3,
    * taking rows and columns 0, 1 and 3 and skipping the third. values must hold at least 16
    * entries. The first nine slots of values are borrowed as the buffer for setValues and then
    * restored, so the caller's array is unchanged afterwards, though it is rearranged while
    * setValues runs.
    */
   public static final void applyToMatrix(Matrix matrix, float[] values) {
      float v0 = values[0];
      float v1 = values[1];
      float v2 = values[2];
      float v3 = values[3];
      float v4 = values[4];
      float v5 = values[5];
      float v6 = values[6];
      float v7 = values[7];
      float v8 = values[8];
      float v12 = values[12];
      float v13 = values[13];
      float v15 = values[15];
      // Row-major 3×3 for setValues: row 0 is (m0, m4, m12), row 1 is (m1, m5, m13), and row 2 is
      // (m3, m7, m15).
      values[0] = v0;
      values[1] = v4;
      values[2] = v12;
      values[3] = v1;
      values[4] = v5;
      values[5] = v13;
      values[6] = v3;
      values[7] = v7;
      values[8] = v15;
      matrix.setValues(values);
      // Restore the values overwritten above.
      values[0] = v0;
      values[1] = v1;
      values[2] = v2;
      values[3] = v3;
      values[4] = v4;
      values[5] = v5;
      values[6] = v6;
      values[7] = v7;
      values[8] = v8;
   }

   /**
    * Renders modifier with content inside a restartable group. The 2/4 bits of dirty describe
    * modifier and the 16/32 bits describe content: 4 or 32 when the composer's check reports a
    * change, 2 or 16 when it does not, while bits the caller already set are kept. With i = 0 and
    * neither argument changed, dirty = 18, (dirty & 0x13) == 18, and false goes to O together with
    * bit 0.
    */
   public static final void renderModifierChain(int i, Function1 content, ep0 composer, wh1 modifier) {
      composer.Y(-932836462);
      int dirty;
      if ((i & 6) == 0) {
         dirty = (composer.f(modifier) ? 4 : 2) | i;
      } else {
         dirty = i;
      }
      if ((i & 0x30) == 0) {
         dirty |= composer.h(content) ? 32 : 16;
      }
      if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
         LayoutBinder.b(composer, ModifierUtils.D(modifier, content));
      } else {
         composer.R();
      }
      // When a restart scope exists it receives a ScopeRunnable holding modifier, content and i,
      // so the group can later be run again with the same arguments.
      y12 scope = composer.s();
      if (scope != null) {
         ScopeRunnable restart = new ScopeRunnable((byte) 1);
         restart.T = modifier;
         restart.U = content;
         restart.V = i;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   /**
    * Puts value into the upper 32 bits, the position where rgb and packColor keep an ARGB int; the
    * lower 32 bits are zero.
    */
   public static final long colorOf(long value) {
      int colorInit = ny.h;
      return value << 32;
   }

   /** Compose's Canvas: a node the drawer draws on (ModifierUtils.canvas); a separator's line is one. */
   public static final void renderSeparator(int flags, Function1 drawer, Composer composer, Chainable modifier) {
      ModifierUtils.canvas(flags, drawer, composer, modifier);
   }

   public static final void canvas(int flags, Function1 drawer, Composer composer, Chainable modifier) {
      ModifierUtils.canvas(flags, drawer, composer, modifier);
   }

   /** A colour from its ARGB value: the value moves to the upper 32 bits (sRGB, space id 0). */
   public static final long shiftToHigh(long argb) {
      return argb << 32;
   }

   /**
    * Builds an opaque colour: alpha is fixed at 0xFF and each component is masked to 8 bits, so
    * 256 wraps to 0. Example: rgb(255, 128, 0) puts 0xFFFF8000 in the upper 32 bits, and the sign
    * extension of that negative int is shifted out.
    */
   public static final long rgb(int red, int green, int blue) {
      int colorInit = ny.h;
      return (long) ((red & 0xff) << 16 | 0xff000000 | (green & 0xff) << 8 | blue & 0xff) << 32;
   }

   /**
    * Returns the upper 32 bits of ny.b(color, vy.e), the bits that hold the ARGB int in the layout
    * built by rgb and packColor.
    */
   public static final int toArgb(long color) {
      float[] transform = vy.a;
      return (int) (ny.b(color, vy.e) >>> 32);
   }

   /**
    * Blends start toward stop in the space held by vy.x. Both colours go through ny.b with that
    * space, each component including alpha is interpolated with lerp, and the result is packed
    * there with packColor and finally passed through ny.b with stop's own ny.f value. fraction is
    * clamped first, so -0.5 acts as 0 and 1.5 acts as 1.
    */
   public static final long lerpColor(long start, long stop, float fraction) {
      ColorSpace oklab = vy.x;
      long startConverted = ny.b(start, oklab);
      long stopConverted = ny.b(stop, oklab);
      float startAlpha = ny.d(startConverted);
      float startL = ny.h(startConverted);
      float startA = ny.g(startConverted);
      float startB = ny.e(startConverted);
      float stopAlpha = ny.d(stopConverted);
      float stopL = ny.h(stopConverted);
      float stopA = ny.g(stopConverted);
      float stopB = ny.e(stopConverted);
      if (fraction < 0.0F) {
         fraction = 0.0F;
      }
      if (fraction > 1.0F) {
         fraction = 1.0F;
      }
      return ny.b(packColor(lerp(startL, stopL, fraction), lerp(startA, stopA, fraction), lerp(startB, stopB, fraction), lerp(startAlpha, stopAlpha, fraction), oklab), ny.f(stop));
   }

   /**
    * A time of zero or below returns at once without suspending. Long.MAX_VALUE suspends with no
    * timer scheduled. While suspended the result is COROUTINE_SUSPENDED, and otherwise Unit.INSTANCE.
    */
   public static final Object delay(long timeMillis, Continuation continuation) {
      // initCancellability is called before the timer is scheduled, so a cancellation can reach
      // the continuation while the delay is pending.
      if (timeMillis > 0L) {
         CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
         cancellable.initCancellability();
         if (timeMillis < Long.MAX_VALUE) {
            getContinuationInterceptor(cancellable.getContext()).scheduleResumeAfterDelay(timeMillis, cancellable);
         }
         Object result = cancellable.getResult();
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Renders the set screen for settingsState. It collects the flows of settingsState and of its
    * audio engine into State objects and works out which deck sections are missing and whether the
    * roles are covered. It then provides both results through two composition locals to the
    * HostScreenBody content and afterwards shows up to three modal sheets, one per saved flag.
    */
   public static final void renderSettings(SetHandoverController settingsState, Composer composer, int i) {
      Object empty = Composer.Companion.getEmpty();
      composer = composer.startRestartGroup(842893475);
      int dirty = i | (composer.changed(settingsState) ? 4 : 2);
      // With i = 0 and settingsState unchanged, dirty = 2, so (dirty & 3) == 2 and the first
      // argument is false; bit 0 from a caller such as composeContent is passed as the second.
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         State peersState = SnapshotStateKt.collectAsState(settingsState.stateSlot, null, composer, 0, 1);
         State statusState = SnapshotStateKt.collectAsState(settingsState.getGroupStatus(), null, composer, 0, 1);
         State optionsState = SnapshotStateKt.collectAsState(settingsState.getSettings(), null, composer, 0, 1);
         DeckController deckController = settingsState.audioEngine;
         // A missing audioEngine stops composition with IllegalStateException before any sheet
         // state is created.
         if (deckController == null) {
            throw new IllegalStateException("Required value was null.");
         }
         State deckRolesState = SnapshotStateKt.collectAsState(deckController.getStateEvents(), null, composer, 0, 1);
         State deckLevelsState = SnapshotStateKt.collectAsState(deckController.getLoadEvents(), null, composer, 0, 1);
         State deckOptionsState = SnapshotStateKt.collectAsState(deckController.getMetadataEvents(), null, composer, 0, 1);
         State selectionState = SnapshotStateKt.collectAsState(settingsState.getSelectedIndex(), null, composer, 0, 1);
         Object[] settingsInputs = new Object[0];
         // Each initializer is created once and kept in the slot table, so Saveables.remember sees
         // the same Function0 on every composition; the state it returns is used as this sheet's
         // Boolean flag.
         Object settingsInit = composer.rememberedValue();
         if (settingsInit == empty) {
            settingsInit = new ActionHolder((byte) 8);
            composer.updateRememberedValue(settingsInit);
         }
         MutableState showSettingsSheet = (MutableState) Saveables.remember(settingsInputs, (Function0) settingsInit, composer);
         Object[] deckInputs = new Object[0];
         Object deckInit = composer.rememberedValue();
         if (deckInit == empty) {
            deckInit = new ActionHolder((byte) 12);
            composer.updateRememberedValue(deckInit);
         }
         MutableState showDeckSheet = (MutableState) Saveables.remember(deckInputs, (Function0) deckInit, composer);
         Object[] channelInputs = new Object[0];
         Object channelInit = composer.rememberedValue();
         if (channelInit == empty) {
            channelInit = new ActionHolder((byte) 13);
            composer.updateRememberedValue(channelInit);
         }
         MutableState showChannelSheet = (MutableState) Saveables.remember(channelInputs, (Function0) channelInit, composer);
         Object[] configInputs = new Object[0];
         androidx.compose.runtime.saveable.Saver configSaver = ShownSurfaces.STATE_SAVER;
         Object configInit = composer.rememberedValue();
         if (configInit == empty) {
            configInit = new ActionHolder((byte) 14);
            composer.updateRememberedValue(configInit);
         }
         // The layout state is saved with ShownSurfaces.STATE_SAVER instead of the default saver,
         // and a null value falls back to a fresh ShownSurfaces with Deck.MIXER.
         MutableState layoutConfigState = (MutableState) Saveables.rememberWith(configInputs, configSaver, (Function0) configInit, composer, 0);
         LayoutSize screenLayout = DeckScreenUi.layoutSize(composer);
         ShownSurfaces config = (ShownSurfaces) layoutConfigState.getValue();
         if (config == null) {
            config = new ShownSurfaces(Deck.MIXER, null, 6);
         }
         // The shown surfaces are kept for the set this phone joins next: the host's own session
         // and, after a hand-over, the set it follows (DispatchTask 12 and 13 read them).
         ShownSurfaces kept = config;
         // SideEffect runs after each composition that is applied, so the shared field follows the
         // current config.
         EffectsKt.SideEffect(() -> {
            SessionHolder.surfaces = kept;
            return Unit.INSTANCE;
         }, composer, 0);
         // stateBits keeps the settingsState slot (bits 1-3) of dirty; a value of 4 means the
         // caller already reported a change, which the deck sheet uses to skip its own check.
         int stateBits = dirty & 0xe;
         Iterable peers = (List) peersState.getValue();
         ArrayList connectedPeers = new ArrayList<>();
         // Only CONNECTED peers contribute roles, and a connected peer with no surface is dropped
         // below.
         for (Object peer : peers) {
            if (((PeerInfo) peer).state == ConnectionState2.CONNECTED) {
               connectedPeers.add(peer);
            }
         }
         ArrayList peerRoles = new ArrayList<>();
         int size = connectedPeers.size();
         int index = 0;
         while (index < size) {
            Object peer = connectedPeers.get(index);
            index++;
            Deck peerRole = ((PeerInfo) peer).surface;
            if (peerRole != null) {
               // Deck's ordinal indexes ChannelType.values(), so the two enums must line up
               // position by position.
               peerRoles.add(ChannelType.values()[peerRole.ordinal()]);
            }
         }
         // allRoles is the connected peers' roles followed by the sections shown for config and
         // the layout size; missingRoles and rolesCovered are both computed against the keys of
         // the deck role map.
         ArrayList allRoles = CollectionUtils.plus(peerRoles, DeckScreenUi.visibleSections(config, screenLayout));
         List missingRoles = DeckScreenUi.defaultDecksFor(allRoles, HostScreenBody.byChannel((Map) deckRolesState.getValue()).keySet());
         boolean rolesCovered = DeckScreenUi.hasThreeDecks(allRoles, HostScreenBody.byChannel((Map) deckRolesState.getValue()).keySet());
         // Both values reach everything composed inside the provider, which here is the
         // HostScreenBody content.
         ProvidedValue[] provided = {DeckScreenUi.LocalEnabledSections.provides(missingRoles), DeckScreenUi.LocalShowCrossfaderAssign.provides(rolesCovered)};
         HostScreenBody hv = new HostScreenBody();
         hv.S = config;
         hv.T = screenLayout;
         hv.U = showChannelSheet;
         hv.V = showDeckSheet;
         hv.W = showSettingsSheet;
         hv.X = peersState;
         hv.Y = layoutConfigState;
         hv.Z = settingsState;
         hv.a0 = selectionState;
         hv.b0 = deckController;
         hv.c0 = optionsState;
         hv.d0 = deckRolesState;
         hv.e0 = deckLevelsState;
         hv.f0 = deckOptionsState;
         VarHandle.storeStoreFence();
         CompositionLocalKt.CompositionLocalProvider(provided, (Function2) ComposableLambdas.remember(-1259811485, hv, composer), composer, 48);
         // Each sheet sits in its own replace group with a distinct key, and the hidden branch
         // opens and closes an empty group, so showing or hiding one sheet does not disturb the
         // slots of the others.
         if ((Boolean) showChannelSheet.getValue()) {
            composer.startReplaceGroup(-2030221105);
            boolean changed = composer.changed(showChannelSheet);
            Object dismiss = composer.rememberedValue();
            // The dismiss action is rebuilt only when the flag state changes or the slot is still
            // empty, so other recompositions reuse the same Function0.
            if (changed || dismiss == empty) {
               SheetCloseAction closeAction = new SheetCloseAction((byte) 8);
               dismiss = closeAction;
               closeAction.T = showChannelSheet;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            long containerColor = ThemeColors.b;
            ChannelSheetContent sheetContent = new ChannelSheetContent((byte) 1);
            sheetContent.T = peersState;
            sheetContent.U = settingsState;
            sheetContent.V = selectionState;
            sheetContent.W = statusState;
            VarHandle.storeStoreFence();
            ComposableLambda sheetBody = ComposableLambdas.remember(-2117012452, sheetContent, composer);
            BottomSheets.modal(onDismiss, containerColor, sheetBody, composer);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2028483617);
            composer.endReplaceGroup();
         }
         if ((Boolean) showDeckSheet.getValue()) {
            composer.startReplaceGroup(-2028445425);
            // These two flows are collected only while the deck sheet is shown, because the
            // collection lives inside that sheet's group.
            State deckFlowState = SnapshotStateKt.collectAsState(deckController.getEventSink().status, null, composer, 0, 1);
            State streamState = SnapshotStateKt.collectAsState(settingsState.getStreamSync().primarySink, null, composer, 0, 1);
            // The action also holds settingsState, so it is rebuilt when settingsState changed
            // too; stateBits == 4 takes the caller's report and skips the composer check.
            boolean changed = composer.changed(showDeckSheet) | (stateBits == 4 || composer.changed(settingsState));
            Object dismiss = composer.rememberedValue();
            if (changed || dismiss == empty) {
               SheetDismissAction dismissAction = new SheetDismissAction((byte) 23);
               dismiss = dismissAction;
               dismissAction.T = settingsState;
               dismissAction.U = showDeckSheet;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            long containerColor = ThemeColors.b;
            DeckSheetContent sheetContent = new DeckSheetContent((byte) 0);
            sheetContent.W = deckController;
            sheetContent.X = settingsState;
            sheetContent.T = deckFlowState;
            sheetContent.U = peersState;
            sheetContent.V = streamState;
            VarHandle.storeStoreFence();
            BottomSheets.modal(onDismiss, containerColor, ComposableLambdas.remember(1199179475, sheetContent, composer), composer);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2027907265);
            composer.endReplaceGroup();
         }
         if ((Boolean) showSettingsSheet.getValue()) {
            composer.startReplaceGroup(-2027875831);
            boolean changed = composer.changed(showSettingsSheet);
            Object dismiss = composer.rememberedValue();
            if (changed || dismiss == empty) {
               SheetCloseAction closeAction = new SheetCloseAction((byte) 3);
               dismiss = closeAction;
               closeAction.T = showSettingsSheet;
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            long containerColor = ThemeColors.b;
            SettingsSheetContent sheetContent = new SettingsSheetContent((byte) 4);
            sheetContent.T = settingsState;
            VarHandle.storeStoreFence();
            BottomSheets.modal(onDismiss, containerColor, ComposableLambdas.remember(1212712276, sheetContent, composer), composer);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(-2027608673);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }
      // The restart object holds settingsState, the only argument a later recomposition needs to
      // run this function again.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SettingsEffect restart = new SettingsEffect((byte) 3);
         restart.T = settingsState;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Renders a column: content first, then the heading, then either str through j21.g or the label
    * text. i2 is the defaults mask: 2 means str2 was not passed and the label becomes "", and 4
    * means onClick was not passed and an empty lambda is used. i carries the caller's change bits:
    * bits 1-3 for str, 4-6 for the label and 7-9 for the content.
    */
   public static final void renderLabeledButton(String str, String str2, Function2 onClick, Composer composer, int i, int i2) {
      composer = composer.startRestartGroup(-1847003071);
      int changed = (composer.changed(str) ? 4 : 2) | i;
      int defaultLabel = i2 & 2;
      int dirty;
      String label;
      if (defaultLabel != 0) {
         // A defaulted parameter gets 0x30 in its slot, which contributes 16 to dirty & 0x93, the
         // same value an unchanged argument gives.
         dirty = changed | 0x30;
         label = str2;
      } else {
         label = str2;
         dirty = changed | (composer.changed(str2) ? 32 : 16);
      }
      int defaultContent = i2 & 4;
      Function2 content;
      if (defaultContent != 0) {
         dirty |= 0x180;
         content = onClick;
      } else if ((i & 0x180) == 0) {
         content = onClick;
         dirty |= composer.changedInstance(onClick) ? 256 : 128;
      } else {
         content = onClick;
      }
      // 0x93 keeps bit 0 and the low bit of each parameter's slot, and 146 (2 + 16 + 128) is the
      // value when all three are unchanged; only then can the body be skipped. Example: i = 0, i2
      // = 0 and nothing changed give dirty = 146.
      if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
         if (defaultLabel != 0) {
            label = "";
         }
         if (defaultContent != 0) {
            // The defaults are substituted only inside the executed branch, after the dirty bits
            // were computed from the passed values.
            content = (c, f) -> Unit.INSTANCE;
         }
         Chainable modifierCompanion = EmptyChainable.INSTANCE;
         Chainable modifier = SizeModifiers.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 24.0F, 12.0F);
         Function2 shownContent = content;
         String shownLabel = label;
         Composer c = composer;
         // Shifts the content's slot (bits 7-9) down to bits 1-3, the first slot of the invoked
         // lambda, so the content sees its caller's change bits.
         int contentFlags = dirty >> 6 & 0xe;
         Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.CENTER_HORIZONTALLY, composer, 0), modifier, () -> {
            shownContent.invoke(c, contentFlags);
            TextViews.text("Add a device", null, ThemeColors.f, TextUnits.sp(20), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1, null, c, 0, 0, 0);
            // The invite's join link as a QR code, at most 200 dp high so the devices below stay in
            // the sheet on a wide screen; without one, the label.
            if (str != null) {
               j21.g(str, SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 0.85F), 200.0F), c, 48);
            } else {
               TextViews.text(shownLabel, SizeModifiers.fillMaxWidth(modifierCompanion, 0.85F), ThemeColors.h, TextUnits.sp(14), null, null, 0L, null, 0L, 0, true, 4, 1, null, c, 0, 0, 0);
            }
         });
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // LabelEffect stores the label and content after defaulting, not the raw arguments,
         // together with i and i2 narrowed to short and byte.
         LabelEffect restart = new LabelEffect();
         restart.S = str;
         restart.T = label;
         restart.U = content;
         restart.V = (short) i;
         restart.W = (byte) i2;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Lists the saved devices from handoverStateFlow that are currently reachable, in saved order.
    * A saved device is shown only when the live peer list from stateSlot has an entry with its id
    * in state CONNECTED or OFFLINE.
    */
   public static final void renderDeviceList(SetHandoverController settingsState, Composer composer, int i) {
      composer = composer.startRestartGroup(-1108462602);
      int dirty = i | (composer.changed(settingsState) ? 4 : 2);
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         State savedPeersState = SnapshotStateKt.collectAsState(settingsState.handoverStateFlow, null, composer, 0, 1);
         Iterable peers = (List) SnapshotStateKt.collectAsState(settingsState.stateSlot, null, composer, 0, 1).getValue();
         ArrayList reachablePeers = new ArrayList<>();
         for (Object peer : peers) {
            ConnectionState2 peerState = ((PeerInfo) peer).state;
            if (peerState != ConnectionState2.CONNECTED && peerState != ConnectionState2.OFFLINE) {
               continue;
            }
            reachablePeers.add(peer);
         }
         ArrayList peerIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(reachablePeers, 10));
         int size = reachablePeers.size();
         int index = 0;
         while (index < size) {
            Object peer = reachablePeers.get(index);
            index++;
            peerIds.add(Integer.valueOf(((PeerInfo) peer).id));
         }
         Set peerIdSet = CollectionUtils.toSet(peerIds);
         Iterable savedPeers = (List) savedPeersState.getValue();
         ArrayList shownPeers = new ArrayList<>();
         for (Object peer : savedPeers) {
            if (peerIdSet.contains(((PeerInfo) peer).id)) {
               shownPeers.add(peer);
            }
         }
         int shownSize = shownPeers.size();
         int shownIndex = 0;
         while (shownIndex < shownSize) {
            Object item = shownPeers.get(shownIndex);
            shownIndex++;
            PeerInfo peer = (PeerInfo) item;
            // A movable group keyed by peer.id lets each row keep its remembered state when the
            // list is reordered.
            composer.startMovableGroup(-80657840, peer.id);
            Chainable rowModifier = SizeModifiers.padding(SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), 0.0F, 4.0F);
            DeviceRowContent rowContent = new DeviceRowContent((byte) 7);
            rowContent.T = peer;
            rowContent.U = settingsState;
            VarHandle.storeStoreFence();
            Composer rowComposer = composer;
            // Each row lays out with 8 dp spacing and vertical centring, and its body is the
            // remembered lambda built for this peer.
            Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.CENTER_VERTICALLY, composer, 0), rowModifier, () -> ComposableLambdas.remember(575712301, rowContent, rowComposer).invoke(rowComposer, 6));
            composer.endMovableGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SettingsEffect restart = new SettingsEffect((byte) 2);
         restart.T = settingsState;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Renders the invite header. A LaunchedEffect that is handed codeState restarts whenever the
    * name or count changes, and renderLabeledButton shows codeState's value, or the empty default
    * label while that value is null.
    */
   public static final void renderHeader(SetHandoverController settingsState, Composer composer, int i) {
      composer = composer.startRestartGroup(-567317568);
      int dirty = i | (composer.changed(settingsState) ? 4 : 2);
      if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         // codeState starts as null and is created only once for this position in the composition.
         Object cached = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (cached == empty) {
            cached = ExactValue.of((Object) null);
            composer.updateRememberedValue(cached);
         }
         MutableState codeState = (MutableState) cached;
         State nameState = SnapshotStateKt.collectAsState(settingsState.hostAddress, null, composer, 0, 1);
         State countState = SnapshotStateKt.collectAsState(settingsState.trackSync, null, composer, 0, 1);
         String name = (String) nameState.getValue();
         Integer count = ((Number) countState.getValue()).intValue();
         // The effect is rebuilt when settingsState changed, taking (dirty & 0xe) == 4 as the
         // caller's report without asking the composer.
         int changed = (dirty & 0xe) != 4 && !composer.changed(settingsState) ? 0 : 1;
         Object effect = composer.rememberedValue();
         if (changed != 0 || effect == empty) {
            effect = new Holder3(settingsState, codeState, null, (byte) 20);
            composer.updateRememberedValue(effect);
         }
         // Keyed on name and count: a change in either cancels the running effect and starts it
         // again.
         EffectsKt.LaunchedEffect(name, count, (Function2) effect, composer, 0);
         String code = (String) codeState.getValue();
         SettingsEffect headerContent = new SettingsEffect((byte) 0);
         headerContent.T = settingsState;
         VarHandle.storeStoreFence();
         // 384 (0x180) sets both bits of the content slot so the content is not compared, and i2 =
         // 2 leaves the label out, so with no code the label shown is empty.
         renderLabeledButton(code, null, ComposableLambdas.remember(-474689112, headerContent, composer), composer, 384, 2);
      } else {
         composer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         SettingsEffect restart = new SettingsEffect((byte) 1);
         restart.T = settingsState;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   /**
    * Renders one device row inside a surface. The four arguments take the slot values 4/2, 32/16,
    * 256/128 and 2048/1024. 0x493 picks bit 0 and the low bit of each slot, and 1170 (2 + 16 + 128
    * + 1024) means all four are unchanged, the only case in which the body may be skipped.
    */
   public static final void renderDeviceItem(PeerInfo peer, Function1 action, ArrayList items, Function0 changeAction, androidx.compose.runtime.Composer composer, int i) {
      composer = composer.startRestartGroup(676081690);
      // items is checked with changedInstance, by identity, so a new list with the same contents
      // still counts as changed.
      int dirty = i | (composer.changed(peer) ? 4 : 2) | (composer.changed(action) ? 32 : 16) | (composer.changedInstance(items) ? 256 : 128) | (composer.changed(changeAction) ? 2048 : 1024);
      if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
         ConnectionStatusContent itemContent = new ConnectionStatusContent((byte) 0);
         itemContent.state = peer;
         itemContent.scope = action;
         itemContent.enabledCheck = changeAction;
         itemContent.relays = items;
         VarHandle.storeStoreFence();
         Containers.surface(null, ComposableLambdas.remember(-5660808, itemContent, composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart object holds the same four arguments, so a later recomposition calls this
         // method again with them.
         ConnectionStatusContent restart = new ConnectionStatusContent((byte) 1);
         restart.state = peer;
         restart.scope = action;
         restart.relays = items;
         restart.enabledCheck = changeAction;
         VarHandle.storeStoreFence();
         scope.updateScope(restart);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so thrown leaves unchanged; the RuntimeException
      // return type only lets callers write throw sneakyThrow(e), which tells the compiler the
      // path ends there.
      throw (T) thrown;
   }
}
