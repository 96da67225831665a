/*
 * Coroutine bodies for a library cache, with the work selected by kind. Kind 0 fetches a waveform
 * into a binary cache file. Kind 1 syncs one record and clears its pending-refresh mark. Kind 2
 * fetches a set's pages and caches them as JSON, falling back to the cached copy. Any other kind
 * wipes the cache directories and signs out. invoke follows the SuspendLambda pattern: it creates
 * a fresh copy through create and runs its invokeSuspend. invokeSuspend has no suspension points,
 * so each branch finishes in one call. Kind 0 skips its write if the store's sessionVersion
 * changed meanwhile, and kind 2 passes the version it read to writeFile.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SetCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Chooses the branch used in invoke, create and invokeSuspend; values above 2 all take the
    * sign-out branch.
    */
   public final byte kind;
   public final LibraryCache store;
   public final String key;


   public SetCacheLoader(LibraryCache store, String key, Continuation emitter, byte kind) {
      super(2, emitter);
      this.kind = kind;
      this.store = store;
      this.key = key;
   }

   /**
    * Fixes kind at 2, the set-loading branch.
    */
   public SetCacheLoader(Continuation emitter, LibraryCache store, String key) {
      super(2, emitter);
      this.kind = 2;
      this.store = store;
      this.key = key;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation emitter = (Continuation)continuation;
      // Kinds 0 and 2 return the body's result. Kind 1 and the default discard it and return Unit.
      switch(kind) {
      case 0:
         return ((SetCacheLoader)this.create(coroutineScope, emitter)).invokeSuspend(unit);
      case 1:
         ((SetCacheLoader)this.create(coroutineScope, emitter)).invokeSuspend(unit);
         return unit;
      case 2:
         return ((SetCacheLoader)this.create(coroutineScope, emitter)).invokeSuspend(unit);
      default:
         ((SetCacheLoader)this.create(coroutineScope, emitter)).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Continuation create(Object value, Continuation emitter) {
      byte kind = this.kind;
      String key = this.key;
      LibraryCache store = this.store;
      // Each copy keeps the same store, key and kind but is bound to the given continuation.
      switch(kind) {
      case 0:
         return new SetCacheLoader(store, key, emitter, (byte) 0);
      case 1:
         return new SetCacheLoader(store, key, emitter, (byte) 1);
      case 2:
         return new SetCacheLoader(emitter, store, key);
      default:
         return new SetCacheLoader(store, key, emitter, (byte) 3);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      byte kind = this.kind;
      WaveformData loaded = null;
      switch(kind) {
      case 0: {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         LibraryCache store = this.store;
         String key = this.key;
         // Captured before the fetch, so an error or write that belongs to an older session is
         // ignored.
         int version = store.sessionVersion;
         WaveformData waveform;
         try {
            waveform = store.apiClient.fetchWaveform(key);
         } catch (Exception e) {
            // handleError runs only for an unauthorized response while the session is unchanged;
            // every other failure just yields null.
            if(e instanceof HttpStatusException && ((HttpStatusException)e).isUnauthorized() && version == store.sessionVersion) {
               store.handleError(e);
            }

            waveform = null;
         }

         ConcurrentHashMap loadedFlags = store.loadedFlags;
         if(waveform == null) {
            // Records the failure time in milliseconds from the monotonic clock; for example,
            // nanoTime 5,000,000,000 stores 5000.
            loadedFlags.put(key, System.nanoTime() / 1000000L);
         } else {
            loadedFlags.remove(key);
            // Holds the cacheDir monitor, the same one the wipe branch takes, so a write cannot
            // interleave with deletion.
            synchronized(store.cacheDir) {
               if(version == store.sessionVersion) {
                  File file = new File(store.binDir, FileNames.safeName(key).concat(".bin"));
                  File tempFile = new File(store.binDir, file.getName() + ".tmp");
                  // written to a temporary file first, then moved over the cached copy
                  Object renamed;
                  try {
                     store.binDir.mkdirs();
                     // Layout is one version byte, then the low bytes, then the high bytes. For
                     // example, version 2 with four bytes each gives nine bytes. The version is
                     // truncated to its low 8 bits.
                     byte[] bytes = ArraysKt.plus(ArraysKt.plus(new byte[]{(byte)waveform.version}, waveform.low), waveform.high);
                     FileOutputStream stream = new FileOutputStream(tempFile);
                     try {
                        stream.write(bytes);
                     } catch (Throwable e) {
                        // closeFinally closes the stream and attaches any close failure to e
                        // before it is rethrown.
                        CloseableKt.closeFinally(stream, e);
                        throw e;
                     }

                     stream.close();
                     renamed = tempFile.renameTo(file);
                  } catch (Throwable e) {
                     // Any failure in mkdirs, the write or the rename becomes a Result.Failure
                     // instead of propagating.
                     renamed = ResultKt.createFailure(e);
                  }

                  Boolean failed = Boolean.FALSE;
                  // A failure and a false rename are treated alike, and both delete the leftover
                  // temporary file.
                  if(!(Boolean)(renamed instanceof Result.Failure ? failed : renamed)) {
                     tempFile.delete();
                  }

                  // Set only when the session still matches, so a successful fetch still returns
                  // null after a session change.
                  loaded = waveform;
               }
            }
         }

         return loaded;
      }
      case 1: {
         String key = this.key;
         LibraryCache store = this.store;
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         try {
            // The finally clears the pending mark even when the sync throws.
            store.syncRecord(key, true);
         } finally {
            store.pendingRefreshes.remove(key);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         String fileName = "set-" + FileNames.safeName(this.key) + ".json";
         int version = this.store.sessionVersion;
         List sets;
         try {
            ApiClient client = this.store.apiClient;
            String key = this.key;
            // Issues GET /api/sets/ with the encoded key and decodes the body as SetsResponse.
            Iterable pages = ((SetsResponse)client.json.decodeFromString(SetsResponse.Companion.serializer(), ApiClient.requestWithDefaults(client, "GET", "/api/sets/".concat(ApiClient.encodePathSegment(key)), 12))).sets;
            ArrayList ready = new ArrayList<>();
            sets = ready;
            // pages that are still uploading are left out
            for(Object page : pages) {
               if(!Objects2.equal(((PageRequest)page).status, "uploading")) {
                  ready.add(page);
               }
            }

            // An exception from writeFile also lands in the catch, so the fresh list is replaced
            // by the cached one or the error is rethrown.
            this.store.writeFile(fileName, BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer()), sets, version);
         } catch (Exception e) {
            // Unlike kind 0, an unauthorized error is handled without checking the session
            // version.
            if(e instanceof HttpStatusException && ((HttpStatusException)e).isUnauthorized()) {
               this.store.handleError(e);
            }

            sets = (List)this.store.readFile(BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer()), fileName);
            // With no cached copy, the original exception is rethrown.
            if(sets == null) {
               throw e;
            }
         }

         return sets;
      }
      default: {
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         LibraryCache store = this.store;
         // Deletion runs under the same monitor as the waveform write.
         synchronized(store.cacheDir) {
            FilesKt.deleteRecursively(store.cacheDir);
            FilesKt.deleteRecursively(store.jsonDir);
            FilesKt.deleteRecursively(store.binDir);
         }

         (new File(this.store.cacheDir, "details")).mkdirs();
         // Recreates the empty details directory after the wipe. The sign-out request uses a new
         // client built from the store's base URL and this.key.
         ApiClient client = new ApiClient(this.store.apiClient.baseUrl, this.key);

         // Sign-out failures are caught and discarded, so the reset completes even when the
         // request fails.
         try {
            ApiClient.requestWithDefaults(client, "POST", "/api/auth/signout", 8);
         } catch (Throwable e) {
            ResultKt.createFailure(e);
         }

         client.token = null;
         return Unit.INSTANCE;
      }
      }
   }
}
