/*
 * Runs as a Kotlin suspend lambda. create copies the holder, request and kind into a fresh
 * instance, and invoke runs that copy's invokeSuspend. invokeSuspend loads the offer's decks one
 * after another into a TrackCache, checking for cancellation after each one. If the job is
 * cancelled or a load fails, every handle loaded so far is released before the error is passed on.
 * On success the cache is handed on whole and is not released here.
 */
package unnamed;

import com.brariria.app.audio.NativeEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

/**
 * A guest's hosting job by kind. Kind 17 (SessionHost.startSession, on the IO dispatcher): gets the
 * tracks of a handover offer ready, each from the library's file or downloaded, decoded into a
 * native track, reporting how far it got; the loaded tracks go to the holder's primary handler,
 * a failure's text to its secondary one.
 */
public final class HostingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ServiceHolder holder;
    public final HandoverOffer request;

    public HostingTask(ServiceHolder holder, HandoverOffer request, Continuation completion, byte kind) {
        // The arity of 2 matches Function2, which takes a scope and a completion.
        super(2, completion);
        this.holder = holder;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HostingTask(holder, request, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument goes unused; each call runs a new copy, so nothing is shared between
        // runs.
        return ((HostingTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in by the resume, before any work starts.
        ResultKt.throwOnFailure(result);
        LibraryCache store = holder.store;
        List<DeckSummary> decks = request.decks;
        // The cache collects the loaded handles so that one release call can free all of them if a
        // later deck fails.
        TrackCache cache = new TrackCache();
        try {
            // With no decks, the loop is skipped and the handler gets an empty cache after
            // progress 1.0.
            for (int i = 0; i < decks.size(); i++) {
                DeckSummary deck = decks.get(i);
                // The float cast avoids integer division. For 4 decks this reports 0, 0.25, 0.5
                // and 0.75, then 1.0 after the loop.
                holder.progress.invoke((float) i / decks.size(), "Getting the tracks ready");
                TrackDetail detail = store.fetchTrack(deck.url, "details/" + FileNames.safeName(deck.url) + ".json");
                // A user-set grid is used before the analysed one. With neither, the decoder gets
                // 0.0 for both the first beat and the bpm.
                Grid range = detail.userGrid != null ? detail.userGrid : detail.analysisGrid;
                File file = store.trackFile(deck.url);
                if (!file.exists()) {
                    file = store.download(deck.url);
                }
                TrackDecoder decoder = new TrackDecoder(file, range != null ? range.firstBeatMs : 0.0, range != null ? range.bpm : 0.0, false, false);
                // A one-slot array lets the callback store the handle. It stays 0 if the callback
                // never ran.
                long[] handle = new long[1];
                // The cache keeps its own reference; decode releases its one when done.
                TrackDecoder.decode(decoder, (track, durationMs) -> {
                    NativeEngine.retain((Long) track);
                    handle[0] = (Long) track;
                    return Unit.INSTANCE;
                }, null, null, null, 14);
                // A zero handle means decode delivered no track, so the error is caught below and
                // its message goes to the secondary handler.
                if (handle[0] == 0L) {
                    throw new IllegalStateException("Couldn't load " + (detail.title != null ? detail.title : "a track"));
                }
                // This is the same lock release takes, so adding and clearing handles never
                // overlap.
                synchronized (cache.lock) {
                    cache.handles.put(deck, new AudioHandle(deck, handle[0]));
                }
                // Throws CancellationException if the job was cancelled, so the next deck is not
                // loaded.
                JobKt.ensureActive(getContext());
            }
            holder.progress.invoke(1.0f, "The tracks are ready");
            holder.primaryHandler.invoke(new Pair(request, cache));
        } catch (CancellationException e) {
            release(cache);
            throw e;
        } catch (Exception e) {
            release(cache);
            String message = e.getMessage();
            holder.secondaryHandler.invoke(message != null ? message : "The tracks couldn't be loaded");
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies the handles and clears the map under the lock, then releases them outside it. A
     * second call finds nothing left to release.
     */
    private static void release(TrackCache cache) {
        ArrayList<AudioHandle> handles;
        synchronized (cache.lock) {
            handles = new ArrayList<>(cache.handles.values());
            cache.handles.clear();
        }
        for (AudioHandle handle : handles) {
            handle.release();
        }
    }
}
