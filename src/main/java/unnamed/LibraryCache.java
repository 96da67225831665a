package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds library records, tracks and side files in memory and on disk. Every cache write first
 * checks that sessionVersion still equals the value read when the work began, so results started
 * under an older version are never stored.
 */
public final class LibraryCache {
    public Context context;
    public a51 jsonCodec;
    public ApiClient apiClient;
    public Detector preferenceStore;
    public r30 scope;
    public hj2 refreshJob;
    public File flacDir;
    public File jsonDir;
    public File binDir;
    public File trackDir;
    public File cacheDir;
    public HashMap coverCache;
    public Map memoryCache;
    public ConcurrentHashMap.KeySetView diskKeys;
    public volatile int sessionVersion;
    public sj2 libraryState;
    public sj2 userState;
    public sj2 trackState;
    public sj2 albumState;
    public sj2 statusState;
    public sj2 authState;
    public sj2 errorMessageState;
    public sj2 selectedIdState;
    public u12 authFlow;
    public u12 libraryFlow;
    public u12 userFlow;
    public u12 tracksFlow;
    public u12 albumFlow;
    public u12 statusFlow;
    public u12 errorMessageFlow;
    public u12 selectedIdFlow;
    public HashMap pendingLoads;
    public ConcurrentHashMap trackCache;
    public ConcurrentHashMap.KeySetView pendingRefreshes;
    public ConcurrentHashMap lastFetchTimes;
    public ConcurrentHashMap loadedFlags;
    public AtomicBoolean syncRunning;
    public volatile boolean syncRequested;
    private static final long ALBUM_STALE_MS = 180000L;

    /**
     * Without a token nothing is stale, so no refresh starts while signed out. An id that was
     * never fetched is always stale. Time comes from nanoTime in milliseconds, so wall-clock
     * changes have no effect; for example, a fetch at 1,000,000 ms is stale from 1,180,000 ms.
     */
    public final boolean isStale(String id) {
        if (apiClient.token == null) {
            return false;
        }
        Long fetchedAt = (Long) lastFetchTimes.get(id);
        if (fetchedAt != null) {
            long longValue = fetchedAt;
            // Stale once the last fetch is older than three minutes
            return System.nanoTime() / 1000000L - longValue >= ALBUM_STALE_MS;
        }
        return true;
    }

    /**
     * Only the newest job is kept in refreshJob. The previous one is passed to d(null) before the
     * selected id is set and the job is replaced.
     */
    public final void select(SelectionSource source, String id) {
        m31 job = refreshJob;
        if (job != null) {
            job.d(null);
        }
        sj2 state = selectedIdState;
        state.m(null, id);
        refreshJob = dw2.z(scope, null, null, new l30(this, source, id, null, (byte) 1), 3);
    }

    public final Object loadOnIo(String id, u30 continuation) {
        s80 dispatcher = wa0.a;
        return dw2.G(n80.U, new j(id, this, null, (byte) 20), continuation);
    }

    /**
     * An unauthorized ApiException signs the user out by clearing stored preferences and the
     * token, then shows a fixed message. Any other error shows its own message, or a fallback when
     * the message is null.
     */
    public final void handleError(Exception e) {
        if (e instanceof ApiException && ((ApiException) e).isUnauthorized()) {
            this.preferenceStore.clear();
            apiClient.token = null;
            sj2 auth = this.authState;
            SignedOut signedOut = SignedOut.INSTANCE;
            auth.m(null, signedOut);
            sj2 error = this.errorMessageState;
            error.m(null, "Your library sign-in ended. Sign in again.");
            return;
        }
        sj2 error = this.errorMessageState;
        String message = e.getMessage();
        String text = message == null ? "Couldn't reach your library" : message;
        error.m(null, text);
    }

    public final Track fetchTrack(String id, String cacheName) {
        // The version is read before the request, so a version change during the network call is
        // caught afterwards.
        int version = this.sessionVersion;
        ApiClient client = this.apiClient;
        i41 json = client.json;
        TrackCompanion companion = Track.Companion;
        Track track = (Track) json.b((b61) companion.serializer(),
                ApiClient.request(client, "GET", "/api/tracks/".concat(ApiClient.encodePath(id)), 12));
        // Results from an older session are returned but not cached
        if (version == this.sessionVersion) {
            // An incomplete response never replaces a complete cached copy, but the caller still
            // gets the fresh track.
            if (!track.isComplete()) {
                Track cached = (Track) trackCache.get(id);
                if (cached != null && cached.isComplete()) {
                    return track;
                }
            }
            trackCache.put(id, track);
            writeCached(cacheName, companion.serializer(), track, version);
        }
        return track;
    }

