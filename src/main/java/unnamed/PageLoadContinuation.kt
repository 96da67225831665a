/*
 * Runs five separate suspend blocks through one resumable class: the `kind` byte, set by whichever
 * constructor was used, picks the block. Each run starts in `invoke`, which calls `create` to
 * build a fresh instance and then drives `invokeSuspend` from label 0. Before each suspension a
 * block saves its locals into `target`, `key`, `cursor`, `owner` and `saved`, then sets `label`;
 * on resume it reads them back. Kind 0 loops over stems and starts kind-1 instances; kinds 1 to 4
 * use kotlinx `Mutex` locks, and kinds 3 and 4 share the `c` lock and the `e` queue of an `nl2`.
 * The private helpers at the end adapt lock, unlock, `loadOnIo` and a `BooleanRef` flag for these
 * blocks.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.util.Log
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex as tl1
import kotlinx.coroutines.sync.Mutex as vl1
import kotlin.jvm.internal.Ref.BooleanRef as m22

/**
 * One continuation type serves as the suspend lambda for every block: `invoke(scope, completion)`
 * satisfies `Function2`, and `super(2, ...)` records the two-argument arity.
 */
class PageLoadContinuation : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    // Selects which of the merged suspend blocks this instance runs.
    val kind: Byte
    /**
     * Holds the block's main input: the library for kinds 0 and 1, the `sl1` for kind 2 and the
     * `nl2` for kind 3. Kind 4 has none and uses it only to keep the camera across the label-3
     * suspension.
     */
    var target: Any? = null
    /**
     * Saves a local across a suspension: the stem in kinds 0 and 1, the camera in kind 3, the lock
     * in kind 4, or the `sl1` in kind 2 at label 1.
     */
    var key: Any? = null
    /**
     * Saves a local across a suspension: the stem iterator in kind 0, the lock in kinds 1 and 2,
     * the `nl2` in kind 3, or the camera in kind 4.
     */
    var cursor: Any? = null
    /**
     * Second constructor input, fixed for the instance's life and copied by `create` into each new
     * instance: the stem list, stem, write block, mutation or `nl2`, depending on `kind`.
     */
    val captured: Any?
    var owner: Any? = null
    /**
     * For kind 0 it holds the coroutine scope from `create`; other kinds use it to save a local,
     * such as the track file, the action, the flag or the lock.
     */
    var saved: Any? = null

    // Resume point of the state machine.
    var label: Byte = 0

    /**
     * Kind-2 constructor: `readSync` goes to `target` and `writeSync` to `captured`. The scope
     * reaches `owner` only through `create`.
     */
    constructor(
        readSync: sl1,
        writeSync: Function1<Any?, Any?>,
        `$completion`: Continuation<*>?
    ) : super(2, `$completion`) {
        kind = 2
        target = readSync
        captured = writeSync
    }

    /**
     * Kind-1 constructor: the library goes to `target` and the stem to `captured`. Kind 0 calls it
     * with a null completion for each stem.
     */
    constructor(
        `$completion`: Continuation<*>?,
        library: LibraryCache?,
        stem: String?
    ) : super(2, `$completion`) {
        kind = 1
        target = library
        captured = stem
    }

    /**
     * Kind-4 constructor: only the `nl2` is stored, and it goes in `captured`, so `target` stays
     * free until label 3 saves the camera there.
     */
    constructor(mutationQueue: nl2, `$completion`: Continuation<*>?) : super(
        2,
        `$completion`
    ) {
        kind = 4
        captured = mutationQueue
    }

    /**
     * Kind-3 constructor: `onComplete` goes to `target` and `mutation` to `captured`, the camera
     * that kind 3 compares against.
     */
    constructor(
        onComplete: nl2,
        mutation: hz2?,
        request: kl2?,
        `$completion`: Continuation<*>?
    ) : super(2, `$completion`) {
        kind = 3
        target = onComplete
        captured = mutation
    }

    /**
     * Kind-0 constructor: the stem list goes to `captured` and the library to `target`.
     */
    constructor(
        list: ArrayList<*>,
        library: LibraryCache,
        `$completion`: Continuation<*>?
    ) : super(2, `$completion`) {
        kind = 0
        target = library
        captured = list
    }

    /**
     * The scope must come first and the completion second; both are cast. The new instance starts
     * with a successful Unit result, so label 0 passes its `getOrThrow` check.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as PageLoadContinuation).invokeSuspend(kotlin.Result.success(Unit))
    }

    /**
     * Copies the fixed inputs into a new instance, so each run has its own `label` and saved
     * fields. Kinds 0 and 2 keep the scope `p1`; kinds 1, 3 and 4 drop it.
     */
    override fun create(`$completion`: Continuation<*>?, p1: Any?): Continuation<*> {
        when (kind.toInt()) {
            0 -> {
                return PageLoadContinuation(
                    captured as ArrayList<*>,
                    target as LibraryCache,
                    `$completion`
                ).also {
                    // Kind 0 reads its scope back from `saved` in `invokeSuspend`.
                    it.saved = p1
                }
            }

            1 -> {
                return PageLoadContinuation(
                    `$completion`,
                    target as LibraryCache,
                    captured as String
                )
            }

            2 -> {
                return PageLoadContinuation(
                    target as sl1,
                    captured as Function1<Any?, Any?>, `$completion`
                ).also {
                    // Kind 2 reads the scope from `owner` to get the caller's `Job`.
                    it.owner = p1
                }
            }

            3 -> return PageLoadContinuation(
                target as nl2,
                captured as hz2?,
                null,
                `$completion`
            )

            else -> return PageLoadContinuation(
                captured as nl2,
                `$completion`
            )
        }
    }

    /**
     * The first level of `when` picks the block. Inside each block, a `when` on `label` either
     * starts fresh (0) or restores the saved locals and checks the result of the call that
     * suspended. The value returned is either the block's result or COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(`$result`: kotlin.Result<Any?>): Any? {
        when (kind.toInt()) {
            // Fetches each listed track, then indexes and imports it; a failure only skips that track.
            0 -> {
                // It is written back to `saved` before every suspension so that a resumed run can
                // still find it.
                val scope = saved as CoroutineScope?
                val suspended = COROUTINE_SUSPENDED
                val iterator: Iterator<*>
                lateinit var library: LibraryCache
                lateinit var stem: String
                lateinit var error: Throwable
                // The loop's phases: 0 takes the next stem, 1 loads its stems, 2 imports it, and 3
                // reports a caught error and returns to 0.
                var step = 0
                // A resume carries the stem, library and iterator from `key`, `owner` and
                // `cursor`. A failed result from the suspended call becomes step 3 instead of
                // propagating.
                when (label.toInt()) {
                    0 -> {
                        // This rethrows a failure passed in at start, before any stem has been
                        // touched.
                        `$result`.getOrThrow()
                        iterator = (captured as ArrayList<*>).iterator()
                    }

                    // Label 1 is the resume after the kind-1 fetch; on success the loop moves on
                    // to loading stems.
                    1 -> {
                        library = owner as LibraryCache
                        stem = key as String
                        iterator = cursor as Iterator<*>
                        try {
                            `$result`.getOrThrow()
                            step = 1
                        } catch (e: Throwable) {
                            error = e
                            step = 3
                        }
                    }

                    // Label 2 is the resume after the `k91` stems load; on success the loop moves
                    // on to importing.
                    2 -> {
                        library = owner as LibraryCache
                        stem = key as String
                        iterator = cursor as Iterator<*>
                        try {
                            `$result`.getOrThrow()
                            step = 2
                        } catch (e: Throwable) {
                            error = e
                            step = 3
                        }
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each pass runs one step. Only the step-0 exhaustion check and a suspension leave
                // the loop.
                while (true) {
                    when (step) {
                        0 -> {
                            // An empty list returns Unit on the first pass without suspending.
                            if (!iterator.hasNext()) {
                                return Unit
                            }
                            stem = iterator.next() as String
                            library = target as LibraryCache
                            // All four locals are saved before the call, because a suspension
                            // returns out of the method and only the fields survive.
                            try {
                                saved = scope
                                cursor = iterator
                                key = stem
                                owner = library
                                label = 1
                                // Runs a kind-1 instance on Dispatchers.IO. Label 1 makes a resume continue
                                // at step 1.
                                if (dw2.G(Dispatchers.IO, PageLoadContinuation(null, library, stem), this) === suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: Throwable) {
                                error = e
                                step = 3
                            }
                        }

                        1 -> {
                            try {
                                saved = scope
                                cursor = iterator
                                key = stem
                                owner = library
                                label = 2
                                // New listener and handler objects are built for each stem and
                                // passed to `k91` with `forceRefresh` false.
                                val listener = nu0(16.toByte())
                                val firstHandler = y40(5.toByte())
                                val secondHandler = y40(6.toByte())
                                // `k91` wraps the `DetailsLoader` load as the block that runs on
                                // Dispatchers.IO; a resume continues at label 2.
                                if (dw2.G(
                                        Dispatchers.IO,
                                        k91(library, stem, listener, false, firstHandler, secondHandler, null),
                                        this
                                    ) === suspended
                                ) {
                                    return suspended
                                }
                                step = 2
                            } catch (e: Throwable) {
                                error = e
                                step = 3
                            }
                        }

                        2 -> {
                            try {
                                // `loadDeferred` is called only when the client has a token and
                                // `readBin` returns null for the stem.
                                if (library.apiClient.token != null && library.readBin(stem) == null) {
                                    library.loadDeferred(stem)
                                }
                                // Skips a track that is already being imported.
                                if (library.pendingRefreshes.add(stem)) {
                                    // The `finally` removes the stem even when `syncRecord`
                                    // throws; without it, the stem would stay in
                                    // `pendingRefreshes` and later runs would skip it.
                                    try {
                                        // The second argument is true exactly when the client
                                        // currently has a token.
                                        library.syncRecord(stem, library.apiClient.token != null)
                                    } finally {
                                        library.pendingRefreshes.remove(stem)
                                    }
                                }
                                step = 0
                            } catch (e: Throwable) {
                                // An error from any step ends up in step 3, which clears it and
                                // moves on to the next stem.
                                error = e
                                step = 3
                            }
                        }

                        else -> {
                            tu1.b(error)
                            step = 0
                        }
                    }
                }
            }

            // Returns the local file of a track, downloading it under a per-track lock if it is missing.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                lateinit var lock: tl1
                lateinit var library: LibraryCache
                lateinit var stem: String
                lateinit var trackFile: File
                var afterDownload = false
                when (label.toInt()) {
                    // Label 0 finds or creates the stem's `Mutex` in `coverCache`. It does this
                    // while holding the map's monitor, so two calls for the same stem always get
                    // the same lock; the second call finds the first call's entry.
                    0 -> {
                        `$result`.getOrThrow()
                        val cache = target as LibraryCache
                        val locks = cache.coverCache
                        val lockKey = captured as String
                        lock = synchronized(locks) {
                            val byStem = cache.coverCache
                            var existing = byStem[lockKey]
                            if (existing == null) {
                                existing = vl1()
                                byStem[lockKey] = existing
                            }
                            existing as tl1
                        }
                        library = target as LibraryCache
                        stem = captured as String
                        cursor = lock
                        owner = library
                        key = stem
                        label = 1
                        // Waiting for the lock may suspend; the resume comes back at label 1 with
                        // the stem, library and lock saved.
                        if ((lock as vl1).e(this) === suspended) {
                            return suspended
                        }
                    }

                    // At label 1 the lock is held, and the code goes on to check the file.
                    1 -> {
                        stem = key as String
                        library = owner as LibraryCache
                        lock = cursor as tl1
                        `$result`.getOrThrow()
                    }

                    // At label 2 the block has resumed after `loadOnIo`, with the lock still held.
                    // `afterDownload` skips the file check and reads the response from `$result`.
                    2 -> {
                        trackFile = saved as File
                        stem = key as String
                        library = owner as LibraryCache
                        lock = cursor as tl1
                        afterDownload = true
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // `present` means the file already existed. `failure` collects any exception so
                // that one path can record the failure state.
                var response: Any? = null
                var failure: Exception? = null
                var present = false
                // Any throwable leaving this `try` releases the lock before being rethrown, so the
                // next waiter for this stem is not blocked.
                try {
                    if (afterDownload) {
                        try {
                            `$result`.getOrThrow()
                            // A failed `loadOnIo` is caught here as `failure`, the same way as
                            // when the call returned without suspending.
                            response = `$result`.getOrThrow()
                        } catch (e: Exception) {
                            failure = e
                        }
                    } else {
                        // An existing file is returned as is, with no state change and no
                        // download.
                        trackFile = library.trackFile(stem)
                        if (trackFile.exists()) {
                            present = true
                        } else {
                            // A compare-and-set retry sets the stem to progress 0. If another
                            // writer changes `albumState` between the read and the set, the loop
                            // reads again, so the other writer's entries are kept.
                            val states = library.albumState
                            do {
                                val value = states.value
                            } while (!states.compareAndSet(value, (value as DownloadStates).withState(stem, DownloadProgress(0.0f))))
                            try {
                                cursor = lock
                                owner = library
                                key = stem
                                saved = trackFile
                                label = 2
                                // This either returns the detail at once or suspends with label 2;
                                // the file path is kept in `saved` for the resume.
                                response = library.loadOnIo(stem, this)
                                if (response === suspended) {
                                    return suspended
                                }
                            } catch (e: Exception) {
                                failure = e
                            }
                        }
                    }
                    if (!present) {
                        if (failure == null) {
                            try {
                                // A successful `loadOnIo` result must be a `TrackDetail`.
                                // `downloadOriginal` writes it to `trackFile` and reports progress
                                // through a `p5` holding the library and stem.
                                val body = response as TrackDetail
                                val store = library.apiClient
                                val onProgress = p5(11.toByte())
                                onProgress.T = library
                                onProgress.U = stem
                                store.downloadOriginal(body, trackFile, onProgress)
                                // Same check as in kind 0: `loadDeferred` runs only with a token
                                // and with no `readBin` result for the stem.
                                if (library.apiClient.token != null && library.readBin(stem) == null) {
                                    library.loadDeferred(stem)
                                }
                                // Another compare-and-set retry marks the stem completed, but only
                                // if the download did not throw.
                                val states = library.albumState
                                do {
                                    val value = states.value
                                } while (!states.compareAndSet(value, (value as DownloadStates).withState(stem, DownloadCompleted.INSTANCE)))
                            } catch (e: Exception) {
                                failure = e
                            }
                        }
                        // A failure from the lookup or the download is recorded as a
                        // `DownloadFailure`, falling back to "Download failed" when the exception
                        // has no message. It then goes to `handleError` and is rethrown through
                        // the unlocking `catch`.
                        if (failure != null) {
                            val states = library.albumState
                            do {
                                val value = states.value
                                val current = value as DownloadStates
                                val failed = DownloadFailure()
                                failed.message = failure.message ?: "Download failed"
                            } while (!states.compareAndSet(value, current.withState(stem, failed)))
                            library.handleError(failure)
                            throw failure
                        }
                    }
                } catch (e: Throwable) {
                    (lock as vl1).g(null)
                    // The caller of this kind-1 block sees the original exception after the lock
                    // has been released.
                    throw e
                }
                (lock as vl1).g(null)
                // Both the existing-file path and the downloaded path return the same `File`,
                // after unlocking.
                return trackFile
            }

            // Runs the captured block while holding the mutex, interrupting a running mutation.
            2 -> {
                // `mutex.a` holds the current mutator and is updated by compare-and-set; `mutex.b`
                // is the lock that the block runs under.
                var mutex = target as sl1
                val suspended = COROUTINE_SUSPENDED
                lateinit var lock: tl1
                lateinit var mutator: pl1
                lateinit var block: Function1<Any?, Any?>
                var resumed = false
                when (label.toInt()) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The new mutator records the caller's `Job` so that a later caller can
                        // cancel this run.
                        val scope = owner as CoroutineScope
                        val job = scope.coroutineContext[Job] as Job
                        mutator = pl1()
                        mutator.a = job
                        val current = mutex.a
                        var previous: pl1?
                        do {
                            previous = current.get() as pl1?
                            if (previous != null) {
                                val priority = ml1.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                        } while (!current.compareAndSet(previous, mutator))
                        // The replaced mutator's job is cancelled with `nl1`. This happens before
                        // waiting for the lock, so the earlier holder is interrupted and the lock
                        // can come free.
                        if (previous != null) {
                            previous.a.cancel(nl1("Mutation interrupted"))
                        }
                        // The action, lock, mutator and `sl1` are saved, and a suspended lock
                        // request resumes at label 1.
                        val mutexLock = mutex.b
                        val action = captured as Function1<Any?, Any?>
                        owner = mutator
                        cursor = mutexLock
                        saved = action
                        key = mutex
                        label = 1
                        if (mutexLock.e(this) === suspended) {
                            return suspended
                        }
                        lock = mutexLock
                        block = action
                    }

                    // Label 1 is the resume with the lock now held; it goes on to run the block.
                    1 -> {
                        mutex = key as sl1
                        block = saved as Function1<Any?, Any?>
                        lock = cursor as tl1
                        mutator = owner as pl1
                        `$result`.getOrThrow()
                    }

                    // Label 2 is the resume after the block itself suspended; its result arrives
                    // in `$result`.
                    2 -> {
                        mutex = saved as sl1
                        lock = cursor as tl1
                        mutator = owner as pl1
                        resumed = true
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var outcome: Any? = null
                try {
                    if (resumed) {
                        `$result`.getOrThrow()
                        outcome = `$result`.getOrThrow()
                    } else {
                        // The block gets this instance as its continuation, so if the block
                        // suspends, its completion resumes here at label 2.
                        owner = mutator
                        cursor = lock
                        saved = mutex
                        key = null
                        label = 2
                        outcome = block.invoke(this)
                    }
                } catch (e: Throwable) {
                    try {
                        mutex.a.compareAndSet(mutator, null)
                    } finally {
                        (lock as vl1).g(null)
                    }
                    throw e
                }
                // A suspended block returns without unlocking; the lock stays held until the
                // label-2 resume reaches the release below.
                if (!resumed && outcome === suspended) {
                    return suspended
                }
                // On success the release matches the failure path: the mutator is cleared if it is
                // still current, then the lock is released, and the block's result is returned.
                try {
                    mutex.a.compareAndSet(mutator, null)
                } finally {
                    (lock as vl1).g(null)
                }
                return outcome
            }

            // Hands over to the current camera if it changed, otherwise queues the request for a later one.
            3 -> {
                var control = target as nl2
                val suspended = COROUTINE_SUSPENDED
                var request: kl2? = null
                lateinit var lock: tl1
                lateinit var pending: m22
                var locked = false
                when (label.toInt()) {
                    0 -> {
                        `$result`.getOrThrow()
                        // The flag starts true and is cleared once a handover to a camera
                        // completes. If it is still true when the label `when` ends, the request
                        // gets queued.
                        pending = m22()
                        pending.S = true
                        // The handover runs only when `control.d` is non-null and differs from the
                        // captured one; otherwise the flag stays true and the request is queued.
                        val camera = control.d
                        if (camera != null && (captured as hz2?) != camera) {
                            saved = pending
                            cursor = null
                            key = camera
                            owner = control
                            label = 1
                            // The block returns suspended only when the call suspends.
                            // Label 1 resumes with the camera in key.
                            val handed = control.d(null, camera, this)
                            if (handed === suspended) {
                                return suspended
                            }
                            // The deferred result from `d` goes to `control.a` together with the
                            // camera it was made for.
                            control.a(handed as Deferred<*>, null, camera)
                            pending.S = false
                        }
                    }

                    // Label 1 completes the same handover with the resumed deferred, and then
                    // clears the flag.
                    1 -> {
                        val resumedControl = owner as nl2
                        val camera = key as hz2
                        val previousRequest = cursor as kl2?
                        pending = saved as m22
                        `$result`.getOrThrow()
                        resumedControl.a(`$result`.getOrThrow() as Deferred<*>, previousRequest, camera)
                        pending.S = false
                    }

                    // Label 2 is the resume with `control.c` locked; it goes straight to queueing.
                    2 -> {
                        request = key as kl2?
                        control = cursor as nl2
                        lock = saved as tl1
                        `$result`.getOrThrow()
                        locked = true
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A completed handover returns Unit without taking the lock.
                if (!locked) {
                    if (!pending.S) {
                        return Unit
                    }
                    // The `nl2` and lock are saved so that a suspended lock request can resume at
                    // label 2 with the queue still reachable.
                    val mutex = control.c
                    saved = mutex
                    cursor = control
                    key = null
                    owner = null
                    label = 2
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                    request = null
                }
                // The queue `e` is changed only while `control.c` is held, the same lock that kind
                // 4 holds while it drains the queue; the lock is released even if `add` throws.
                try {
                    control.e.add(request)
                } finally {
                    (lock as vl1).g(null)
                }
                // The message is built and logged only when `j21.I` returns true for the "CXCP"
                // tag and 3.
                if (j21.I("CXCP", 3)) {
                    Log.d(
                        "CXCP",
                        StringBuilder("StillCaptureRequestControl: failed to submit ")
                            .append(null as Any?).append(", will be retried with a future UseCaseCamera")
                            .toString()
                    )
                }
                return Unit
            }

            // Drains the pending requests once the current camera reports ready.
            else -> {
                val unit = Unit
                var control = captured as nl2
                val suspended = COROUTINE_SUSPENDED
                lateinit var lock: tl1
                var locked = false
                var camera: hz2? = null
                var ready: Any? = null
                when (label.toInt()) {
                    0 -> {
                        `$result`.getOrThrow()
                        // With no current camera there is nothing to drain into, and the block
                        // returns without locking.
                        camera = control.d
                        if (camera == null) {
                            return unit
                        }
                        cursor = camera
                        label = 1
                        // `g` returns the readiness result directly or suspends; the camera is
                        // saved in `cursor` for label 1.
                        ready = camera.g(this)
                        if (ready === suspended) {
                            return suspended
                        }
                    }

                    // At label 1, readiness arrives as the resumed value.
                    1 -> {
                        camera = cursor as hz2
                        `$result`.getOrThrow()
                        ready = `$result`.getOrThrow()
                    }

                    // Label 2 is the resume with `control.c` held; draining starts.
                    2 -> {
                        control = owner as nl2
                        lock = key as tl1
                        `$result`.getOrThrow()
                        locked = true
                    }

                    // Label 3 is the resume after `control.d` for one queued request. The request
                    // is finished with `control.a`, and the loop then continues, with the lock
                    // still held. If this fails, the lock is released.
                    3 -> {
                        val pendingControl = saved as nl2
                        val previousCamera = target as hz2
                        control = owner as nl2
                        lock = key as tl1
                        try {
                            `$result`.getOrThrow()
                            pendingControl.a(`$result`.getOrThrow() as Deferred<*>, null, previousCamera)
                        } catch (e: Throwable) {
                            (lock as vl1).g(null)
                            throw e
                        }
                        locked = true
                    }

                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (!locked) {
                    // A camera that is not ready leaves the queue untouched and returns Unit.
                    if (!(ready as Boolean)) {
                        return unit
                    }
                    // The camera goes back into `cursor` so that the drain loop and each resume
                    // use the same one.
                    val mutex = control.c
                    cursor = camera
                    key = mutex
                    owner = control
                    label = 2
                    if (mutex.e(this) === suspended) {
                        return suspended
                    }
                    lock = mutex
                }
                try {
                    // The lock is held for the whole drain, including suspensions inside
                    // `control.d`, so kind 3 cannot add to `e` until every queued request has been
                    // handed over.
                    while (!control.e.isEmpty()) {
                        val request = control.e.poll() as kl2?
                        val current = cursor as hz2
                        saved = control
                        // The camera is saved in `target` and the `nl2` in `saved`, because label
                        // 3 reads them from there to finish the pending request.
                        target = current
                        owner = control
                        key = lock
                        label = 3
                        val submitted = control.d(request, current, this)
                        if (submitted === suspended) {
                            return suspended
                        }
                        // Without a suspension the request is finished right away, and the loop
                        // polls the next one.
                        control.a(submitted as Deferred<*>, null, current)
                    }
                } catch (e: Throwable) {
                    (lock as vl1).g(null)
                    throw e
                }
                (lock as vl1).g(null)
                // This is reached after the queue is empty and the lock has been released.
                return unit
            }
        }
    }
}

// The names the blocks use for kotlinx's Mutex (a lock with the block's continuation, an unlock), the
// library's loadOnIo with the block's continuation, and the captured flag's value.
@Suppress("UNCHECKED_CAST")
private fun tl1.e(continuation: Continuation<*>): Any? =
    (tl1::lock as (tl1, Any?, Continuation<*>) -> Any?)(this, null, continuation)
/**
 * The owner argument passes through to `unlock`; every call in this class passes null.
 */
private fun tl1.g(owner: Any?) = unlock(owner)
@Suppress("UNCHECKED_CAST")
private fun LibraryCache.loadOnIo(id: String, continuation: Continuation<*>): Any? =
    (LibraryCache::loadOnIo as (LibraryCache, String, Continuation<*>) -> Any?)(this, id, continuation)
private var m22.S: Boolean
    get() = element
    set(value) {
        element = value
    }

// The stems step's block (k91): DetailsLoader's load of the track's stems.
@Suppress("UNCHECKED_CAST")
private fun k91(
    library: LibraryCache,
    stem: String,
    orderer: (Any?) -> Any?,
    forceRefresh: Boolean,
    onFile: (Any?, Any?) -> Any?,
    onDone: (Any?, Any?) -> Any?,
    completion: Continuation<*>?
): Function2<Any?, Any?, Any?> {
    // The suspend lambda with a `CoroutineScope` receiver is cast to `Function2`, whose two
    // arguments are the receiver and the continuation; `dw2.G` receives it in that form.
    val block: suspend CoroutineScope.() -> Map<String, File> =
        { DetailsLoader(library, stem, orderer, forceRefresh, onFile, onDone).load() }
    return block as Function2<Any?, Any?, Any?>
}
