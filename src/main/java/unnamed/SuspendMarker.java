package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Kotlin's marker of a suspended call, under the name CoroutineJob2 reads. */
public abstract class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
