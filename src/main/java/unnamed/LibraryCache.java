/*
 * Caches track details, track maps and waveform files fetched through apiClient, both in memory
 * and as files under several directories. Each network result is stored only if sessionVersion
 * still equals the value captured at the start of the call. That check and the cache updates after
 * a fetch run under the cacheDir monitor. Sign-in and sign-out update the token in apiClient,
 * preferenceStore and authState, and the other MutableStateFlow fields carry state for observers.
 * Background work runs in scope: select keeps one refresh job, loadDeferred shares one load per
 * id, and requestSync launches only when it flips syncRunning.
 */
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
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class LibraryCache {
    public Context context;
    public Json jsonCodec;
    public ApiClient apiClient;
    public SecureTokenCodec preferenceStore;
    public CoroutineScope scope;
    public Job refreshJob;
    public File flacDir;
    public File jsonDir;
    public File binDir;
    public File trackDir;
    /**
     * Also the monitor that guards the version checks and cache updates in fetchTrack, syncRecord
     * and writeFile.
     */
    public File cacheDir;
    public HashMap coverCache;
    public Map memoryCache;
    /**
     * Safe names (from FileNames.safeName) of the track maps that have a .json file in jsonDir.
     * syncRecord adds and removes them alongside its file writes and deletes.
     */
    public ConcurrentHashMap.KeySetView diskKeys;
    /**
     * Captured at the start of fetchTrack and syncRecord and compared under the cacheDir monitor.
     * Results are cached only while it is unchanged, so work begun under an older value is not
     * stored.
     */
    public volatile int sessionVersion;
    public MutableStateFlow libraryState;
    public MutableStateFlow setsState;
    public MutableStateFlow trackState;
    public MutableStateFlow albumState;
    public MutableStateFlow statusState;
    public MutableStateFlow authState;
    public MutableStateFlow errorMessageState;
    public MutableStateFlow selectedIdState;
    public StateFlow authFlow;
    public StateFlow libraryFlow;
    public StateFlow setsFlow;
    public StateFlow tracksFlow;
    public StateFlow albumFlow;
    public StateFlow statusFlow;
    public StateFlow errorMessageFlow;
    public StateFlow selectedIdFlow;
    /**
     * Holds one Deferred per id while its load runs; guarded by its own monitor.
     */
    public HashMap pendingLoads;
    public ConcurrentHashMap trackCache;
    /**
     * Ids with a refresh launched by refreshIfNeeded; when add returns false, no second launch is
     * made for that id.
     */
    public ConcurrentHashMap.KeySetView pendingRefreshes;
    /**
     * Milliseconds derived from System.nanoTime at the last fetch of each id. Only differences
     * between them mean anything, not wall-clock time.
     */
    public ConcurrentHashMap lastFetchTimes;
    public ConcurrentHashMap loadedFlags;
    /**
     * syncRunning lets only one caller launch in requestSync, and syncRequested records a request
     * made while it was already set.
     */
    public AtomicBoolean syncRunning;
    public volatile boolean syncRequested;
    private static final long ALBUM_STALE_MS = 180000L;

    public final boolean isStale(String id) {
        // Without a token nothing counts as stale. With a token, an id that was never fetched is
        // always stale.
        if (apiClient.token == null) {
            return false;
        }
        Long fetchedAt = (Long) lastFetchTimes.get(id);
        if (fetchedAt != null) {
            // Example: fetched at 1,000 ms and checked at 181,000 ms gives 180,000, which is
            // stale; at 180,999 ms it is not yet stale.
            long longValue = fetchedAt;
            // Stale once the last fetch is older than three minutes
            return System.nanoTime() / 1000000L - longValue >= ALBUM_STALE_MS;
        }
        return true;
    }

    /**
     * Only the newest job is kept in refreshJob. The previous one is cancelled before the
     * selected id is set and the job is replaced.
     */
    public final void select(AuthUrlBuilder source, String id) {
        Job job = refreshJob;
        if (job != null) {
            job.cancel(null);
        }
        MutableStateFlow state = selectedIdState;
        state.setValue(id);
        refreshJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignInWaiter(this, source, id, null, (byte) 1));
    }

    /**
     * Suspends the caller while the block runs on Dispatchers.IO, then returns the block's result.
     */
    public final Object loadOnIo(String id, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new j(id, this, null, (byte) 20), continuation);
    }

    // The tracks of a set, from the console or else from its cached file (SetCacheLoader kind 2).
    public final Object tracksForSet(String key, kotlin.coroutines.Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SetCacheLoader(null, this, key), continuation);
    }

    /**
     * An unauthorized HttpStatusException signs the user out by clearing stored preferences and the
     * token, then shows a fixed message. Any other error shows its own message, or a fallback when
     * the message is null.
     */
    public final void handleError(Exception e) {
        if (e instanceof HttpStatusException && ((HttpStatusException) e).isUnauthorized()) {
            this.preferenceStore.clearToken();
            apiClient.token = null;
            MutableStateFlow auth = this.authState;
            SignedOut signedOut = SignedOut.INSTANCE;
            auth.setValue(signedOut);
            MutableStateFlow error = this.errorMessageState;
            error.setValue("Your library sign-in ended. Sign in again.");
            return;
        }
        MutableStateFlow error = this.errorMessageState;
        String message = e.getMessage();
        String text = message == null ? "Couldn't reach your library" : message;
        error.setValue(text);
    }

    public final TrackDetail fetchTrack(String id, String cacheName) {
        // Read before the blocking request, so a session change during the request shows up in the
        // later comparison.
        int version = this.sessionVersion;
        ApiClient client = this.apiClient;
        Json json = client.json;
        TrackDetail.Serializer companion = TrackDetail.Companion;
        TrackDetail track = (TrackDetail) json.decodeFromString(companion.serializer(),
                ApiClient.requestWithDefaults(client, "GET", "/api/tracks/".concat(ApiClient.encodePathSegment(id)), 12));
        // Results from an older session are returned but not cached
        synchronized (cacheDir) {
            if (version == this.sessionVersion) {
                // A fresh result that is not ready does not replace a ready cached one. The caller
                // still gets the fresh track, but the cache and the file keep the ready one.
                if (!track.isReady()) {
                    TrackDetail cached = (TrackDetail) trackCache.get(id);
                    if (cached != null && cached.isReady()) {
                        return track;
                    }
                }
                trackCache.put(id, track);
                // writeFile repeats the version check. The monitor is reentrant, so calling it
                // while holding cacheDir is allowed.
                writeFile(cacheName, companion.serializer(), track, version);
            }
        }
        return track;
    }

    public final void syncRecord(String id, boolean fetch) {
        int version = this.sessionVersion;
        String key = FileNames.safeName(id);
        File file = new File(jsonDir, key.concat(".json"));
        // Memory is checked first. On a miss, the JSON file is read only when diskKeys lists its
        // name.
        SavedTrackMap record = (SavedTrackMap) memoryCache.get(id);
        if (record == null) {
            ConcurrentHashMap.KeySetView keys = diskKeys;
            if (keys.contains(key)) {
                Object result;
                try {
                    result = (SavedTrackMap) jsonCodec.decodeFromString(SavedTrackMap.Companion, FilesKt.readText(file, Charsets.UTF_8));
                } catch (Throwable t) {
                    result = ResultKt.createFailure(t);
                }
                // A read or parse failure is handled the same way as a record whose map fails
                // isValid: the key leaves diskKeys and the file is deleted, so later calls stop
                // trying to read it.
                record = (SavedTrackMap) (result instanceof Result.Failure ? null : result);
                if (record == null || !record.map.isValid()) {
                    record = null;
                }
                if (record == null) {
                    keys.remove(key);
                    file.delete();
                }
            }
            if (record != null) {
                synchronized (cacheDir) {
                    // The record loaded from disk is kept in memory only if the session is
                    // unchanged.
                    if (version == this.sessionVersion) {
                        memoryCache.put(id, record);
                    }
                }
            }
        }
        if (fetch) {
            // The fetch time is recorded before the request, so a failed request still counts as a
            // recent fetch for isStale.
            lastFetchTimes.put(id, System.nanoTime() / 1000000L);
            try {
                // The cached record's etag goes with the request, or null when nothing is cached.
                TrackMapResult response = apiClient.fetchTrackMap(id, record != null ? record.etag : null);
                synchronized (cacheDir) {
                    if (version == this.sessionVersion) {
                        // TrackMapLoaded replaces the memory and disk copies, NotModified changes
                        // nothing, and NotFound drops any cached copy. Any other result throws
                        // NoWhenBranchMatchedException, which the catch below drops because it is
                        // not an HttpStatusException.
                        if (response instanceof TrackMapLoaded) {
                            memoryCache.put(id, ((TrackMapLoaded) response).snapshot);
                            jsonDir.mkdirs();
                            // Write to a temporary file first, then move it into place
                            File tmp = new File(jsonDir, key.concat(".json.tmp"));
                            Object written;
                            try {
                                FilesKt.writeText(tmp, jsonCodec.encodeToString(SavedTrackMap.Companion, ((TrackMapLoaded) response).snapshot), Charsets.UTF_8);
                                written = tmp.renameTo(file);
                            } catch (Throwable t) {
                                written = ResultKt.createFailure(t);
                            }
                            Boolean failed = Boolean.FALSE;
                            // diskKeys gains the key only when the rename succeeded. Otherwise the
                            // temporary file is deleted, while memory still holds the new
                            // snapshot.
                            if ((Boolean) (written instanceof Result.Failure ? failed : written)) {
                                ConcurrentHashMap.KeySetView keys = diskKeys;
                                keys.add(key);
                            } else {
                                tmp.delete();
                            }
                        } else if (!response.equals(NotModified.INSTANCE)) {
                            if (!response.equals(NotFound.INSTANCE)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            // The cached copy is deleted only when a record was found at the start
                            // of the call.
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
                // Only an unauthorized error from the current session signs the user out; every
                // other failure is dropped.
                if (e instanceof HttpStatusException && ((HttpStatusException) e).isUnauthorized() && version == this.sessionVersion) {
                    handleError(e);
                }
            }
        }
    }

    /** The track's detail kept in memory, else fetched from the console (DetailsLoader). */
    public final TrackDetail loadTrackData(String id) {
        TrackDetail track = (TrackDetail) trackCache.get(id);
        return track != null ? track : fetchTrack(id, "details/" + FileNames.safeName(id) + ".json");
    }

    public final File trackFile(String id) {
        return new File(trackDir, FileNames.safeName(id));
    }

    /** Downloads the track's original into trackFile for a deck load, from its cached detail. */
    public final File download(String id) {
        TrackDetail track = (TrackDetail) trackCache.get(id);
        if (track == null) {
            track = fetchTrack(id, "details/" + FileNames.safeName(id) + ".json");
        }
        File file = trackFile(id);
        apiClient.downloadOriginal(track, file, (done, total) -> { });
        return file;
    }

    /**
     * Downloads the track's stems (stem i is the i-th of its stemNames, at most 8), decodes each
     * into a native track and attaches it to trackHandle; returns the mask of the stems attached,
     * 0 while the console has none ready. Each stem's index goes into requested as it starts.
     */
    public final int separateStems(String trackId, long trackHandle, java.util.Set<Integer> requested,
            kotlin.jvm.functions.Function2<? super Integer, ? super Float, Unit> onProgress) throws Exception {
        TrackDetail track = fetchTrack(trackId, "details/" + FileNames.safeName(trackId) + ".json");
        java.util.List names = track.stemNames;
        if (!track.isReady() || names == null || names.isEmpty()) {
            return 0;
        }
        // Example: four names give count 4 and mask (1 << 4) - 1 = 15, bits 0 to 3. Twelve names
        // are capped at 8, giving mask 255.
        int count = Math.min(8, names.size());
        int mask = (1 << count) - 1;
        if (!com.brariria.app.audio.NativeEngine.expectStems(trackHandle, mask)) {
            return 0;
        }
        for (int i = 0; i < count; i++) {
            int stem = i;
            requested.add(stem);
            File[] saved = new File[1];
            // runBlocking blocks this thread until the stem's download finishes. The second
            // callback puts the downloaded file into saved[0].
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StemDownloadLambda(this, trackId, (String) names.get(i),
                    (name, progress) -> onProgress.invoke(stem, (Float) progress), (name, file) -> {
                        saved[0] = (File) file;
                        return Unit.INSTANCE;
                    }, new ConcurrentHashMap(), new ArrayList(), null));
            long[] handle = new long[1];
            TrackDecoder.decode(new TrackDecoder(saved[0], 0.0, 0.0, true, false), (h, ms) -> {
                handle[0] = (Long) h;
                // decode releases its own reference when it returns
                com.brariria.app.audio.NativeEngine.retain(handle[0]);
                return Unit.INSTANCE;
            }, null, null, null, 14);
            try {
                com.brariria.app.audio.NativeEngine.attachStem(trackHandle, stem, handle[0]);
            } finally {
                // release in finally balances the retain in the decode callback, whether or not
                // attachStem throws.
                com.brariria.app.audio.NativeEngine.release(handle[0]);
            }
        }
        return mask;
    }

    public final Deferred loadDeferred(String id) {
        Deferred deferred;
        // Concurrent callers for the same id get the same Deferred while its load is listed, so
        // only one load runs for that id.
        synchronized (pendingLoads) {
            deferred = (Deferred) pendingLoads.get(id);
            if (deferred == null) {
                Deferred started = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCacheLoader(this, id, null, (byte) 0));
                deferred = started;
                pendingLoads.put(id, deferred);
                // Once done, the entry is dropped if it still is this deferred.
                started.invokeOnCompletion(cause -> {
                    synchronized (pendingLoads) {
                        if (pendingLoads.get(id) == started) {
                            pendingLoads.remove(id);
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        }
        return deferred;
    }

    public final Object readFile(KSerializer serializer, String name) {
        Object result;
        try {
            // Any failure, including a missing file or bad JSON, gives null instead of an
            // exception.
            result = jsonCodec.decodeFromString(serializer, FilesKt.readText(new File(cacheDir, name), Charsets.UTF_8));
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        return result instanceof Result.Failure ? null : result;
    }

    public final void requestSync() {
        // The flag is set before compareAndSet, so a request made while a sync runs is still
        // recorded. Only the caller that flips syncRunning from false to true clears the flag and
        // launches LibrarySyncTask.
        syncRequested = true;
        if (!syncRunning.compareAndSet(false, true)) {
            return;
        }
        syncRequested = false;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibrarySyncTask(this, null, (byte) 1));
    }

    public final void refreshIfNeeded(String id) {
        // A refresh starts when the id is stale, or when its file is on disk but not in memory,
        // and pendingRefreshes.add succeeds. add runs only when the first test passes, so an id is
        // never marked pending without a launch. Example: fresh, not in memory, file on disk: the
        // first test is false, so add runs.
        if (!isStale(id) && (memoryCache.containsKey(id) || !diskKeys.contains(FileNames.safeName(id))) || !pendingRefreshes.add(id)) {
            return;
        }
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetCacheLoader(this, id, null, (byte) 1));
    }

    /**
     * The track's levels from the console for a deck load; null when it has none or can't be
     * reached, so the load falls back to readBin.
     */
    public final WaveformData fetchAnalysis(String id) {
        try {
            // Only IOException becomes null; other exceptions reach the caller.
            return apiClient.fetchWaveform(id);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    public final WaveformData readBin(String id) {
        Object result = null;
        try {
            File file = new File(binDir, FileNames.safeName(id).concat(".bin"));
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                byte[] bytes = FilesKt.readBytes(file);
                // One kind byte followed by two halves of equal length
                if (bytes.length >= 3 && (bytes.length - 1) % 2 == 0) {
                    int kind = bytes[0] & 0xff;
                    if (kind != 0) {
                        int middle = (bytes.length - 1) / 2 + 1;
                        byte[] first = ArraysKt.copyOfRange(bytes, 1, middle);
                        byte[] second = ArraysKt.copyOfRange(bytes, middle, bytes.length);
                        WaveformData data = new WaveformData();
                        result = data;
                        data.version = kind;
                        data.low = first;
                        data.high = second;
                        // The fence orders the field writes before the reference that is returned.
                        VarHandle.storeStoreFence();
                    }
                }
            }
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        return (WaveformData) (!(result instanceof Result.Failure) ? result : null);
    }

    public final void onSignedIn(AuthResponse signIn) {
        // apiClient gets the plain token. preferenceStore gets it encrypted with
        // SecureTokenCodec.encrypt, plus the expiry and the account name and email. apply writes
        // in the background; then authState becomes SignedIn and a sync is requested.
        apiClient.token = signIn.token;
        SecureTokenCodec store = this.preferenceStore;
        String token = signIn.token;
        long expiresAt = signIn.expiresAt;
        Account account = signIn.account;
        ((SharedPreferences) store.payload).edit().putString("token", SecureTokenCodec.encrypt(token)).putLong("expires", expiresAt)
                .putString("name", account.name).putString("email", account.email).apply();
        MutableStateFlow auth = this.authState;
        SignedIn signedIn = new SignedIn();
        signedIn.account = signIn.account;
        auth.setValue(signedIn);
        requestSync();
    }

    public final LinkedHashMap<String, File> listFlacFiles(String id) {
        File[] files = new File(flacDir, FileNames.safeName(id)).listFiles();
        // listFiles returns null for a missing directory or a read error. It becomes an empty
        // array, so the result is an empty map.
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
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Capacity comes from the filtered count, with a floor of 16. Keys are file names without
        // .flac, in listFiles order.
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object entry = list.get(i);
            String name = ((File) entry).getName();
            map.put(StringsKt.removeSuffix(name, ".flac"), entry);
        }
        return map;
    }

    public final void writeFile(String name, KSerializer serializer, Object value, int version) {
        synchronized (cacheDir) {
            // A write from an older session is skipped. The JSON goes to name.tmp and is then
            // renamed over name, so name is replaced only by a complete file. Any exception is
            // caught, so callers never see a write error.
            if (version == sessionVersion) {
                try {
                    File file = new File(cacheDir, name);
                    File tmp = new File(cacheDir, name.concat(".tmp"));
                    FilesKt.writeText(tmp, jsonCodec.encodeToString(serializer, value), Charsets.UTF_8);
                    tmp.renameTo(file);
                } catch (Throwable t) {
                    ResultKt.createFailure(t);
                }
            }
        }
    }
}
