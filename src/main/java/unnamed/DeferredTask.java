/*
 * Runs one of two deferred jobs, chosen by kind, either as a Runnable or as a Function0 (run just
 * calls invoke). Kind 0 reads a Context from target, and kind 4 reads the SlicePlan in owner, so
 * the caller must set that field before running it. Kind 0 hands back Unit and kind 4 the finished
 * index map.
 */
package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred steps, by kind: 0 writes the app's profile on a background thread (FrameScheduler posts
 * it with its delay); 4 indexes the slices of a SlicePlan by key, in source order (SlicePlan's
 * lazy index).
 */
public final class DeferredTask implements Runnable, Function0 {
    public final byte kind;
    public Object target;
    public SlicePlan owner;

    public DeferredTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = (Context) target;
                // The pool has no core threads, at most one worker, zero keep-alive and an
                // unbounded queue. The write starts on one new worker thread, and that thread ends
                // once it is idle, so nothing stays behind.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                executor.execute(() -> ProfileInstaller.writeProfile(context));
                // Returns at once, while the profile write may still be running.
                return Unit.INSTANCE;
            }
            case 4: {
                // A LinkedHashMap keeps keys in the order they are first seen. For example, slices
                // with keys a, b, a give {a: [s0, s2], b: [s1]}.
                LinkedHashMap index = new LinkedHashMap();
                ArrayList sources = owner.sources;
                for (int i = 0; i < sources.size(); i++) {
                    Slice slice = (Slice) sources.get(i);
                    ArrayList same = (ArrayList) index.get(slice.key);
                    if (same == null) {
                        same = new ArrayList();
                        index.put(slice.key, same);
                    }
                    same.add(slice);
                }
                return index;
            }
            default:
                // Any kind other than 0 or 4 fails fast instead of returning a wrong result.
                throw new IllegalStateException("DeferredTask kind " + kind);
        }
    }
}
