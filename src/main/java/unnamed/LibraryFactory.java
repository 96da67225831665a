/*
 * Builds one value per numeric kind when invoked as a Kotlin Function0, and create() reaches the
 * same switch. Most kinds return constants, fresh random ids, Unit or null, and several report a
 * missing composition local and never return normally. The larger kinds wire up services: kind 10
 * builds a Choreographer-driven dispatcher on the main looper, and kind 14 assembles a
 * LibraryCache from disk and preferences, then starts its sync. Kind 15 builds a LibraryClient
 * over the library that AppState hands out, and kind 20 turns the palette tokens into one
 * ColorRoles set.
 */
package unnamed;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;


import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import unnamed.LibraryClient.Provider;

public final class LibraryFactory implements Function0 {
    /**
     * Picks the switch branch in invoke and is fixed at construction, so an instance always yields
     * the same kind of value; a kind with no case yields null.
     */
    public final byte kind;

    public LibraryFactory(byte kind) {
        this.kind = kind;
    }

    /** The value of this kind (invoke under the name a wrapping lambda calls it by). */
    public final Object create() {
        return invoke();
    }

    /**
     * Each call runs its branch again, so the random and UUID kinds give a new value per call and
     * kinds 10, 14 and 15 build new objects every time.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        int defaultCapacity = 16;
        switch (kind) {
            case 0: {
                kotlin.random.Random random = kotlin.random.Random.Default;
                // nextInt(2147418112) gives 0 through 2147418111, and adding 65536 moves the range
                // to 65536 through 2147483647, so the sum never overflows.
                return random.nextInt(2147418112) + 65536;
            }
            case 1:
                // Kind 1 returns the UUID as a String, while kinds 7 and 9 return the UUID object
                // itself.
                return UUID.randomUUID().toString();
            case 2:
                // The throw null after errorNotPresent ends the case: if that call returns, Java
                // throws a NullPointerException, so kinds 2 to 6 and 28 never return a value.
                CompositionLocals.errorNotPresent("LocalConfiguration");
                throw null;
            case 3:
                CompositionLocals.errorNotPresent("LocalContext");
                throw null;
            case 4:
                CompositionLocals.errorNotPresent("LocalImageVectorCache");
                throw null;
            case 5:
                CompositionLocals.errorNotPresent("LocalResourceIdCache");
                throw null;
            case 6:
                CompositionLocals.errorNotPresent("LocalView");
                throw null;
            case 7:
                return UUID.randomUUID();
            case 8:
                return "DEFAULT_TEST_TAG";
            case 9:
                return UUID.randomUUID();
            case 10: {
                // Read for its class-initialization side effect.
                Object main = ChoreographerDispatcher.Companion;
                Choreographer choreographer;
                // Choreographer.getInstance belongs to the calling thread's looper, so on the main
                // thread it is fetched directly, and on any other thread it is fetched on
                // Dispatchers.Main while this thread blocks.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    try {
                        choreographer = (Choreographer) BuildersKt.runBlocking(Dispatchers.getMain(),
                                (Function2) (scope, continuation) -> Choreographer.getInstance());
                    } catch (InterruptedException e) {
                        // An interrupt during that wait is rethrown unchecked, so invoke declares
                        // no checked exception.
                        throw new IllegalStateException(e);
                    }
                }

                // An async Handler's messages are not held back by synchronization barriers on the
                // main looper.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                ChoreographerDispatcher dispatcher = new ChoreographerDispatcher(choreographer, handler);
                // The result is a coroutine context that joins the dispatcher with its
                // frame-callback element, not the dispatcher alone.
                return dispatcher.plus(dispatcher.frameCallback);
            }
            case 11:
                // Kinds 11 to 13 and 23 to 25 do nothing but return Unit.
                return kotlin.Unit.INSTANCE;
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return kotlin.Unit.INSTANCE;
            case 14: {
                AppServices services = AppServices.INSTANCE;
                Context context = AppState.context();
                LibraryCache library = new LibraryCache();
                library.context = context;
                // Because the job is a supervisor, one failed child coroutine on the IO dispatcher
                // does not cancel the library's other work.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                library.scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
                SecureTokenCodec prefs = new SecureTokenCodec((byte) 25);
                prefs.payload = context.getSharedPreferences("library", 0);
                // The fence makes the codec's preferences handle visible before the codec is
                // published through preferenceStore.
                VarHandle.storeStoreFence();
                library.preferenceStore = prefs;
                ApiClient client = library.apiClient = new ApiClient();
                // The library reuses the API client's JSON codec rather than making its own.
                library.jsonCodec = client.json;
                // All five folders sit under the app's private files directory; only tracks and
                // library/details are created below, and the others are only named.
                File tracksDir = library.trackDir = new File(context.getFilesDir(), "tracks");
                library.flacDir = new File(context.getFilesDir(), "stems");
                File mapsDir = library.jsonDir = new File(context.getFilesDir(), "maps");
                library.binDir = new File(context.getFilesDir(), "levels");
                // coverCache is a plain HashMap while trackCache is concurrent, so only trackCache
                // can be touched from several threads without outside locking.
                library.coverCache = new HashMap<>();
                library.trackCache = new ConcurrentHashMap<>();
                File libraryDir = library.cacheDir = new File(context.getFilesDir(), "library");
                // The account starts signed out. Each state here pairs a mutable flow kept by the
                // library with a read-only view of it, and the same pattern repeats for every flow
                // below.
                MutableStateFlow accountFlow = StateFlowKt.MutableStateFlow(SignedOut.INSTANCE);
                library.authState = accountFlow;
                library.authFlow = FlowKt.asStateFlow(accountFlow);
                // One empty list is the start value of both the tracks and sets flows, and their
                // fallback when loading gives null.
                List empty = CollectionsKt.emptyList();
                MutableStateFlow tracksFlow = StateFlowKt.MutableStateFlow(empty);
                library.trackState = tracksFlow;
                library.tracksFlow = FlowKt.asStateFlow(tracksFlow);
                MutableStateFlow setsFlow = StateFlowKt.MutableStateFlow(empty);
                library.setsState = setsFlow;
                library.setsFlow = FlowKt.asStateFlow(setsFlow);
                // Album states start from DownloadStates(0), the selected id from null, the
                // library flag from false and the status from 0.
                library.albumFlow = FlowKt.asStateFlow(library.albumState = StateFlowKt.MutableStateFlow(new DownloadStates(0)));
                library.selectedIdFlow = FlowKt.asStateFlow(library.selectedIdState = StateFlowKt.MutableStateFlow(null));
                library.libraryFlow = FlowKt.asStateFlow(library.libraryState = StateFlowKt.MutableStateFlow(Boolean.FALSE));
                library.statusFlow = FlowKt.asStateFlow(library.statusState = StateFlowKt.MutableStateFlow(0));
                library.lastFetchTimes = new ConcurrentHashMap<>();
                // The third constructor argument true orders entries by access, so iteration runs
                // from least to most recently used; the synchronized wrapper guards single calls,
                // but iteration still needs a lock on the map.
                Map recent = Collections.synchronizedMap(new LinkedHashMap(16, 0.75F, true));
                library.memoryCache = recent;
                library.diskKeys = ConcurrentHashMap.newKeySet();
                library.loadedFlags = new ConcurrentHashMap<>();
                library.pendingRefreshes = ConcurrentHashMap.newKeySet();
                library.pendingLoads = new HashMap<>();
                library.syncRunning = new AtomicBoolean(false);
                // A saved session puts its token on the client and moves the account to SignedIn
                // before the sign-in check further down reads it.
                AuthResponse session = prefs.loadSession();
                if (session != null) {
                    client.token = session.token;
                    Account account = session.account;
                    SignedIn user = new SignedIn();
                    user.account = account;
                    accountFlow.setValue(user);
                }

                tracksDir.mkdirs();
                new File(libraryDir, "details").mkdirs();
                // Track and set lists are restored from tracks.json and sets.json; a null read
                // leaves the shared empty list in place.
                List savedTracks = (List) library.readFile(BuiltinSerializersKt.ListSerializer(PageRequest.Companion.serializer()), "tracks.json");
                tracksFlow.setValue(savedTracks == null ? empty : savedTracks);
                List savedSets = (List) library.readFile(BuiltinSerializersKt.ListSerializer(SetSummary.Companion.serializer()), "sets.json");
                setsFlow.setValue(savedSets != null ? savedSets : empty);

                // File.list gives null for a missing or unreadable folder, which is then treated
                // as a folder with no files.
                String[] mapFiles = mapsDir.list();
                if (mapFiles == null) {
                    mapFiles = new String[0];
                }

                ArrayList jsonFiles = new ArrayList<>();
                int length = mapFiles.length;
                // Only .json names count, and each is stored without that suffix, so a file
                // a1.json adds the key a1.
                for (int index = 0; index < length; index++) {
                    String name = mapFiles[index];
                    if (name.endsWith(".json")) {
                        jsonFiles.add(name);
                    }
                }

                int jsonCount = jsonFiles.size();
                int position = 0;
                while (position < jsonCount) {
                    String name = (String) jsonFiles.get(position);
                    position++;
                    library.diskKeys.add(StringsKt.removeSuffix(name, ".json"));
                }

                MutableStateFlow filesFlow = library.albumState;
                // Album states are rebuilt from the track folder's listing, and a missing folder
                // gives an empty map.
                String[] trackFiles = library.trackDir.list();
                Iterable trackNames = Arrays.asList(trackFiles == null ? new String[0] : trackFiles);
                ArrayList completeFiles = new ArrayList<>();
                for (Object item : trackNames) {
                    String name = (String) item;
                    // Partially downloaded files are left out.
                    if (!name.endsWith(".part")) {
                        completeFiles.add(item);
                    }
                }

                // The map is sized from the file count but never below 16, so three files still
                // get capacity 16.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(completeFiles, 10));
                Map fileStates = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                int fileCount = completeFiles.size();
                int fileIndexPosition = 0;
                while (fileIndexPosition < fileCount) {
                    Object item = completeFiles.get(fileIndexPosition);
                    fileIndexPosition++;
                    // Every complete file starts marked as downloaded.
                    fileStates.put(item, DownloadCompleted.INSTANCE);
                }

                // Publishing a whole new DownloadStates replaces the start value in one step, so
                // collectors see none or all of the scanned files.
                DownloadStates fileIndex = new DownloadStates();
                fileIndex.entries = fileStates;
                filesFlow.setValue(fileIndex);
                // The sync task is launched with default start on the library scope, so it is
                // scheduled at once.
                BuildersKt.launch(library.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LibrarySyncTask(library, null, (byte) 0));
                // A further sync is requested only when a restored session left the account signed
                // in.
                if (library.authState.getValue() instanceof SignedIn) {
                    library.requestSync();
                }

                library.errorMessageFlow = FlowKt.asStateFlow(library.errorMessageState = StateFlowKt.MutableStateFlow(null));
                // The fence publishes every field written above before the library leaves this
                // method.
                VarHandle.storeStoreFence();
                return library;
            }
            case 15: {
                // Kind 15 builds the client around AppState's context and shared library, with a
                // kind-16 provider and its own supervisor scope on the default dispatcher; its
                // fence publishes these fields before return.
                AppState services = AppState.INSTANCE;
                Context context = AppState.context();
                // The client shares the single library from AppState.
                LibraryCache library = AppState.library();
                Provider provider = new Provider((byte) 16);
                LibraryClient client = new LibraryClient();
                client.context = context;
                client.library = library;
                client.provider = provider;
                client.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
                client.pending = new LinkedHashSet<>();
                VarHandle.storeStoreFence();
                return client;
            }
            case 16:
                // The camera quirks' fix manager (BackportedFixQuirk's lazy value).
                return new androidx.core.backported.fixes.BackportedFixManager();
            case 17:
                return null;
            case 18:
                return new StateModel();
            case 19:
                // Builds a simple enum serializer over every Deck value under a fixed serial name.
                return kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("com.brariria.link.Role", Deck.values());
            case 20: {
                // Tokens are read into locals and passed to ColorRoles by position. The argument
                // order differs from the read order: surfaceDim goes right after surfaceBright and
                // before the surface container tones, so a new role must match its constructor
                // position.
                long primary = PaletteTokens.primary;
                long onPrimary = PaletteTokens.onPrimary;
                long primaryContainer = PaletteTokens.primaryContainer;
                long onPrimaryContainer = PaletteTokens.onPrimaryContainer;
                long inversePrimary = PaletteTokens.inversePrimary;
                long secondary = PaletteTokens.secondary;
                long onSecondary = PaletteTokens.onSecondary;
                long secondaryContainer = PaletteTokens.secondaryContainer;
                long onSecondaryContainer = PaletteTokens.onSecondaryContainer;
                long tertiary = PaletteTokens.tertiary;
                long onTertiary = PaletteTokens.onTertiary;
                long tertiaryContainer = PaletteTokens.tertiaryContainer;
                long onTertiaryContainer = PaletteTokens.onTertiaryContainer;
                long background = PaletteTokens.background;
                long onBackground = PaletteTokens.onBackground;
                long surface = PaletteTokens.surface;
                long onSurface = PaletteTokens.onSurface;
                long surfaceVariant = PaletteTokens.surfaceVariant;
                long onSurfaceVariant = PaletteTokens.onSurfaceVariant;
                long inverseSurface = PaletteTokens.inverseSurface;
                long inverseOnSurface = PaletteTokens.inverseOnSurface;
                long error = PaletteTokens.error;
                long onError = PaletteTokens.onError;
                long errorContainer = PaletteTokens.errorContainer;
                long onErrorContainer = PaletteTokens.onErrorContainer;
                long outline = PaletteTokens.outline;
                long outlineVariant = PaletteTokens.outlineVariant;
                long scrim = PaletteTokens.scrim;
                long surfaceBright = PaletteTokens.surfaceBright;
                long surfaceContainer = PaletteTokens.surfaceContainer;
                long surfaceContainerHigh = PaletteTokens.surfaceContainerHigh;
                long surfaceContainerHighest = PaletteTokens.surfaceContainerHighest;
                long surfaceContainerLow = PaletteTokens.surfaceContainerLow;
                long surfaceContainerLowest = PaletteTokens.surfaceContainerLowest;
                long surfaceDim = PaletteTokens.surfaceDim;
                long primaryFixed = PaletteTokens.primaryFixed;
                long primaryFixedDim = PaletteTokens.primaryFixedDim;
                long onPrimaryFixed = PaletteTokens.onPrimaryFixed;
                long onPrimaryFixedVariant = PaletteTokens.onPrimaryFixedVariant;
                long secondaryFixed = PaletteTokens.secondaryFixed;
                long secondaryFixedDim = PaletteTokens.secondaryFixedDim;
                long onSecondaryFixed = PaletteTokens.onSecondaryFixed;
                long onSecondaryFixedVariant = PaletteTokens.onSecondaryFixedVariant;
                long tertiaryFixed = PaletteTokens.tertiaryFixed;
                long tertiaryFixedDim = PaletteTokens.tertiaryFixedDim;
                long onTertiaryFixed = PaletteTokens.onTertiaryFixed;
                long onTertiaryFixedVariant = PaletteTokens.onTertiaryFixedVariant;
                // The primary color is passed a second time as the surface tint.
                ColorRoles v = new ColorRoles(
                        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                        secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary,
                        tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
                        onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface, inverseOnSurface,
                        error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
                        surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                        surfaceContainerLow, surfaceContainerLowest, primaryFixed, primaryFixedDim, onPrimaryFixed,
                        onPrimaryFixedVariant, secondaryFixed, secondaryFixedDim, onSecondaryFixed,
                        onSecondaryFixedVariant, tertiaryFixed, tertiaryFixedDim, onTertiaryFixed,
                        onTertiaryFixedVariant
                );
                return v;
            }
            case 21:
                // Kind 21 returns true, boxed because invoke returns Object.
                return true;
            case 22: {
                // Kind 22 acts rather than builds: it resets the shared AppServices state to
                // DefaultState and returns Unit.
                AppServices services = AppServices.INSTANCE;
                DefaultState state = DefaultState.INSTANCE;
                AppServices.state.setValue(state);
                return kotlin.Unit.INSTANCE;
            }
            case 23:
                return kotlin.Unit.INSTANCE;
            case 24:
                return kotlin.Unit.INSTANCE;
            case 25:
                return kotlin.Unit.INSTANCE;
            // Kinds 17, 26 and 27 and any unlisted kind yield null.
            case 26:
            case 27:
                return null;
            case 28:
                CompositionLocals.errorNotPresent("LocalUriHandler");
                throw null;
            default:
                return null;
        }
    }
}
