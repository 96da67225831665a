/*
 * Runs one of many small callbacks through a single Function0, choosing the branch by the byte
 * state fixed at construction and reading that branch's arguments from the public fields first,
 * second and third. invoke() sends kinds 12 to 14 to invokeSet(), runs kind 5 itself and passes
 * every other kind to invokeOther(), which falls through to invokeLater() for kinds it does not
 * match; invokeLater() treats any remaining value as the view-detach default. The caller fills the
 * fields after the byte constructor, and they must hold the types the chosen branch casts to.
 * Kinds 12 to 15 read and update the static SessionHolder state and the AudioSink's hosting,
 * handover and tracked fields, and several branches hand new coroutine objects to dw2.z with a
 * CoroutineScope.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.LinkProperties;
import android.net.Network;
import android.util.Log;
import android.view.View;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One Function0 whose behaviour is chosen by state; first, second and third hold that branch's
 * arguments, and run casts them to the types it expects, so a mismatched state and field set fails
 * with ClassCastException.
 */
public final class DispatchTask implements Function0 {
    /**
     * Branch selector; being final, one instance runs the same branch on every call, and any byte
     * outside 0 to 20, negatives included, reaches the default branch of invokeLater().
     */
    public final byte state;
    /**
     * Public and non-final so a caller can assign them after the byte constructor; what each must
     * hold depends on state.
     */
    public  Object first;
    public  Object second;
    public  Object third;

    /**
     * Builds a kind-9 task whose three fields match the casts in case 9: the receiver, the list of
     * PageRequest previews and the value holding the export id.
     */
    public DispatchTask(Receiver receiver, ArrayList previews, MutableValue exportId) {
        state = 9;
        first = receiver;
        second = previews;
        third = exportId;
    }

    /**
     * Leaves first, second and third null, so the caller must assign them before invoke() runs;
     * most branches dereference them at once.
     */
    public DispatchTask(byte state) {
        this.state = state;
    }


    /**
     * Most branches return Unit.INSTANCE; cases 2, 3, 11, 17 and 20 return computed values, and case 4
     * never returns normally.
     */
    /** Runs the task (MixedHelper.cancel); the same as invoke(). */
    public final void run() {
        // The branch's return value is discarded here.
        invoke();
    }

    /**
     * Kind 5 chooses between installing an update that is already ready and asking for one; second
     * must be a Context on both paths.
     */
    @Override public final Object invoke() {
        // Kinds whose classes still have gaps run from invokeOther(), so kind 5 runs meanwhile.
        if (state >= 12 && state <= 14) {
            return invokeSet();
        }
        // Every kind other than 5 that is not 12 to 14 continues here, including values outside 0
        // to 20.
        if (state != 5) {
            return invokeOther();
        }
        final Resolvable uInfo = (Resolvable) first;
        final Context context = (Context) second;
        final UpdateInfo dInfo = (UpdateInfo) third;
        // A null first fails the instanceof test too, so it takes the requestUpdate path with the
        // UpdateInfo from third.
        if (uInfo instanceof InstallReadyState) {
            UpdateManager.install(context, (InstallReadyState) uInfo);
        } else {
            UpdateManager.requestUpdate(context, dInfo);
        }
        return Unit.INSTANCE;
    }

