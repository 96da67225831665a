/*
 * Connects this phone to a host described by the Encoders config and keeps the connection's state
 * available to the rest of the app. The constructor does all of the setup: it builds a
 * StreamConnection with keys from a fresh key pair and a handshake cookie, fills the state flows,
 * hands an endpoint handler to the AudioReceiver, and creates and starts four transports. After
 * that, setVolume and shutdown act on the connection while holding session.lock, and call the
 * handler's drainTasks only once the lock is released. startSession, disconnect and shutdown
 * manage the ServiceHolder worker while holding this.lock.
 */
package unnamed;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import java.util.List;
import java.util.Map;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * getScope and run serve PendingJob, and the four overrides at the end serve ControllerState; each
 * of them delegates to a field or method set up by the constructor.
 */
public final class SessionHost implements PendingJob, ControllerState {
    /**
     * Created lazily by startSession and cleared by disconnect and shutdown; reads and writes here
     * happen while holding lock.
     */
    public ServiceHolder worker;
    /**
     * Holds the request given to the latest startSession call; disconnect clears it, but shutdown
     * leaves it in place.
     */
    public HandoverOffer pendingConfig;
    public TrackCache trackCache;
    /**
     * disconnect and shutdown cancel it while holding lock when it is non-null.
     */
    public Job retryJob;
    public volatile long lastEventTime;
    /**
     * startSession refuses to host while this is null and replies with error 25 instead.
     */
    public volatile SessionSink localEndpoint;
    public volatile SessionSink remoteEndpoint;
    /**
     * disconnect reads it once into a local and calls it after releasing lock, so the action never
     * runs while lock is held.
     */
    public volatile DelayedAction delayedAction;
    public final Encoders config;
    public final LibraryCache dataStore;
    public final AudioReceiver networkMonitor;
    public final CoroutineScope scope;
    /**
     * Starts with a 20-element samples array and pendingSample set to Long.MIN_VALUE.
     */
    public final LongRingBuffer eventRing;
    /**
     * Two rows of 512 entries, with every entry starting at -1.
     */
    public final long[][] slotMask;
    public final MutableStateFlow pendingFlow;
    public final StateFlow pendingState;
    public final MutableStateFlow sessionFlow;
    public final MutableStateFlow peersFlow;
    public final StateFlow peersState;
    public final MutableStateFlow linksFlow;
    public final StateFlow linksState;
    public final StreamConnection session;
    public final MutableStateFlow messageFlow;
    public final StateFlow messageState;
    public final MutableStateFlow pairingFlow;
    public final StateFlow pairingState;
    public final MutableStateFlow inviteFlow;
    public final StateFlow inviteState;
    /**
     * Guards worker, pendingConfig and retryJob in startSession, disconnect and shutdown; it is
     * separate from session.lock, which guards the connection itself.
     */
    public final Object lock;
    public volatile String label;
    public final PreferenceSource stateHolder;
    public final Channel eventChannel;
    public final AudioOutputRouter engine;
    public final PlaybackEngine emitter;
    /**
     * Starts as the same PlaybackEngine instance as emitter.
     */
    public volatile PlaybackEngine activeEmitter;
    public final MutableStateFlow readyFlow;
    public final StateFlow readyState;
    public final TransportCallback mediaRouter;
    public final HostObserver observer;
    public final Context appContext;
    public final String serviceName;
    /**
     * After the constructor returns it holds the three transports from createTransport followed by
     * usbTransport, and each of them has been started once; the copy-on-write list lets the loop
     * that starts them iterate while other threads read it.
     */
    public final CopyOnWriteArrayList<PendingItem> listeners;
    public final CopyOnWriteArrayList<PendingItem> callbacks;
    public final Object stateLock;
    /**
     * Lets only the first runOnce call run the StartupTask.
     */
    public final AtomicBoolean started;
    public final Channel commands2;
    /**
     * Starts at the same large negative value that the connection uses for lastReceiveTime,
     * lastRetransmitTime and lastTick.
     */
    public long lastActivity;
    public final UsbTransport usbTransport;
    public final MutableStateFlow snapshotFlow;
    public final StateFlow stateSlot;
    // The latest levels heard from the host, newest first (at most 20; CommandTask 29).
    public final MutableStateFlow sink = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    // When the last handover progress went to the host, and its text (ProgressUpdateAction kind 1).
    public long lastProgressNanos;
    public String lastProgressMessage;
    // The set's devices with their sections (LinkEntry), which colour the hand-over's target on the
    // connected screen; nothing in the set reports them yet, so the list stays empty.
    public final MutableStateFlow links = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());

    /** This phone's id in the set: the host derives the same id from the handshake's keys. */
    public final Integer movingId() {
        return session.transport.config.id;
    }

    /** This phone stops getting ready to take the set over (the hand-over it was offered). */
    public final void cancelMove() {
        disconnect();
    }

    @Override
    public final CoroutineScope getScope() {
        return scope;
    }

    /** The session's last step, run once when it ends (SuspendingInputHandler 2). */
    @Override
    public final Object run(SuspendLambda continuation) {
        return runOnce(continuation);
    }

    /**
     * The order of the steps matters: session must exist before PreferenceSource, the engine's
     * method references, and the snapshot and peer flows read it; mediaRouter must be set before
     * any transport is created; and the coroutine objects at the end are built only after every
     * field is assigned, since each of them receives this.
     */
    public SessionHost(Context context, Encoders config, Deck channelType, LibraryCache dataStore, AudioReceiver networkMonitor) {
        this.config = config;
        this.dataStore = dataStore;
        this.networkMonitor = networkMonitor;
        // Because the scope uses a SupervisorJob, a child that fails does not cancel its siblings;
        // the children run on the Default dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
        LongRingBuffer ring = new LongRingBuffer();
        ring.samples = new long[20];
        ring.pendingSample = Long.MIN_VALUE;
        // The fence orders the writes to the ring's fields before the reference is published in
        // eventRing, so another thread that reads the field sees the initialised contents; the
        // same pattern follows every later object that is wired up and then stored.
        VarHandle.storeStoreFence();
        this.eventRing = ring;
        long[][] slots = new long[2][];
        for (int row = 0; row < 2; row++) {
            long[] values = new long[512];
            for (int index = 0; index < 512; index++) {
                values[index] = -1L;
            }
            slots[row] = values;
        }
        this.slotMask = slots;
        List emptyList = CollectionsKt.emptyList();
        // Each StateFlow built here is a read-only view of the MutableStateFlow beside it, and
        // each pair starts from an empty list or an empty map.
        this.pendingState = FlowKt.asStateFlow(pendingFlow = StateFlowKt.MutableStateFlow(emptyList));
        sessionFlow = StateFlowKt.MutableStateFlow(emptyList);
        Map emptyMap = MapsKt.emptyMap();
        this.peersFlow = StateFlowKt.MutableStateFlow(emptyMap);
        this.peersState = FlowKt.asStateFlow(this.peersFlow);
        linksFlow = StateFlowKt.MutableStateFlow(emptyMap);
        this.linksState = FlowKt.asStateFlow(linksFlow);
        Object connectionDefaults = StreamConnection.TERMINAL_STATES;
        Encoders hostConfig = this.config;
        // This local name goes into the sealed handshake body, and startSession also uses it in
        // its refusal message.
        String deviceName = NetworkNames.localName(context);
        // The resolver points back to this host, so the connection can call into it.
        ManagerHolder listener = new ManagerHolder((byte) 13);
        listener.target = this;
        VarHandle.storeStoreFence();
        Function0 clock = new DefaultProvider((byte) 4);
        StreamConnection connection = new StreamConnection();
        connection.resolver = listener;
        connection.clock = clock;
        connection.lock = new Object();
        // A new connection starts in CONNECTING, and its stateChangeTime comes from the same clock
        // that the connection keeps for later use.
        connection.state = ConnectionState.CONNECTING;
        connection.lastReceiveTime = -4611686018427387904L;
        connection.stateChangeTime = ((Number) clock.invoke()).longValue();
        connection.handler = new MixedHelper((byte) 4);
        connection.workQueue = new MixedHelper((byte) 13);
        connection.volumeState = new SecureTokenCodec(false);
        connection.channelStatus = new HashMap<>();
        Deck configuredType = hostConfig.channelType;
        // A channel type set in the config takes precedence over the constructor's argument;
        // lastType copies the chosen type, and its code is written into the handshake body.
        connection.currentType = configuredType == null ? channelType : configuredType;
        connection.channelHeaders = new HashMap<>();
        connection.channelStates = new HashMap<>();
        connection.channelParams = new HashMap<>();
        connection.channelExtras = new HashMap<>();
        connection.lastRetransmitTime = -4611686018427387904L;
        connection.sequenceTime = -1L;
        connection.lastType = connection.currentType;
        CryptoHelper cryptoInstance = CryptoHelper.INSTANCE;
        // keyPair.secret goes into key agreement and keyPair.publicKey is written into the header, so
        // only the second half leaves this device.
        KeyPairBytes keyPair = CryptoHelper.generateKeyPair();
        // no shared secret can be derived from an unusable host key
        byte[] sharedSecret = CryptoHelper.agree(keyPair.secret, hostConfig.hostKey);
        if (sharedSecret == null) {
            Errors.fail("bad host key");
            throw null;
        }
        byte[] emptyKeys = SessionParams.EMPTY;
        // The session keys mix the agreed secret with the pairing secret, the host's key and this
        // device's public key, so a different pairing secret or key pair gives different keys.
        SessionParams keys = KeyDerivation.derive(sharedSecret, hostConfig.pairingSecret, hostConfig.hostKey, keyPair.publicKey);
        connection.transport = new AudioChannel(keys, false);
        // The header is built in this order: the bytes 28 and 1, the host id, this device's public
        // key, and then four check bytes.
        PacketWriter header = new PacketWriter(46);
        header.writeByte(28);
        header.writeByte(1);
        header.writeBytes(hostConfig.hostId);
        header.writeBytes(keyPair.publicKey);
        byte[] handshakePrefix = PacketCodec.HEADER;
        // The check hash covers PacketCodec.HEADER, the pairing secret and the new public key, in
        // that order.
        byte[][] checkParts = new byte[3][];
        byte[] secret = hostConfig.pairingSecret;
        byte[] publicKey = keyPair.publicKey;
        checkParts[0] = PacketCodec.HEADER;
        checkParts[1] = secret;
        checkParts[2] = publicKey;
        // first four bytes of the hash act as a check value
        header.writeBytes(Arrays.copyOf(CryptoHelper.hash(checkParts), 4));
        byte[] headerBytes = header.toByteArray();
        Deck effectiveType = connection.lastType;
        PacketWriter body = new PacketWriter(64);
        // The body is built in this order: the byte 1, the channel type's code, and the device
        // name written with a limit argument of 32.
        body.writeByte(1);
        body.writeByte(effectiveType.code);
        body.writeString(deviceName, 32);
        byte[] bodyBytes = body.toByteArray();
        // header in the clear, followed by the sealed body
        connection.cookie = ArraysKt.plus(headerBytes, CryptoHelper.seal(keys.key, PacketCodec.nonce(0L, 0), headerBytes, bodyBytes));
        byte[] hostId = hostConfig.hostId;
        ManagerLink link = new ManagerLink((byte) 11);
        link.target = connection;
        VarHandle.storeStoreFence();
        // The registry is tied to the host id and calls back into the connection through link; ids
        // count up from 1, and history starts as an empty list.
        BeaconCache registry = new BeaconCache();
        registry.hostId = hostId;
        registry.listener = link;
        registry.pending = new HashMap<>();
        registry.active = new HashMap<>();
        registry.order = new LinkedHashMap<>();
        registry.nextId = 1;
        registry.history = emptyList;
        VarHandle.storeStoreFence();
        connection.packetQueue = registry;
        connection.pendingBlocks = new HashMap<>();
        connection.incomingChunks = new HashMap<>();
        connection.ackIds = new HashMap<>();
        // The connection gets one SequenceWindow for each AudioChannel2 entry. Each window has
        // 1024 slots, and seqIds and ackSeqIds start at -1 while generations and ackTimes start at
        // 0.
        int slotCount = AudioChannel2.entries.size();
        SequenceWindow[] windows = new SequenceWindow[slotCount];
        for (int slotIndex = 0; slotIndex < slotCount; slotIndex++) {
            SequenceWindow slot = new SequenceWindow();
            long[] sequences = new long[1024];
            for (int index = 0; index < 1024; index++) {
                sequences[index] = -1L;
            }
            slot.seqIds = sequences;
            slot.generations = new int[1024];
            long[] timestamps = new long[1024];
            for (int index = 0; index < 1024; index++) {
                timestamps[index] = -1L;
            }
            slot.ackSeqIds = timestamps;
            slot.ackTimes = new long[1024];
            VarHandle.storeStoreFence();
            windows[slotIndex] = slot;
        }
        connection.channelWindows = windows;
        connection.lastTick = -4611686018427387904L;
        VarHandle.storeStoreFence();
        // session is assigned only after the fence, once every field of the connection has been
        // written.
        this.session = connection;
        List emptyItems = CollectionsKt.emptyList();
        messageState = FlowKt.asStateFlow(messageFlow = StateFlowKt.MutableStateFlow(emptyItems));
        pairingState = FlowKt.asStateFlow(pairingFlow = StateFlowKt.MutableStateFlow(null));
        this.inviteState = FlowKt.asStateFlow(this.inviteFlow = StateFlowKt.MutableStateFlow(null));
        lock = new Object();
        label = "";
        // The PreferenceSource logs through the session, and each of its flows gets a fixed
        // starting value: NONE, null, empty lists or maps, false, true, or 0.
        PreferenceSource preferenceSource = new PreferenceSource();
        preferenceSource.logger = this.session;
        preferenceSource.stateValueC = FlowKt.asStateFlow(preferenceSource.stateFlowB = StateFlowKt.MutableStateFlow(LinkStatus.NONE));
        preferenceSource.stateValueE = FlowKt.asStateFlow(preferenceSource.stateFlowD = StateFlowKt.MutableStateFlow(null));
        preferenceSource.stateValueH = FlowKt.asStateFlow(preferenceSource.stateFlowG = StateFlowKt.MutableStateFlow(null));
        preferenceSource.stateValueJ = FlowKt.asStateFlow(preferenceSource.stateFlowI = StateFlowKt.MutableStateFlow(emptyItems));
        preferenceSource.stateValueL = FlowKt.asStateFlow(preferenceSource.stateFlowK = StateFlowKt.MutableStateFlow(emptyItems));
        preferenceSource.stateValueN = FlowKt.asStateFlow(preferenceSource.stateFlowM = StateFlowKt.MutableStateFlow(new ConfigBuilder(0)));
        Boolean no = Boolean.FALSE;
        preferenceSource.stateValueP = FlowKt.asStateFlow(preferenceSource.stateFlowO = StateFlowKt.MutableStateFlow(no));
        preferenceSource.stateValueR = FlowKt.asStateFlow(preferenceSource.stateFlowQ = StateFlowKt.MutableStateFlow(null));
        Map emptyEntries = MapsKt.emptyMap();
        preferenceSource.stateValueT = FlowKt.asStateFlow(preferenceSource.stateFlowS = StateFlowKt.MutableStateFlow(emptyEntries));
        preferenceSource.stateValueV = FlowKt.asStateFlow(preferenceSource.stateFlowU = StateFlowKt.MutableStateFlow(emptyEntries));
        preferenceSource.stateValueX = FlowKt.asStateFlow(preferenceSource.stateFlowW = StateFlowKt.MutableStateFlow(Boolean.TRUE));
        preferenceSource.stateValueZ = FlowKt.asStateFlow(preferenceSource.stateFlowY = StateFlowKt.MutableStateFlow(null));
        preferenceSource.stateValueB = FlowKt.asStateFlow(preferenceSource.stateFlowA = StateFlowKt.MutableStateFlow(no));
        preferenceSource.stateValueD = FlowKt.asStateFlow(preferenceSource.stateFlowC = StateFlowKt.MutableStateFlow(no));
        preferenceSource.stateValueF = FlowKt.asStateFlow(preferenceSource.stateFlowE = StateFlowKt.MutableStateFlow(0));
        Object libraryCompanion = SharedLibrary.Companion;
        preferenceSource.settingsSet = new SharedLibrary("out", null, emptyItems, emptyItems, emptyItems, null);
        SettingsList list = new SettingsList();
        list.values = emptyItems;
        preferenceSource.settingsList = list;
        preferenceSource.settingsMap = new SettingsMap(emptyEntries, emptyEntries, emptyEntries, null, false, true, null, false);
        VarHandle.storeStoreFence();
        stateHolder = preferenceSource;
        eventChannel = dw2.b(Integer.MAX_VALUE, null, null, 6);
        engine = this.networkMonitor.engine;
        Context applicationContext = context.getApplicationContext();
        // Based on their descriptors, these references bind to this.session's command(int, int,
        // String) and localTime(long), which lets the PlaybackEngine call back into the
        // connection.
        CommandReference command = new CommandReference(3, this.session, StreamConnection.class, "command", "command(IILjava/lang/String;)V", 0, (byte) 2);
        DispatchLambda localTime = new DispatchLambda(1, this.session, StreamConnection.class, "localTime", "localTime(J)J", 0, (byte) 9);
        emitter = new PlaybackEngine(applicationContext, this.scope, engine, command, localTime);
        activeEmitter = emitter;
        readyFlow = StateFlowKt.MutableStateFlow(no);
        readyState = FlowKt.asStateFlow(readyFlow);
        TransportCallback callback = new TransportCallback();
        callback.host = this;
        VarHandle.storeStoreFence();
        mediaRouter = callback;
        HostObserver hostObserver = new HostObserver((byte) 1);
        hostObserver.host = this;
        VarHandle.storeStoreFence();
        observer = hostObserver;
        appContext = context.getApplicationContext();
        byte[][] idParts = new byte[2][];
        Encoders ids = this.config;
        idParts[0] = ids.hostId;
        idParts[1] = ids.hostKey;
        // The name comes from a hash of the host id and the host key, so it is the same for every
        // session with the same host; createTransport passes it to the Wi-Fi Aware transport.
        serviceName = "tessera-".concat(StringsKt.take(NetworkNames.idName(CryptoHelper.hash(idParts)), 32));
        listeners = new CopyOnWriteArrayList<>();
        callbacks = new CopyOnWriteArrayList<>();
        stateLock = new Object();
        started = new AtomicBoolean(false);
        commands2 = dw2.b(-1, null, null, 6);
        lastActivity = -4611686018427387904L;
        byte[] usbHostId = this.config.hostId;
        ConnectionType usb = ConnectionType.USB;
        // The USB transport reports through mediaRouter like the other transports do, and its hook
        // points back to the transport itself.
        UsbTransport usbLink = new UsbTransport(usb);
        usbLink.callback = mediaRouter;
        usbLink.hostId = usbHostId;
        TransportHook usbClick = new TransportHook((byte) 16);
        usbClick.target = usbLink;
        VarHandle.storeStoreFence();
        usbLink.hook = usbClick;
        VarHandle.storeStoreFence();
        usbTransport = usbLink;
        // snapshotFlow starts from the connection's buildStatus. peersFlow starts from a volume
        // snapshot taken while holding session.lock, with drainTasks called after the lock is
        // released, which is the same order that setVolume and shutdown keep.
        MutableStateFlow statusFlow = snapshotFlow = StateFlowKt.MutableStateFlow(this.session.buildStatus());
        MutableStateFlow peers = this.peersFlow;
        MixedHelper handler = this.session.handler;
        HashMap snapshot;
        synchronized (this.session.lock) {
            snapshot = this.session.snapshotVolumes();
        }
        handler.drainTasks();
        peers.setValue(snapshot);
        stateSlot = FlowKt.asStateFlow(statusFlow);
        AudioReceiver monitor = this.networkMonitor;
        HostHandler endpointHandler = new HostHandler((byte) 0);
        endpointHandler.host = this;
        VarHandle.storeStoreFence();
        Set pending;
        // The callback is set and the monitor's current listeners are read within a single lock on
        // the monitor, and that set, when it is non-null, is passed to onEndpoints right away, so
        // the handler starts from the monitor's state at that moment.
        synchronized (monitor) {
            monitor.callback = endpointHandler;
            pending = monitor.listeners;
        }
        if (pending != null) {
            endpointHandler.onEndpoints(pending);
        }
        // Transports are created in this order: Wi-Fi Aware, LAN and Bluetooth, with USB appended
        // afterwards; for this three-element list the capacity is 3.
        Iterable network = CollectionsKt.listOf(new ConnectionType[]{ConnectionType.WIFI_AWARE, ConnectionType.LAN, ConnectionType.BLUETOOTH});
        int capacity = CollectionsKt.collectionSizeOrDefault(network, 10);
        ArrayList transports = new ArrayList<>(capacity);
        for (ConnectionType type : (Iterable<ConnectionType>) network) {
            transports.add(createTransport(type));
        }
        CollectionsKt.addAll(listeners, transports);
        listeners.add(usbTransport);
        // Transports are started only after all four are in the list.
        for (PendingItem transport : (CopyOnWriteArrayList<PendingItem>) listeners) {
            transport.start();
        }
        // Six coroutine objects are built here, each holding this host: two
        // MessageDispatchCoroutine variants (0 and 1), one ConnectionStatePoller, and three
        // RelayScanLoop variants (0, 1 and 2).
        dw2.z(this.scope, null, null, new MessageDispatchCoroutine(this, null, (byte) 0), 3);
        dw2.z(this.scope, null, null, new ConnectionStatePoller(this, null), 3);
        dw2.z(this.scope, null, null, new MessageDispatchCoroutine(this, null, (byte) 1), 3);
        dw2.z(this.scope, null, null, new RelayScanLoop(this, null, (byte) 0), 3);
        dw2.z(this.scope, null, null, new RelayScanLoop(this, null, (byte) 1), 3);
        dw2.z(this.scope, null, null, new RelayScanLoop(this, null, (byte) 2), 3);
    }

    /**
     * Reads the MTU from the live transport's settings.
     */
    public final int getMtu() {
        return session.transport.settings.mtu;
    }

    /**
     * Acts only while the connection is CONNECTED, the value is finite and the channel is valid;
     * Math.abs(value) <= Float.MAX_VALUE is false for NaN and for both infinities, so such values
     * are dropped. A channel with its feature enabled also gets a local entry that holds the
     * scaled level and expires at now + 300000, and postVolumes publishes it. The LevelMessage
     * always carries the raw value, not the scaled level.
     */
    public final void setVolume(int channel, float value, boolean immediate, Long atTime) {
        StreamConnection session = this.session;
        MixedHelper handler = session.handler;
        synchronized (session.lock) {
            if (session.state == ConnectionState.CONNECTED && Math.abs(value) <= Float.MAX_VALUE && LevelMath.isValidChannel(channel)) {
                long now = ((Number) session.clock.invoke()).longValue();
                if (session.volumeState.isFeatureEnabled(channel)) {
                    HashMap row = session.channelStatus;
                    Integer key = channel;
                    float scaledValue = LevelMath.scale(value, channel);
                    // the mixer's first channel is capped at unity
                    float level = LevelMath.typeOf(channel) == ChannelType.MIXER && LevelMath.mixerIndex(channel & 0xff) == 0 ? Math.min(scaledValue, 1.0F) : scaledValue;
                    long expiresAt = 300000L + now;
                    ChannelStatusInfo result = new ChannelStatusInfo();
                    result.level = level;
                    result.expiresAt = expiresAt;
                    VarHandle.storeStoreFence();
                    row.put(key, result);
                    session.postVolumes();
                }
                // A future atTime is clamped to now before the clock offset is added. For example,
                // with now=1000, atTime=1500 and an offset of 20, the message carries 1020, and a
                // null atTime also gives 1020.
                AudioChannel.sendPacket(session.transport, new LevelMessage(value, channel, Math.min(atTime != null ? atTime.longValue() : now, now) + session.transport.rttEstimator.clockOffset), immediate,
                        now, null, 0, 56);
            }
        }
        // Runs outside session.lock, after the message has been queued.
        handler.drainTasks();
    }

    /**
     * Cancels the retry job, closes the worker, and clears both worker and pendingConfig while
     * holding lock, so a later startSession builds a new ServiceHolder.
     */
    public final void disconnect() {
        synchronized (lock) {
            Job job = retryJob;
            if (job != null) {
                job.cancel(null);
            }
            ServiceHolder holder = worker;
            if (holder != null) {
                holder.close();
            }
            worker = null;
            pendingConfig = null;
        }
        DelayedAction action = this.delayedAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * The choice depends on the enum ordinal: 0 gives a WifiAwareTransport with a token derived
     * from the host id and the pairing secret plus serviceName, 2 gives a GattManager keyed by the
     * host id, and any other ordinal gives an NsdDiscovery for the host's id name and the config's
     * serviceType. Reordering ConnectionType therefore changes which transport each type gets.
     */
    public final PendingItem createTransport(ConnectionType type) {
        int ordinal = type.ordinal();
        TransportCallback callback = mediaRouter;
        Context context = appContext;
        Encoders config = this.config;
        if (ordinal != 0) {
            if (ordinal != 2) {
                String hostToken = NetworkNames.idName(config.hostId);
                String serviceType = config.serviceType;
                TransportCallback lanCallback = mediaRouter;
                return new NsdDiscovery(context, lanCallback, hostToken, false, serviceType, null, 32);
            }
            return new GattManager(context, callback, config.hostId, false);
        }
        byte[] hostId = config.hostId;
        Base64.Encoder encoder = Encoders.BASE64;
        byte[] token = Tokens.derive(hostId, config.pairingSecret);
        String name = serviceName;
        TransportLambdas options = new TransportLambdas((byte) 18);
        return new WifiAwareTransport(context, callback, hostId, name, false, options, token);
    }

    /**
     * When localEndpoint is non-null, the request becomes pendingConfig and a worker is created if
     * none exists. While holding the worker's lock, any earlier job is cancelled and replaced with
     * a job for a HostingTask built from this request, with Dispatchers.getIO() passed in. If the
     * worker is already closed, no job is replaced and the request is only recorded.
     */
    public final void startSession(HandoverOffer request) {
        if (localEndpoint == null) {
            StreamConnection session = this.session;
            Context context = appContext;
            // For example, a phone whose local name is Desk receives error 25 with the text "Desk
            // can't host".
            session.sendError(25, 0, NetworkNames.localName(context).concat(" can't host"));
            return;
        }
        ServiceHolder holder;
        synchronized (lock) {
            pendingConfig = request;
            holder = worker;
            if (holder == null) {
                CoroutineScope hostScope = this.scope;
                LibraryCache store = this.dataStore;
                StemConfigLoader factory = StemConfig.Companion;
                Context context = appContext;
                StemConfig loader = factory.getInstance(context);
                ProgressUpdateAction progress = new ProgressUpdateAction((byte) 1);
                progress.host = this;
                VarHandle.storeStoreFence();
                HostHandler primaryHandler = new HostHandler((byte) 1);
                primaryHandler.host = this;
                VarHandle.storeStoreFence();
                HostHandler secondaryHandler = new HostHandler((byte) 2);
                secondaryHandler.host = this;
                VarHandle.storeStoreFence();
                // The worker shares this host's scope and library, loads stem settings through
                // StemConfig, and reports progress and events back through one
                // ProgressUpdateAction and two HostHandlers, each of which holds this host.
                holder = worker = new ServiceHolder(hostScope, store, loader, progress, primaryHandler, secondaryHandler);
            }
        }
        synchronized (holder.lock) {
            if (!holder.closed) {
                Job job = holder.job;
                if (job != null) {
                    job.cancel(null);
                }
                CoroutineScope holderScope = (CoroutineScope) holder.scope;
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                holder.job = dw2.z(holderScope, Dispatchers.getIO(), null, new HostingTask(holder, request, null, (byte) 17), 2);
                return;
            }
        }
    }

    /**
     * Only the first caller that wins compareAndSet builds the StartupTask. Later calls, and a
     * first call that does not suspend, return Unit.INSTANCE, while a suspending first call
     * returns COROUTINE_SUSPENDED so that its caller suspends as well.
     */
    public final Object runOnce(SuspendLambda continuation) {
        if (started.compareAndSet(false, true)) {
            Object result = dw2.G(en1.T, new StartupTask(this, null, (byte) 3), continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Ends the connection only if it is not already ENDED or LOST, so a second call sends nothing.
     * A DENIED connection is set to ENDED without the closing packet. Then the retry job is
     * cancelled and the worker closed and cleared, but pendingConfig is kept. Both of the
     * coroutine objects that follow are given fresh Default scopes rather than this.scope, and the
     * CameraSessionCoroutine for the monitor is created only when fullShutdown is false.
     */
    public final void shutdown(boolean fullShutdown) {
        StreamConnection session = this.session;
        MixedHelper handler = session.handler;
        synchronized (session.lock) {
            ConnectionState state = session.state;
            ConnectionState ended = ConnectionState.ENDED;
            if (state != ended && state != ConnectionState.LOST) {
                long now = ((Number) session.clock.invoke()).longValue();
                if (session.state != ConnectionState.DENIED) {
                    AudioChannel.sendPacket(session.transport, SingletonScope.INSTANCE, true, now, null, 0, 40);
                }
                session.setState(ended);
            }
        }
        handler.drainTasks();
        synchronized (this.lock) {
            Job job = retryJob;
            if (job != null) {
                job.cancel(null);
            }
            ServiceHolder holder = worker;
            if (holder != null) {
                holder.close();
            }
            worker = null;
        }
        if (!fullShutdown) {
            AudioReceiver monitor = this.networkMonitor;
            dw2.z(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new CameraSessionCoroutine(monitor, null, (byte) 3), 3);
        }
        dw2.z(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new SuspendingInputHandler(this, null, (byte) 2), 3);
    }

    // The set's side a MIDI controller drives (MidiControllers.controllerState): its levels, its
    // decks, the library, and setVolume for a control's value.
    @Override
    public StateFlow getSnapshotSlot() {
        return peersState;
    }

    @Override
    public StateFlow getDeckMap() {
        return linksState;
    }

    @Override
    public LibraryCache getTrackSet() {
        return dataStore;
    }

    @Override
    public void setParameter(int control, float value, boolean immediate, Long time) {
        // MIDI values go through setVolume, so they are subject to the same state, finiteness and
        // channel checks as any other level.
        setVolume(control, value, immediate, time);
    }
}
