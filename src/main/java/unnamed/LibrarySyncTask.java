/*
 * Runs one of two library maintenance jobs on a LibraryCache as a coroutine body. kind 0 walks the
 * album directories and removes the DownloadCompleted state of albums whose stem files are
 * missing; any other kind fetches tracks and sets from the API client, publishes and writes them,
 * and ends by marking the library idle. invoke builds a fresh copy through create and runs it at
 * once; both jobs update shared MutableStateFlow fields on the owner, using compare-and-set loops
 * where a value is read and rewritten.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class LibrarySyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 selects the download-state check, any other value the library fetch.
    */
   public final byte kind;
   public final LibraryCache owner;

   public LibrarySyncTask(LibraryCache owner, Continuation continuation, byte kind){
      super(2, continuation);
      this.kind = kind;
      this.owner = owner;
   }

   /**
    * Returns Unit whatever invokeSuspend returns; the copy made by create keeps this task's owner
    * and kind.
    */
   @Override
   public final Object invoke(Object scope, Object continuation){
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation emitter = (Continuation)continuation;
      switch (kind){
         case 0:
            ((LibrarySyncTask)this.create(coroutineScope, emitter)).invokeSuspend(unit);
            return unit;
         default:
            ((LibrarySyncTask)this.create(coroutineScope, emitter)).invokeSuspend(unit);
            return unit;
      }
   }

   /**
    * Kind 0 stays 0 and every other kind becomes 1, which invokeSuspend treats the same as the
    * original.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation){
      byte kind = this.kind;
      LibraryCache owner = this.owner;
      switch (kind){
         case 0:
            return new LibrarySyncTask(owner, continuation, (byte)0);
         default:
            return new LibrarySyncTask(owner, continuation, (byte)1);
      }
   }

   @Override
   public final Object invokeSuspend(Object result){
      try{
         switch (this.kind){
            case 0: {
               // Rethrows if the coroutine was resumed with a failure result.
               ResultKt.throwOnFailure(result);
               LibraryCache cache = this.owner;
               File flacDir = cache.flacDir;
               // File.list returns null when trackDir is not a readable directory, which is
               // treated as no albums.
               String[] albums = cache.trackDir.list();
               if(albums == null){
                  albums = new String[0];
               }

               int count = albums.length;

               // Albums whose stem files are incomplete lose their downloaded state.
               albumLoop:
               for (int index = 0; index < count; ++index){
                  String album = albums[index];
                  // Names ending in .part are skipped and never touched.
                  if(!album.endsWith(".part")){
                     String detailsPath = "details/" + album + ".json";
                     TrackDetail detail = (TrackDetail)cache.readFile(TrackDetail.Companion.serializer(), detailsPath);
                     List stems;
                     if(detail != null){
                        stems = detail.stemNames;
                     } else{
                        stems = null;
                     }

                     if(stems == null){
                        // With no details file or no stem names, the stem list is empty.
                        stems = CollectionsKt.emptyList();
                     }

                     // The album's folder under flacDir is listed once; a missing folder gives an
                     // empty set, so every stem counts as missing.
                     String[] files = new File(flacDir, album).list();
                     if(files == null){
                        files = new String[0];
                     }

                     Set fileNames = ArraysKt.toSet(files);
                     int stemsPending;
                     // Stems count as pending when details exist, stemsStatus is non-empty and
                     // isReady is false; pending albums skip the file check and go straight to the
                     // state update.
                     if(detail != null && detail.stemsStatus.length() > 0 && !detail.isReady()) {
                        stemsPending = 1;
                     } else{
                        stemsPending = 0;
                     }

                     // Without pending stems, an album with no stems or with every stem present as
                     // stem.flac is left alone; for stems drums and bass with only drums.flac on
                     // disk, it moves on to the update.
                     if(stemsPending == 0){
                        if(stems.isEmpty()){
                           continue;
                        }

                        Iterator iterator = stems.iterator();
                        do{
                           if(!iterator.hasNext()){
                              continue albumLoop;
                           }
                        } while(fileNames.contains((String)iterator.next() + ".flac"));
                     }

                     MutableStateFlow albumState = cache.albumState;
                     Object expected;
                     DownloadStates states;

                     // Each pass re-reads albumState and retries if another writer changed it
                     // between getValue and compareAndSet.
                     update:
                     do{
                        Object value;
                        expected = value = albumState.getValue();
                        states = (DownloadStates)value;
                        // Only an album marked DownloadCompleted can lose its state; for any other
                        // state, states equals expected and compareAndSet stores the same value.
                        if(Objects2.areEqual(states.stateOf(album), DownloadCompleted.INSTANCE)){
                           if(stemsPending == 0){
                              if(stems.isEmpty()){
                                 // continue jumps to the loop condition with states unchanged, so
                                 // the state is kept.
                                 continue;
                              }

                              // Each pass re-checks the stems with File.exists on album/stem.flac;
                              // if all exist now the state is kept, otherwise the album is dropped
                              // with without.
                              Iterator iterator = stems.iterator();
                              String stem;
                              do{
                                 if(!iterator.hasNext()){
                                    continue update;
                                 }

                                 stem = (String)iterator.next();
                              } while(new File(flacDir,
                                    new StringBuilder(album).append("/").append(stem).append(".flac")
                                    .toString()).exists());
                           }

                           states = states.without(album);
                        }
                     } while(!albumState.compareAndSet(expected, states));
                  }
               }

               return Unit.INSTANCE;
            }
            default: {
               Unit unit = Unit.INSTANCE;
               ResultKt.throwOnFailure(result);
               MutableStateFlow libraryState = this.owner.libraryState;
               Boolean busy = Boolean.TRUE;
               // libraryState is true while syncing; every exit sets it false, clears syncRunning
               // and calls requestSync again if syncRequested is set.
               libraryState.setValue(busy);
               Throwable failure;

               // Tracks and sets are only stored when the session did not change while fetching.
               failed: {
                  Exception error;
                  errored: {
                     int version;
                     ArrayList tracks;
                     List sets;
                     int latestVersion;
                     try{
                        try{
                           // version is captured before fetching and passed to writeFile, and is
                           // compared with sessionVersion twice: after the fetches and again under
                           // the cacheDir lock.
                           version = this.owner.sessionVersion;
                           Iterable fetched = this.owner.apiClient.fetchTracks();
                           tracks = new ArrayList<>();
                           for (Object track : fetched){
                              // Tracks whose status is uploading are left out of both the
                              // published list and tracks.json.
                              if(!Objects2.areEqual(((PageRequest)track).status, "uploading")){
                                 tracks.add(track);
                              }
                           }

                           sets = this.owner.apiClient.fetchSets();
                           latestVersion = this.owner.sessionVersion;
                        } catch(Exception e){
                           error = e;
                           break errored;
                        }
                     } catch(Throwable e){
                        failure = e;
                        break failed;
                     }

                     LibraryCache cache = this.owner;
                     // A session change during the fetch ends the run idle without storing
                     // anything, still honouring a pending sync request.
                     if(version != latestVersion){
                        MutableStateFlow state = cache.libraryState;
                        Boolean idle = Boolean.FALSE;
                        state.setValue(idle);
                        this.owner.syncRunning.set(false);
                        if(this.owner.syncRequested){
                           this.owner.requestSync();
                           return unit;
                        }

                        return unit;
                     }

                     try{
                        try{
                           MutableStateFlow tracksState = cache.trackState;
                           // The version is checked again while holding the cacheDir lock, and
                           // tracks and sets are set together only if it still matches.
                           synchronized(cache.cacheDir){
                              if(version == cache.sessionVersion){
                                 tracksState.setValue(tracks);
                                 this.owner.setsState.setValue(sets);
                              }
                           }
                           // The files are written outside the lock whether or not that check
                           // passed; writeFile receives version as well.
                           this.owner.writeFile("tracks.json", BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer()), tracks, version);
                           this.owner.writeFile("sets.json", BuiltinSerializersKt.ListSerializer(SetSummary.Companion.serializer()), sets, version);
                           // A successful run clears the error message.
                           this.owner.errorMessageState.setValue(null);
                           MutableStateFlow revision = this.owner.statusState;
                           Object expected;
                           int next;
                           // Increments statusState by one, retrying when another writer changed
                           // it first; a value of 3 becomes 4.
                           do{
                              Object value;
                              expected = value = revision.getValue();
                              next = ((Number)value).intValue() + 1;
                           } while(!revision.compareAndSet(expected, Integer.valueOf(next)));
                        } catch(Exception e){
                           error = e;
                           break errored;
                        }
                     } catch(Throwable e){
                        failure = e;
                        break failed;
                     }

                     MutableStateFlow state = this.owner.libraryState;
                     Boolean idle = Boolean.FALSE;
                     state.setValue(idle);
                     this.owner.syncRunning.set(false);
                     if(this.owner.syncRequested){
                        this.owner.requestSync();
                        return unit;
                     }

                     return unit;
                  }

                  try{
                     // Exceptions go to handleError and the sync ends idle without rethrowing;
                     // other throwables are rethrown after the same cleanup.
                     this.owner.handleError(error);
                  } catch(Throwable e){
                     failure = e;
                     break failed;
                  }

                  MutableStateFlow state = this.owner.libraryState;
                  Boolean idle = Boolean.FALSE;
                  state.setValue(idle);
                  this.owner.syncRunning.set(false);
                  if(this.owner.syncRequested){
                     this.owner.requestSync();
                     return unit;
                  }

                  return unit;
               }

               MutableStateFlow state = this.owner.libraryState;
               Boolean idle = Boolean.FALSE;
               state.setValue(idle);
               this.owner.syncRunning.set(false);
               if(this.owner.syncRequested){
                  this.owner.requestSync();
               }

               throw failure;
            }
         }
      } catch(Throwable error){
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