    // Kinds split from invoke() while their classes have gaps; fold back once they compile.
    private Object invokeOther() {

        // Handles kinds 0 to 4 and 6 to 11; any other kind drops out of the switch to
        // invokeLater().
        switch (state) {
            case 0: {
                final Gate gate = (Gate) first;
                final PruningProcessingQueue tasksInFlight = (PruningProcessingQueue) second;
                final IntHolder outerMachine = (IntHolder) third;
                    // The gate is released before the shared counter is touched.
                    gate.release();
                    // The counter is cast to StateCounter but used only through AtomicInteger get
                    // and compareAndSet, and the whole int is decremented.
                    AtomicInteger counter = (StateCounter) tasksInFlight.counter;
                    int machine = outerMachine.value;
                    // Decrement only while the state in bits 27..30 matches this machine.
                    do {
                        int t;
                        int s;
                        t = counter.get();
                        // Example: t = 0x18000005 gives (t >>> 27) & 0xF = 3, so with machine 3
                        // the value becomes 0x18000004, and with machine 2 it is written back
                        // unchanged.
                        s = (t >>> 27) & 0xF;
                        int skipReads = (s == machine) ? t - 1 : t;
                        // A failed compareAndSet means another thread changed the counter after
                        // the read, so the loop reads again and no decrement is lost; a
                        // non-matching state still exits on the first successful compare.
                        if (counter.compareAndSet(t, skipReads)) break;
                    } while (true);
                return Unit.INSTANCE;
        }
            case 1: {
                final InputOwner owner = (InputOwner) first;
                final CoroutineScope scope = (CoroutineScope) second;
                final MutableValue isCameraOn = (MutableValue) third;
                    // An inactive owner leaves both the scope and isCameraOn untouched; an active
                    // one gets a kind-0 CameraSessionCoroutine passed to dw2.z before the flag is
                    // cleared.
                    if (owner.isActive()) {
                        dw2.z(scope, null, null, new CameraSessionCoroutine(owner, null, (byte) 0), 3);
                        isCameraOn.setValue(false);
                    }
                return Unit.INSTANCE;
        }
            case 2: {
                final PositionOffsetNode node = (PositionOffsetNode) first;
                // measureOffset combines node with the MeasureNode and Node2 arguments; a null
                // result makes this branch return null.
                ViewStateHolder rect = PositionOffsetNode.measureOffset(node, (MeasureNode) second, (Node2) third);
                ViewStateHolder result;
                if (rect != null) {
                    Repository container = node.container;
                    // A container size equal to -1L is reported through Checks.illegalState before
                    // the relocation offset is computed.
                    if (IntSizes.equal(container.size, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both sign bits negates the packed offset.
                    result = rect.translate(container.relocationOffset(rect, container.viewportSize(), 0L) ^ 0x8000000080000000L);
                } else {
                    result = null;
                }
                return result;
        }
            case 3: {
            final Repository repository = (Repository) first;
            final RequestState requestState = (RequestState) second;
            final CacheKey2 empty = (CacheKey2) third;

                Unit unit = Unit.INSTANCE;

                    {
                        // Pending entries are Slot2 values in the ObjectVector at
                        // repository.requests.items.
                        Detector layer = repository.requests;
                        // Resume pending requests from the end while their bounds are missing or visible.
                        while (true) {
                            ObjectVector requests = (ObjectVector) layer.items;
                            int size = requests.size;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                Logger3.throwNoSuchElement("MutableVector is empty.");
                                return null;
                            }
                            size--;
                            ViewStateHolder boundsContainer = (ViewStateHolder) ((Slot2) requests.content[size]).bounds.run();
                            // The loop stops at the first entry from the end whose bounds are
                            // non-null and not visible; entries with null bounds are resumed as
                            // well. For three entries where the last two are visible and the first
                            // is hidden, two are resumed and one stays.
                            if ((boundsContainer == null ? false : !Repository.isVisible(repository, boundsContainer, 0L, 0L, 3))) break;
                            // items is read again and its last element removed, which is the same
                            // entry whose bounds were just checked.
                            ObjectVector pending = (ObjectVector) layer.items;
                            ((Slot2) pending.removeAt(pending.size - 1)).continuation.resume(unit);
                        }
                        // Focus tracking is switched off only when the focused bounds exist and
                        // are visible; null bounds leave it on.
                        if (repository.trackingFocus) {
                            ViewStateHolder boundsContainer = (ViewStateHolder) repository.focusedBounds.run();
                            if (boundsContainer != null && Repository.isVisible(repository, boundsContainer, 0L, 0L, 3)) {
                                repository.trackingFocus = false;
                            }
                        }
                        // The result is computed only after the pending queue has been drained,
                        // from the CacheKey2 argument and a zero offset.
                        requestState.result = repository.computeResult(empty, 0L);
                    }
                return unit;
        }
            case 4: {
                final ep0 composer = (ep0) first;
                final pv applier = (pv) second;
                final Holder current = (Holder) third;
                    {
                        // The applier on composer.M and the G, o and v fields of composer are
                        // saved first so each finally block can restore what it replaced, in
                        // reverse order.
                        Slot composerToken = composer.M;
                        pv previousApplier = composerToken.current;
                        try {
                            composerToken.current = applier;
                            Holder previousHolder = composer.G;
                            int[] previousIndices = composer.o;
                            IndexMap previousMap = composer.v;
                            // o and v are cleared and G set to current for the duration of the
                            // inner block.
                            composer.o = null;
                            composer.v = null;
                            try {
                                composer.G = current;
                                boolean wasComposing = composerToken.composing;
                                try {
                                    composerToken.composing = false;
                                    // This body always throws; the fields are restored on the way out.
                                    throw null;
                                } finally {
                                    composerToken.composing = wasComposing;
                                }
                            } finally {
                                composer.G = previousHolder;
                                composer.o = previousIndices;
                                composer.v = previousMap;
                            }
                        } finally {
                            // Restored last because it was the first value replaced.
                            composerToken.current = previousApplier;
                        }
                    }
        }
            case 6: {
                final SessionHost host = (SessionHost) first;
                final ServiceRequest task = (ServiceRequest) second;
                final MutableValue current = (MutableValue) third;
                    {
                        // current is cleared before the error is sent; the task's integer code
                        // travels as text, so a code of 404 is sent as "404".
                        current.setValue(null);
                        int res = task.code;
                        host.session.sendError(6, 0, String.valueOf(res));
                    }
                return Unit.INSTANCE;
        }
            case 7: {
            final Network net = (Network) first;
            final NsdDiscovery discovery = (NsdDiscovery) second;
            final LinkProperties linkProps = (LinkProperties) third;
                    // Only updates the listener when the network in first is the one discovery
                    // holds and discovery has started; a null discovery.network fails the equals
                    // test.
                    if (net.equals(discovery.network) && discovery.started) {
                        discovery.listener.update(discovery.describe(linkProps));
                    }
                return Unit.INSTANCE;
        }
            case 8: {
            final  Receiver receiver = (Receiver) first;
            final  FlowHolder wantsLead = (MutableValue) second;
            final   FlowHolder exportId = (MutableValue) third;
                // noLead is true when the wantsLead holder's value is null; a non-null value must
                // be a LeadClaim or the cast fails.
                boolean noLead = ((LeadClaim) wantsLead.getValue()) == null;
                String exportID = (String)exportId.getValue();
                receiver.requestExport( exportID, noLead);
                return Unit.INSTANCE;
        }
            case 9: {
            final  Receiver receiver = (Receiver) first;
            final ArrayList < PageRequest> previews = (ArrayList) second;
            final  FlowHolder exportId = (MutableValue) third;

                final String exportID = (String)exportId.getValue();
                // Initial capacity is the size of previews, since it is a Collection; 10 would be
                // used only for a non-Collection.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previews, 10));
                // Collects the id of each PageRequest in list order, so three previews give three
                // ids in the same order and an empty list sends an empty id list.
                for ( PageRequest next  :  previews) {
                    ids.add(next.id);
                }
                receiver.sendPreviews(exportID, ids);
                return Unit.INSTANCE;
        }
            case 10: {
                final  Function2 block= (Function2) first;
                final RequestState2 composite = (RequestState2) second;
                final ScopeKey key = (ScopeKey) third;
                // composite.value must be a ScopeState; its dependencies table is created on first
                // use and stored back on it.
                ScopeState scopeState = (ScopeState) composite.value;
          {
                    WeakTable trackedDependencies = scopeState.dependencies;
                    if (trackedDependencies == null) {
                        long[] emptyGroup = Hashing.emptyGroup;
                        trackedDependencies = new WeakTable();
                        scopeState.dependencies = trackedDependencies;
                    }

              // Each key gets one WeakCache2 per table: a missing entry is created with scopeState
              // and stored, a present one is reused.
              Object holder = trackedDependencies.get(key);
              if (holder == null) {
                        holder = new WeakCache2(scopeState);
                        trackedDependencies.set(key, holder);
                    }
                    WeakCache2 usage = (WeakCache2) holder;
                    // dirty is cleared before block.d is called with the usage and the key.
                    usage.dirty = false;
                    block.d(usage, key);
                }
                  return Unit.INSTANCE;
        }
            case 11: {
            final SheetHolder expandState = (SheetHolder) first;
            final CoroutineScope cs = (CoroutineScope) second;
            final SheetHolder stubEntry = (SheetHolder) third;

                    // confirm is invoked with SheetValue.Expanded and its Boolean answer decides;
                    // only true passes a kind-6 SuspendTask for stubEntry to dw2.z on cs.
                    if ((Boolean)((Function1)expandState.state.confirm).invoke(SheetValue.Expanded)) {
                        dw2.z(cs, null, null,
                                new SuspendTask(stubEntry, null, (byte) 6), 3);

                    }
                // Returns Boolean.TRUE whether or not the expansion was confirmed.
                return Boolean.TRUE;
        }
        }
        // Any kind not matched above continues to invokeLater().
        return invokeLater();
    }

    // Kinds 12 to 14, a set changing hands, apart from the kinds around them while those have gaps.
    private Object invokeSet() {
        // invoke() calls this only for kinds 12 to 14.
        switch (state) {
            case 12: {

                final AudioSink sink = (AudioSink) first;
                final  SetHandoverController controller = (SetHandoverController) second;
                final Encoders config = (Encoders) third;
                SessionHolder holder = SessionHolder.INSTANCE;
                // Nothing is done unless controller is still SessionHolder's current host, so a
                // task for a replaced controller is ignored.
                if (SessionHolder.currentHost() == controller) {
                    Context context =  sink.context;
                    DeckController deckController = controller.audioEngine;
                    AudioOutputRouter out = null;

                    // Output settings are snapshotted only when the controller has a deck
                    // controller with an event sink; otherwise the AudioReceiver is built with
                    // null settings.
                    if (deckController != null) {
                        out = deckController.eventSink;
                    }

                    SettingsSnapshot outputs = null;
                    if (out != null) {
                        outputs = out.snapshotSettings();
                    }
                    AudioReceiver audios = new AudioReceiver(context, outputs, true);
                    Context hostContext = sink.context;
                    ShownSurfaces surfaces = SessionHolder.surfaces;
                    Deck deck = null;
                    if (surfaces != null) {
                        deck = surfaces.surface;
                    }
                    // Falls back to Deck.MIXER when no surfaces are shown or the shown surface is
                    // null.
                    if (deck == null) {
                        deck = Deck.MIXER;
                    }
                    LibraryCache library = sink.library;
                    SessionHost pSession = new SessionHost(hostContext, config, deck, library, audios);
                    sink.attach(pSession);
                    // The new host session is published in this order: error cleared, session set,
                    // status set to EmptyResult.
                    SessionHolder.error.setValue(null);
                    SessionHolder.session.setValue(pSession);
                    EmptyResult result = EmptyResult.INSTANCE;
                    SessionHolder.status.setValue(result);
                    AppSignals.notifyHostingStarted();
                    MidiControllers.handler.post(new DispatchTask3((byte) 2));
                    // The controller is added to sink.tracked before the AudioFadeJob is passed to
                    // dw2.z on the sink's scope.
                    sink.tracked.add(controller);
                    dw2.z(sink.scope, null, null, new AudioFadeJob(audios, controller, sink, null), 3);
                }
                return Unit.INSTANCE;
        }
            case 13: {

                final AudioSink sink = (AudioSink) first;
                final  SessionHost takeover = (SessionHost) second;
                final Encoders config = (Encoders) third;
                SessionHolder holder = SessionHolder.INSTANCE;
                // Proceeds only while takeover is still the current session and no handover
                // already pairs it; a null handover counts as no pairing.
                if (SessionHolder.currentSession() == takeover && ((sink.handover != null ? (SessionHost)sink.handover.getFirst() : null ) != takeover)) {
                    Context hostContext =  sink.context;
                    ShownSurfaces surfaces = SessionHolder.surfaces;
                    Deck deck = null;
                    if (surfaces != null) {
                        deck = surfaces.surface;
                    }
                    if (deck == null) {
                        deck = Deck.MIXER;
                    }
                    LibraryCache loader = sink.library;
                    // The replacement reuses takeover's networkMonitor instead of building a new
                    // AudioReceiver.
                    AudioReceiver receiver = takeover.networkMonitor;
                    SessionHost replacement = new SessionHost(hostContext, config, deck, loader, receiver);
                    sink.attach(replacement);
                    // Recording the pair is what makes a repeat of this task with the same
                    // takeover fail the check above.
                    sink.handover = new Pair(takeover, replacement);
                    dw2.z(sink.scope, null, null, new SignInWaiter(
                            replacement, takeover, sink, null, (byte) 2), 3);
                }
                return Unit.INSTANCE;
        }
            case 14: {

                final AudioSink sink = (AudioSink) first;
                final  SessionHost takeover = (SessionHost) second;
                final SessionArgs args = (SessionArgs) third;
                SessionHolder holder = SessionHolder.INSTANCE;
                // The offer is rejected when takeover is no longer the current session, a host is
                // already current, or the sink is already hosting; every offered handle is then
                // released and error 25 is sent with an empty message.
                if (SessionHolder.currentSession() != takeover || SessionHolder.currentHost() != null || sink.hosting != null) {
                    List<AudioHandle> handlesToRelease = args.handles;
                    for (AudioHandle handle : handlesToRelease) {
                        handle.release();
                    }
                    takeover.session.sendError(25, 0, "");
                } else {
                    HandoverOffer sessionId = args.keys;
                    HandoverPayload session = args.config;
                    List<AudioHandle> handles = args.handles;
                    ArrayList transform = new ArrayList();
                    // Each HandoverDeck is paired with the first handle whose source deck is the
                    // same; decks with no matching handle produce no entry.
                    for (HandoverDeck it : session.decks) {
                        AudioHandle match = null;
                        for (AudioHandle candidate : handles) {
                            if (candidate.source.deck == it.deck) {
                                match = candidate;
                                break;
                            }
                        }
                        if (match != null) {
                            Deck trackId = it.deck;
                            String trackID = it.url;
                            long versionID = match.handle;
                            DeckTrack track = new DeckTrack(it.trackId, it.title, it.artist, it.durationMs, it.bpm, Codec.decode(it.analysis), it.firstBeatMs, it.key);
                            int position = it.version;
                            int pitch = it.pitch;
                            String encodedStems = it.bridge;
                            AudioTrackPair stems = null;
                            if (encodedStems != null) {
                                byte[] raw = Codec.decode(encodedStems);
                                int total = raw.length;
                                // Two header bytes, a count byte, then two halves of equal length.
                                if (total >= 5 && (total - 3) % 2 == 0) {
                                    // Example: raw of 7 bytes starting 0x01, 0x02, 0x02 gives
                                    // channelCount 0x0102 = 258, channels 2 and split (7 - 3) / 2
                                    // + 3 = 5, so bytes 3 to 4 and 5 to 6 form the two halves.
                                    int channelCount = ((raw[0] & 255) << 8) | (raw[1] & 255);
                                    int channels = raw[2] & 255;
                                    // A length under 5, an even length or a zero count byte leaves
                                    // stems null while the track is still kept.
                                    if (channels != 0) {
                                        int split = (total - 3) / 2 + 3;
                                        byte[] sleeper = ArrayUtil.copyOfRange(3, split, raw);
                                        byte[] dimmer = ArrayUtil.copyOfRange(split, total, raw);
                                        stems = new AudioTrackPair(channelCount, sleeper, dimmer, channels);
                                    }
                                }
                            }
                            TrackRecord audios = new TrackRecord(trackID, versionID, track, position, pitch, stems);
                            transform.add(new Pair(trackId, audios));
                        }
                    }
                    Map tracks = MapUtils.toMap(transform);
                    ArrayList<AudioHandle> zombies = new ArrayList<>();
                    // Any offered handle whose handle value is not held by a kept TrackRecord is
                    // collected and then released, so only handles bound to a deck stay alive.
                    for (AudioHandle handle : handles) {
                        Collection values = tracks.values();
                        boolean live = false;
                        if (!values.isEmpty()) {
                            for (Object element : values) {
                                if (((TrackRecord) element).handle == handle.handle) {
                                    live = true;
                                    break;
                                }
                            }
                        }
                        if (!live) {
                            zombies.add(handle);
                        }
                    }
                    Iterator<AudioHandle> memories = zombies.iterator();
                while (memories.hasNext()) {
                    AudioHandle mem = memories.next();
                    mem.release();
                    }
                    RequestState2 constraintSession = new RequestState2();
                    byte[] sessionIdBytes = Codec.decode(sessionId.handoverId);
                    byte[] secretBytes = Codec.decode(sessionId.publicKey);
                    Map settings = session.settings;
                    // Keeps the deck keys but copies only each record's DeckTrack, into a
                    // LinkedHashMap sized from the track count.
                    int capacity = MapUtils.mapCapacity(tracks.size());
                    LinkedHashMap newTracks = new LinkedHashMap(capacity);
                    for (Map.Entry entry : (Set<Map.Entry>) tracks.entrySet()) {
                        newTracks.put(entry.getKey(), ((TrackRecord) entry.getValue()).track);
                    }
                    Collection blobValues = session.peerKeys.values();
                    // Each peer key string is decoded, in the map's value order.
                    ArrayList blobs = new ArrayList(CollectionsKt.collectionSizeOrDefault(blobValues, 10));
                    for (Object value : blobValues) {
                        blobs.add(Codec.decode((String) value));
                    }
                    boolean enabled = session.automixOn;
                    String label = session.automixName;
                    List extras = session.automixQueue;

                    // StateMachine kind 4 becomes the handover listener, with takeover, the
                    // deck-to-record map, the payload and the args as its fields.
                    StateMachine onTracks = new StateMachine((byte) 4);
                    onTracks.first = takeover;
                    onTracks.second = tracks;
                    onTracks.third = session;
                    onTracks.fourth = args;
                    // The store-store fence keeps the field writes above ordered before later
                    // stores, including the one that hands the object on, so a thread that sees
                    // the reference also sees the fields set.
                    VarHandle.storeStoreFence();
                    Config2 handoverConfig = new Config2();
                    handoverConfig.sessionId = sessionIdBytes;
                    handoverConfig.secret = secretBytes;
                    handoverConfig.settings = settings;
                    handoverConfig.tracks = newTracks;
                    handoverConfig.blobs = blobs;
                    handoverConfig.enabled = enabled;
                    handoverConfig.label = label;
                    handoverConfig.extras = extras;
                    handoverConfig.listener = onTracks;
                    VarHandle.storeStoreFence();
                    SetHandoverController controller;
                    try {
                        Context context = sink.context;
                        LibraryCache loader = sink.library;
                        // SessionState kind 14 gets the sink, constraintSession and takeover;
                        // constraintSession.value is filled with the controller only after
                        // construction succeeds.
                        SessionState onState = new SessionState((byte) 14);
                        onState.first = sink;
                        onState.second = constraintSession;
                        onState.third = takeover;
                        VarHandle.storeStoreFence();
                        controller = new SetHandoverController(context, loader, handoverConfig, onState);
                    } catch (Exception e) {
                        Log.w("Mixwell", "taking over hosting failed", e);
                        for (Object record : tracks.values()) {
                            NativeEngine.release(((TrackRecord) record).handle);
                        }
                        takeover.session.sendError(25, 0, "Couldn't start hosting");
                        return Unit.INSTANCE;
                    }
                    constraintSession.value = controller;
                    StateContinuation onClose = new StateContinuation((byte) 22);
                    onClose.first = sink;
                    onClose.second = controller;
                    VarHandle.storeStoreFence();
                    // StateContinuation kind 22, holding the sink and this controller, is
                    // registered as the controller's handover listener.
                    controller.setHandoverListener(onClose);
                    // sink.hosting is set only on success, and a non-null value makes a later
                    // kind-14 task reject its offer.
                    sink.hosting = new Pair(takeover, controller);
                    dw2.z(sink.scope, null, null,
                            new HandoverTask(sink, controller, null, (byte) 28), 3);
                }
                return Unit.INSTANCE;
        }
        }
        return invokeLater();
    }

    private Object invokeLater() {
        // Handles kinds 15 to 20; every other value, negatives included, takes the default branch.
        switch (state) {
            case 15: {

                final AudioSink sink = (AudioSink) first;
                final  SessionHost observer = (SessionHost) second;
                final  SetHandoverController controller = (SetHandoverController) third;
                // Teardown runs only if the observer was still tracked, so a second run for the
                // same observer does nothing.
                if (sink.tracked.remove(observer)) {
                    AudioReceiver audios = observer.networkMonitor;
                    // The kind-3 CameraSessionCoroutine for the observer's networkMonitor is given
                    // to dw2.z on a new scope built from HolderHelper.context rather than the
                    // sink's scope.
                    dw2.z(CoroutineScopeKt.CoroutineScope(HolderHelper.context), null, null, new CameraSessionCoroutine(audios, null, (byte) 3), 3);
                    SessionHolder holder = SessionHolder.INSTANCE;
                    // compareAndSet on closed lets only one caller stop the connection, and only
                    // while controller is still the current host.
                    if (SessionHolder.currentHost() == controller && controller.closed.compareAndSet(false, true)) {
                        controller.connection.stop();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final Function1 currentValueOf = (Function1) first;
                final MeasureNode img = (MeasureNode) second;
                final Flag didClampDp = (Flag) third;
                    // clipRect stays ViewStateHolder.ZERO unless the new outline has bounds.
                    ViewStateHolder clipRect = ViewStateHolder.ZERO;
                    NodeSpec value = MeasureNode.SPEC;
                    // currentValueOf is called with the shared MeasureNode.SPEC before its shape,
                    // clip, size, layout direction and density are read.
                    currentValueOf.invoke(value);
                boolean shapeUnchanged = Objects2.equal(img.shape, value.shape);
                boolean layerInvalidated = img.clip != value.clip;
                ComposeUtils outline = value.shape.createOutline(value.size, value.layoutDirection, value.density);
                value.outline = outline;
                boolean boundsUnchanged = Objects2.equal(img.outlineBounds, outline != null ? outline.bounds() : null);
                // didClampDp is set on every run to whether the outline bounds changed.
                didClampDp.value = !boundsUnchanged;
                // img is updated only when the shape, the clip flag or the outline bounds differ
                // from what it holds.
                if (!shapeUnchanged || layerInvalidated || !boundsUnchanged) {
                    img.shape = value.shape;
                    img.clip = value.clip;
                    ComposeUtils current = value.outline;
                    ViewStateHolder result;
                    // A missing outline, or one without bounds, stores ZERO as outlineBounds.
                    if (current == null || (result = current.bounds()) == null) {
                        result = clipRect;
                    }
                    img.outlineBounds = result;
                    ComposeUtils latest = value.outline;
                    if (latest != null) {
                        ViewStateHolder bounds = latest.bounds();
                        if (bounds != null) {
                            RectValues rounded = SharedDeviceMathUtils.roundOut(bounds);
                            float left = rounded.left;
                            float top = rounded.top;
                            float right = rounded.right;
                            float bottom = rounded.bottom;
                            clipRect = new ViewStateHolder(left, top, right, bottom);
                        }
                    }
                    img.clipBounds = clipRect;
                    // The owner is invalidated only after the first run, and only when the clip
                    // flag changed or clipping is on and the shape changed.
                    if (img.initialized && (layerInvalidated || img.clip && !shapeUnchanged)) {
                        img.owner.invalidate();
                    }
                }
                // Set on every run, so the first call never invalidates.
                img.initialized = true;
                return Unit.INSTANCE;
        }
            case 17: {
                final  GroupAnchor owner = (GroupAnchor) first;
                final SlotCursor sender = (SlotCursor) second;
                final FrameTracker owners = (FrameTracker) third;
                    // A non-null owner moves the cursor by the distance from currentGroup to the
                    // owner's index; a null owner keeps the current position.
                    if (owner != null) {
                        sender.seek(sender.indexOf(owner) - sender.currentGroup);
                    }
                List previousSubTree = FlowOps.frames(sender, null, sender.currentGroup, null);
                f10 afterDoc = (f10) CollectionUtils.lastOrNull(previousSubTree);
                {
                    Integer stateRestorationGroup = null;
                    if (afterDoc != null) {
                        stateRestorationGroup = afterDoc.b;
                    }

                        List inserted = owners.framesFor(stateRestorationGroup);
                        // With a restoration group and frames for it, the first frame is replaced
                        // by a new f10 built from its a value, null and the group, and the rest
                        // are kept in order.
                        if (stateRestorationGroup != null && !inserted.isEmpty()) {
                            f10 insertionContext = (f10) CollectionUtils.first(inserted);
                            List rest = CollectionUtils.dropFirst(inserted);
                            int jumpToDocSurrogate = insertionContext.a;
                            inserted = CollectionUtils.plus(CollectionsKt.listOf(new f10(jumpToDocSurrogate, null, stateRestorationGroup)), rest);
                        }
                        // The result lists the frames read from the cursor followed by the
                        // adjusted frames, together with whether owners has more.
                        ArrayList merged = CollectionUtils.plus(previousSubTree, inserted);
                        boolean hasMore = owners.hasMore();
                        return new d10(merged, hasMore);
                    }
        }
            case 18: {
                final Function2 continuation = (Function2) first;
                final SubscriptionHolder subscription = (SubscriptionHolder) second;
                final yc flatSubscription = (yc) third;
                    continuation.d(subscription.source.key, flatSubscription);
                return Unit.INSTANCE;
        }
            case 19: {
                final CoroutineScope scope = (CoroutineScope) first;
                final FlowHolder delayedEmitter = (MutableValue) second;
                final Animatable<Float, AnimationVector1D> action = (Animatable<Float, AnimationVector1D>) third;
                    // A previous value held in delayedEmitter is cancelled as a Job before the new
                    // result of dw2.z is stored in its place.
                    Job pSession = (Job) delayedEmitter.getValue();
                    if (pSession != null) pSession.cancel(null);
                    ((MutableValue) delayedEmitter).setValue(dw2.z(scope, null, null, new DelayedEmitter(action, null, (byte) 1), 3));
                    return Unit.INSTANCE;
        }
            case 20: {

                final SessionConfigurator configurator = (SessionConfigurator) first;
                final SessionFactory factory = (SessionFactory) second;
                final Synchronizer synchronizer = (Synchronizer) third;
                CaptureSessionConfig captureConfig = null;
                {
                    // The session config is read only while the graph status is active; otherwise
                    // captureConfig stays null and mode 0 is used.
                    GraphStatus status = (GraphStatus) configurator.graphStatus.getValue();
                    if (status.isActive()) {
                        captureConfig = (CaptureSessionConfig) configurator.sessionConfig.getValue();
                    }
                }

                int operatingMode;
                if (captureConfig != null) {
                    // A sessionType of 1 is kept, 0 stays 0 and any other value passes through, so
                    // sessionType 5 reaches factory.create as 5.
                    if ((operatingMode = captureConfig.sessionType) != 1) {
                        if (operatingMode != 0) {
                            if (operatingMode == 0 || operatingMode == 1) {
                                Log.e("CXCP", "Custom operating mode " + operatingMode +
                                        " conflicts with standard modes");
                                NullChecks.fail("kotlin.Unit");
                                return null;
                            }
                        } else {
                            operatingMode = 0;
                        }
                    }
                } else {
                    operatingMode = 0;
                }

               // The characteristics and profiles maps are read from the configurator at call
               // time.
               return  factory.create(
                        operatingMode, captureConfig, false,
                        synchronizer,
                        null,
                        (Map) configurator.characteristics.getValue(),
                        (Map) configurator.profiles.getValue());
        }
            default: {
            // first is cast to HostView, so a kind outside 0 to 20 needs a HostView, an
            // AttachListener and a Logger3 in its fields.
            final View root = (HostView) first;
            final AttachListener listener = (AttachListener) second;
            final Logger3 viewTreeLifecycleOwner = (Logger3) third;
            root.removeOnAttachStateChangeListener(listener);
                    ViewRegistry.of(root).listeners.remove(viewTreeLifecycleOwner);
                return Unit.INSTANCE;
            }
        }
    }
}