    /**
     * Loads the record from disk into memory when needed. When fetch is true it then revalidates
     * the record with the server, passing the cached version, or null if nothing is cached.
     */
    public final void syncRecord(String id, boolean fetch) {
        int version = this.sessionVersion;
        String key = FileNames.safeName(id);
        File file = new File(jsonDir, key.concat(".json"));
        CachedRecord record = (CachedRecord) memoryCache.get(id);
        if (record == null) {
            ConcurrentHashMap.KeySetView keys = diskKeys;
            if (keys.contains(key)) {
                Object result;
                try {
                    result = (CachedRecord) jsonCodec.b((b61) CachedRecord.Companion.serializer(), ki0.z0(file));
                } catch (Throwable t) {
                    result = tu1.b(t);
                }
                // A failed read or an incomplete track counts as no record. The file and its key
                // are dropped so the bad copy is not read again.
                record = (CachedRecord) (result instanceof j42 ? null : result);
                if (record == null || !record.track.isComplete()) {
                    record = null;
                }
                if (record == null) {
                    keys.remove(key);
                    file.delete();
                }
            }
            if (record != null) {
                // cacheDir is the lock for all cache writes. The version check sits inside the
                // lock so a put cannot slip in under an older version.
                synchronized (cacheDir) {
                    if (version == this.sessionVersion) {
                        memoryCache.put(id, record);
                    }
                }
            }
        }
        if (fetch) {
            // This is recorded before the request, so even a failed fetch keeps isStale false for
            // three minutes.
            lastFetchTimes.put(id, System.nanoTime() / 1000000L);
            try {
                FetchResult response = apiClient.fetchRecord(id, record != null ? record.version : null);
                synchronized (cacheDir) {
                    if (version == this.sessionVersion) {
                        if (response instanceof FetchUpdated) {
                            memoryCache.put(id, ((FetchUpdated) response).record);
                            jsonDir.mkdirs();
                            // Write to a temporary file first, then move it into place
                            File tmp = new File(jsonDir, key.concat(".json.tmp"));
                            Object written;
                            try {
                                ki0.A0(tmp, jsonCodec.c((b61) CachedRecord.Companion.serializer(), ((FetchUpdated) response).record));
                                written = tmp.renameTo(file);
                            } catch (Throwable t) {
                                written = tu1.b(t);
                            }
                            Boolean failed = Boolean.FALSE;
                            // The key joins diskKeys only after the rename succeeds. A failed
                            // write leaves the previous file in place and removes the temporary
                            // file.
                            if ((Boolean) (written instanceof j42 ? failed : written)) {
                                ConcurrentHashMap.KeySetView keys = diskKeys;
                                keys.add(key);
                            } else {
                                tmp.delete();
                            }
                        } else if (!response.equals(FetchUnchanged.INSTANCE)) {
                            if (!response.equals(FetchGone.INSTANCE)) {
                                throw new b00();
                            }
                            if (record != null) {
                                memoryCache.remove(id);
                                ConcurrentHashMap.KeySetView keys = diskKeys;
                                keys.remove(key);
                                file.delete();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Only an unauthorized error from the current version is reported. Other failures
                // are ignored and any cached record stays as it was.
                if (e instanceof ApiException && ((ApiException) e).isUnauthorized() && version == this.sessionVersion) {
                    handleError(e);
                }
            }
        }
    }

    public final File trackFile(String id) {
        return new File(trackDir, FileNames.safeName(id));
    }

    /**
     * At most one deferred exists per id while it is in pendingLoads, and later callers share it.
     * The completion handler is attached inside the lock, after the map put.
     */
    public final d90 loadDeferred(String id) {
        d90 deferred;
        synchronized (pendingLoads) {
            deferred = (d90) pendingLoads.get(id);
            if (deferred == null) {
                e90 started = dw2.m(scope, null, new l91(this, id, null, (byte) 0), 3);
                deferred = started;
                pendingLoads.put(id, deferred);
                s8 onDone = new s8((byte) 9);
                onDone.T = this;
                onDone.U = id;
                onDone.V = deferred;
                VarHandle.storeStoreFence();
                started.v(onDone);
            }
        }
        return deferred;
    }

    /**
     * Any read or parse failure, such as a missing file, returns null.
     */
    public final Object readCached(b61 serializer, String name) {
        Object result;
        try {
            result = jsonCodec.b((b61) serializer, ki0.z0(new File(cacheDir, name)));
        } catch (Throwable t) {
            result = tu1.b(t);
        }
        return result instanceof j42 ? null : result;
    }

    /**
     * syncRequested is set before the compareAndSet so a request made while a sync runs stays
     * flagged. Only the caller that flips syncRunning launches a job.
     */
    public final void requestSync() {
        syncRequested = true;
        if (!syncRunning.compareAndSet(false, true)) {
            return;
        }
        syncRequested = false;
        dw2.z(scope, null, null, new e91(this, null, (byte) 1), 3);
    }

    public final void refreshIfNeeded(String id) {
        // A refresh is needed when the record is stale, or when it is on disk but not yet in
        // memory. pendingRefreshes.add turns repeat requests for a pending id into no-ops.
        if (!isStale(id) && (memoryCache.containsKey(id) || !diskKeys.contains(FileNames.safeName(id))) || !pendingRefreshes.add(id)) {
            return;
        }
        dw2.z(scope, null, null, new l91(this, id, null, (byte) 1), 3);
    }

    /**
     * A missing file, a read error, fewer than 3 bytes, an even length or kind 0 all give null.
     * With 9 bytes, middle is 5, so the halves split at index 5.
     */
    public final BinData readBin(String id) {
        Object result = null;
        try {
            File file = new File(binDir, FileNames.safeName(id).concat(".bin"));
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                byte[] bytes = ki0.y0(file);
                // One kind byte followed by two halves of equal length
                if (bytes.length >= 3 && (bytes.length - 1) % 2 == 0) {
                    int kind = bytes[0] & 0xff;
                    if (kind != 0) {
                        int middle = (bytes.length - 1) / 2 + 1;
                        byte[] first = dc.u0(1, middle, bytes);
                        byte[] second = dc.u0(middle, bytes.length, bytes);
                        BinData data = new BinData();
                        result = data;
                        data.kind = kind;
                        data.first = first;
                        data.second = second;
                        VarHandle.storeStoreFence();
                    }
                }
            }
        } catch (Throwable t) {
            result = tu1.b(t);
        }
        return (BinData) (!(result instanceof j42) ? result : null);
    }

    /**
     * The token is set on the client before it is persisted. A sync is requested only after the
     * signed-in state is published.
     */
    public final void onSignedIn(SignInResult signIn) {
        apiClient.token = signIn.token;
        Detector store = this.preferenceStore;
        String token = signIn.token;
        long expiresAt = signIn.expiresAt;
        Account account = signIn.account;
        ((SharedPreferences) store.preferences).edit().putString("token", Detector.encode(token)).putLong("expires", expiresAt)
                .putString("name", account.name).putString("email", account.email).apply();
        sj2 auth = this.authState;
        SignedIn signedIn = new SignedIn();
        signedIn.account = signIn.account;
        auth.m(null, signedIn);
        requestSync();
    }

    /**
     * Maps each file name without ".flac" to its file, in listing order. A missing directory gives
     * an empty map. The initial capacity is never below 16.
     */
    public final LinkedHashMap listFlacFiles(String id) {
        File[] files = new File(flacDir, FileNames.safeName(id)).listFiles();
        if (files == null) {
            files = new File[0];
        }
        ArrayList list = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".flac")) {
                list.add(file);
            }
        }
        int capacity = mf1.m0(iy.T(list, 10));
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object entry = list.get(i);
            String name = ((File) entry).getName();
            map.put(nm2.K(name, ".flac"), entry);
        }
        return map;
    }

    /**
     * Writes to a .tmp file and then renames it into place. Failures are swallowed and leave the
     * previous file untouched.
     */
    public final void writeCached(String name, b61 serializer, Object value, int version) {
        synchronized (cacheDir) {
            if (version == sessionVersion) {
                try {
                    File file = new File(cacheDir, name);
                    File tmp = new File(cacheDir, name.concat(".tmp"));
                    ki0.A0(tmp, jsonCodec.c((b61) serializer, value));
                    tmp.renameTo(file);
                } catch (Throwable t) {
                    tu1.b(t);
                }
            }
        }
    }
}
