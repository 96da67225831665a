/*
 * Builds one set's hosting side and can move hosting to a connected guest. The constructor wires a
 * LinkManager group (restoring keys, levels, tracks and invites when a Config2 is given), a
 * DeckController audio engine, automix, stream sync, four transports and a cast session, and
 * starts their loops on coroutine scopes or threads. A handover goes from startHandover to
 * runHandover on scope: deck offers go to the guest until it acknowledges the newest revision and
 * the engine can be frozen while idle, then the exported set is compressed and sent, and once the
 * guest answers with its address every other peer gets a move invite. handoverReply, abortHandover
 * and failHandover share pendingHandover under handoverLock, so at most one handover is pending.
 * The top-level extensions are the periodic loops of the group and of stream sync.
 */
package unnamed

import android.content.Context
import com.brariria.app.audio.NativeEngine
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Deflater
import kotlin.concurrent.thread
import kotlin.text.Charsets
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AuthBridge as MixSettings
import unnamed.AutomixManager as AutomixController
import unnamed.DeadLoop as DeckPlanner
import unnamed.HandoverDeck as DeckState
import unnamed.PlaybackEngine as CastController
import unnamed.StatsReporter as CastSession
import unnamed.ThrottledSync as StreamSync
import unnamed.WifiAwareTransport as AwareTransport

class SetHandoverController(
  context: Context,
  val profileStore: LibraryCache,
  restored: Config2?,
  callbacks: HandoverCallbacks,
) : ControllerState {
  /**
   * canHandOver is false for every peer while this is null, so no handover can start until it is
   * set; runHandover calls it last with the invite keyed for id 0.
   */
  @Volatile var handoverListener: StateContinuation? = null

  /**
   * The one handover in progress; read and replaced only under handoverLock, and set back to null
   * by abortHandover and failHandover.
   */
  var pendingHandover: PendingHandover? = null

  /**
   * SupervisorJob keeps one failed loop from cancelling its siblings; LinkManager.close cancels
   * the whole scope.
   */
  val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  val _devices = MutableStateFlow<List<DiscoveredDevice>>(emptyList())
  val devices: StateFlow<List<DiscoveredDevice>> = _devices.asStateFlow()

  val _links = MutableStateFlow<List<NearbyHost>>(emptyList())
  val links: StateFlow<List<NearbyHost>> = _links.asStateFlow()

  val _settings = MutableStateFlow<Map<Int, Float>>(emptyMap())
  val settings: StateFlow<Map<Int, Float>> = _settings.asStateFlow()

  val _groupStatus = MutableStateFlow<String?>(null)
  val groupStatus: StateFlow<String?> = _groupStatus.asStateFlow()

  /** The host's LAN address as the LAN transport reports it (null until it listens); the header's invite is made again when it changes. */
  @JvmField val hostAddress = MutableStateFlow<String?>(null)

  /**
   * Filled by the group's peer listener set in init; stateSlot is its read-only view and drives
   * the streaming flag fed to stream sync.
   */
  val _sessions = MutableStateFlow<List<PeerInfo>>(emptyList())
  @JvmField val stateSlot: StateFlow<List<PeerInfo>> = _sessions.asStateFlow()

  val _selectedIndex = MutableStateFlow(0)
  val selectedIndex: StateFlow<Int> = _selectedIndex.asStateFlow()

  val _abandonedGuest = MutableStateFlow<Int?>(null)

  /** The last four guests let in, newest first, and how many were let in (CommandTask 21). */
  @JvmField val handoverStateFlow = MutableStateFlow<List<PeerInfo>>(emptyList())
  @JvmField val trackSync = MutableStateFlow(0)

  /** Device identity — stable local name. */
  val deviceId: String = NetworkNames.localName(context)

  val group: LinkManager
  val seen: ConcurrentHashMap.KeySetView<String, Boolean>
  /**
   * The group itself; every transport reports its packets and link changes to it.
   */
  val transportEvents: PacketListener
  val localIdText: String
  /**
   * Set to true at once only for a fresh set, because a restored set skips Wi-Fi Aware in the
   * start loop.
   */
  val awareStarted: AtomicBoolean

  /**
   * Assigned only after the engine is fully wired in init; runHandover returns early if it is
   * still null.
   */
  @Volatile @JvmField var audioEngine: DeckController? = null
  /** The set's own output, faded out once this phone hears the set's new host (AudioFadeJob). */
  val chipController: DeckController? get() = audioEngine
  internal val automix: AutomixController
  val mixSettings: MixSettings
  @Volatile var streamSync: StreamSync? = null
  val awareTransport: AwareTransport
  val transports: List<PendingItem>
  val castController: CastController
  @Volatile var castSession: CastSession? = null

  /**
   * Assigned last in init, after the listeners and loops that read them have been set up.
   */
  val _handoverState: MutableStateFlow<MeshState?>
  val handoverState: StateFlow<MeshState?>
  /**
   * Guards pendingHandover and the sent and acked revisions of the pending handover.
   */
  val handoverLock: Any

  /**
   * Order matters: the group is built first because the engine, automix, stream sync, transports
   * and cast session all take it.
   */
  init {
    // Each peer list the group publishes replaces _sessions whole.
    val storeListener: (List<PeerInfo>) -> Unit = { peers -> _sessions.value = peers }
    // A restored secret and session id keep the group's identity across the restore.
    val secretKey = restored?.secret
    val groupId = restored?.sessionId
    val randomBytes: (Int) -> ByteArray = CryptoHelper::randomBytes
    val newGroup = LinkManager()
    newGroup.listener = storeListener
    // The level store's snapshot goes to this controller (SecureTokenCodec.publish): its deck and _settings.
    val params = SecureTokenCodec(23.toByte())
    params.payload = this
    newGroup.detector = params
    newGroup.paramsListener = { levels: HashMap<Int, Float> -> params.publish(levels) }
    newGroup.clock = DefaultProvider(4) as Function0<Long>
    newGroup.randomBytes = randomBytes
    newGroup.groupId = if (groupId != null) {
      val copy = groupId.copyOf()
      // A restored id that is not exactly 8 bytes makes require throw and the controller is not
      // built.
      require(copy.size == 8)
      copy
    } else {
      randomBytes(8)
    }
    // The 32-byte public key is derived from the restored secret; the secret is copied so the pair
    // does not share the restored array.
    newGroup.keyPair = if (secretKey != null) {
      val publicKey = ByteArray(32)
      CryptoHelper.publicFromSecret(secretKey, publicKey)
      KeyPairBytes(secretKey.copyOf(), publicKey)
    } else {
      CryptoHelper.generateKeyPair()
    }
    newGroup.lock = Any()
    newGroup.invites = ArrayList()
    newGroup.peers = LinkedHashMap<Int, Any>()
    newGroup.activeChannels = arrayOfNulls(Deck.entries.size)
    newGroup.seenKeys = LinkedHashSet<String>()
    newGroup.queue = MixedHelper(4)
    newGroup.store = SecureTokenCodec(true)
    newGroup.configs = EnumMap<Deck, Any>(Deck::class.java)
    newGroup.pendingConfigs = EnumMap<Deck, Any>(Deck::class.java)
    newGroup.presets = EnumMap<Deck, Any>(Deck::class.java)
    // This is -2^62, half of Long.MIN_VALUE, so subtracting it from a non-negative clock reading
    // does not overflow.
    newGroup.startedAt = -4611686018427387904L
    newGroup.connectBudget = 20
    newGroup.lastSync = -4611686018427387904L
    newGroup.sharedSamples = HashMap<Int, Any>()
    newGroup.sharing = true
    // All four kinds to begin with; the device's own flags replace this further down in init.
    newGroup.maskBits = ConnectionType.mask(
      listOf(ConnectionType.WIFI_AWARE, ConnectionType.LAN, ConnectionType.BLUETOOTH, ConnectionType.USB)
    )
    newGroup.lastTime = -4611686018427387904L
    newGroup.lastCleanup = -4611686018427387904L
    val channelCount = AudioChannel2.entries.size
    // One row of 512 ack slots for each AudioChannel2 entry.
    newGroup.blockGrid = Array(channelCount) { arrayOfNulls<AckEntry>(512) }
    newGroup.lastUpdate = -4611686018427387904L
    group = newGroup

    seen = ConcurrentHashMap.newKeySet()
    transportEvents = group
    localIdText = NetworkNames.idName(group.groupId)
    awareStarted = AtomicBoolean(false)

    // Restored values are applied under group.lock, and the work that publishes them is queued
    // there and run by drain only after the lock is released.
    if (restored != null) {
      val params = restored.settings
      val cueData = restored.tracks
      val events = group.queue
      synchronized(group.lock) {
        // TreeMap applies keys in ascending order; a value is kept only if it is finite and its
        // key already exists in the store, so NaN, infinities and unknown keys are dropped.
        for ((key, value) in TreeMap(params)) {
          if (value.isFinite()) {
            if ((group.store.payload as HashMap<Int, Float>)[key] != null) {
              (group.store.payload as HashMap<Int, Float>)[key] = value
            }
          }
        }
        // Only player decks are restored. A wave longer than 96 bytes is also shared with a 16-bit
        // big-endian id in front: serial 0x12345 gives trackId 0x2345, bytes 0x23, 0x45.
        for ((deck, track) in cueData) {
          if (deck.isPlayer()) {
            group.configs[deck] = track
            if (track.wave.size > 96) {
              // Blob slots for decks start at 10.
              val slot = Deck.entries.indexOf(deck) + 10
              val trackId = track.serial and 0xffff
              group.putSharedSample(slot, byteArrayOf((trackId shr 8).toByte(), trackId.toByte()) + track.wave)
            }
          }
        }
        val snapshot = group.store.snapshot()
        group.queue.enqueue { group.publishParams(snapshot) }
      }
      events.drain()

      val tokens = restored.blobs
      val tokenEvents = group.queue
      synchronized(group.lock) {
        val now = group.clock()
        // Only 16-byte tokens are kept; a duplicate of one already present is skipped, and each
        // new one gets the current time and no claimer.
        for (token in tokens) {
          if (token.size == 16) {
            if (group.invites.any { it.bytes.contentEquals(token) }) continue
            group.invites.add(InviteToken(token.copyOf(), now, null))
          }
        }
        group.updateSharing(now)
      }
      tokenEvents.drain()
    }
    // Seeds the public levels from the group, restored or default.
    _settings.value = group.getLevels()

    // Handed to callbacks.attach before automix exists; it is completed once automix is built
    // below.
    val automixReady = CompletableDeferred<AutomixController>()
    // Without a Config2 there is no engine snapshot, and the engine starts out initialized.
    val snapshot: EngineSnapshot? = if (restored != null) {
      restored.restoreEngine { handle -> callbacks.attach(handle, restored, this, automixReady) }
    } else {
      null
    }

    val appContext = context.applicationContext
    val engine = DeckController()
    engine.mixer = group
    engine.fileStore = profileStore
    engine.scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    engine.engineHandle = NativeEngine.create()
    val outputs = NativeEngine.outputs(engine.engineHandle)
    engine.sessionHandle = outputs
    if (snapshot != null) {
      // Keep the restored engine silent until the take-over finishes.
      NativeEngine.hold(outputs)
      NativeEngine.setGain(outputs, 0.0f, 0.0)
    }
    val output = AudioOutputRouter(appContext, outputs, true, snapshot?.output, {})
    engine.eventSink = output
    val clockSync = ClockSync()
    // Long.MIN_VALUE marks that no sample has been seen yet.
    clockSync.lastSampleAt = Long.MIN_VALUE
    engine.monitor = clockSync
    engine.stateFlow = MutableStateFlow(emptyMap())
    engine.stateEvents = engine.stateFlow.asStateFlow()
    engine.loadStatus = MutableStateFlow(emptyMap())
    engine.loadEvents = engine.loadStatus.asStateFlow()
    engine.controllerCheck = { false }
    engine.metadataFlow = MutableStateFlow(emptyMap())
    engine.metadataEvents = engine.metadataFlow.asStateFlow()
    engine.deckEvents = output.status
    engine.registry = Any()
    engine.lock = Any()
    engine.loadJobs = HashMap()
    engine.trackInfos = HashMap()
    engine.pitches = HashMap()
    engine.loadedAt = HashMap()
    engine.loadedTracks = HashMap()
    // One flag word per deck, every bit set.
    engine.effectFlagsA = IntArray(DeckController.decks.size) { 255 }
    engine.effectFlagsB = IntArray(DeckController.decks.size) { 255 }
    engine.loadTokens = HashMap()
    val heldDecks = HashSet<Deck>()
    engine.heldDecks = heldDecks
    engine.rampSteps = HashMap()
    engine.pendingLoads = HashMap()
    engine.initialized = snapshot == null
    val engineSettings = engine.mixer.getLevels()
    synchronized(engine.lock) {
      engine.applyLevels(engineSettings)
    }
    if (snapshot != null) {
      // Each saved deck's native handle is loaded on its index; a handle it replaces in
      // loadedTracks is released so it is not leaked.
      synchronized(engine.lock) {
        engine.restoredState = snapshot.state
        heldDecks.addAll(snapshot.heldDecks)
        // Microseconds from the monotonic clock, shared by all restored decks.
        val loadedAt = System.nanoTime() / 1000L
        for ((deck, saved) in snapshot.decks) {
          NativeEngine.load(engine.engineHandle, deck.index, saved.handle)
          val previous = engine.loadedTracks.put(deck, Pair(saved.url, saved.handle))
          if (previous != null) {
            NativeEngine.release(previous.second)
          }
          engine.trackInfos[deck] = saved.track
          engine.pitches[deck] = saved.pitch
          engine.loadedAt[deck] = loadedAt
          engine.loadTokens[deck] = saved.version
          engine.rampSteps[deck] = IntArray(8)
        }
        // Only decks that saved a bridge appear in the bridges map.
        engine.bridges.value = snapshot.decks
          .mapNotNull { (deck, saved) -> saved.bridge?.let { Pair(deck, it) } }
          .toMap()
      }
      // finishTakeOver runs on its own thread so the constructor does not wait on it.
      thread(name = "tessera-take-over") { engine.finishTakeOver(snapshot) }
    }
    engine.scope.launch { engine.watchOutputs() }
    engine.scope.launch { engine.restoreLevels(snapshot) }
    engine.scope.launch { syncDecks(engine) }
    thread(name = "tessera-stream") { engine.runStream() }
    engine.syncOffset = -1
    engine.deckStatusBuffer = DoubleArray(18)
    engine.controllerCheck = ::controllerInSet
    audioEngine = engine

    // AutomixManager's constructor makes its locks, buffers and state; the planner's slots load a
    // track map into the engine (LambdaDispatcher kind 3) or clear it.
    val newAutomix = AutomixController(
      scope, profileStore, engine, group, NativeEngine.automixCreate(), EventSink { Unit }, MutableStateFlow(null),
    )
    val loader = LambdaDispatcher(3)
    loader.state = newAutomix
    newAutomix.effectSlots = DeckPlanner(loader, { slot: Int -> NativeEngine.automixClearMap(newAutomix.engineHandle, slot) })
    automixReady.complete(newAutomix)
    automix = newAutomix

    val newMixSettings = MixSettings()
    newMixSettings.session = profileStore
    newMixSettings.repository = engine
    newMixSettings.store = automix
    newMixSettings.loadingState = MutableStateFlow(true)
    newMixSettings.logoutState = MutableStateFlow(true)
    newMixSettings.uiState = MutableStateFlow(0)
    mixSettings = newMixSettings

    // True while any session can take over hosting; StreamSync.watchPeers reads it and clears its
    // sent payloads when it turns false.
    val streaming = MutableStateFlow(false)
    scope.launch {
      stateSlot.collect { list -> streaming.value = list.any { canHandOver(it) } }
    }
    val newStreamSync = StreamSync()
    newStreamSync.library = profileStore
    newStreamSync.deckController = engine
    newStreamSync.cache = group
    newStreamSync.automix = automix
    newStreamSync.primarySink = streaming
    val noLinks = emptyMap<Deck, Any>()
    newStreamSync.secondarySink = MutableStateFlow(noLinks)
    newStreamSync.activeEntries = noLinks
    newStreamSync.lastPayloads = HashMap<Int, ByteArray>()
    newStreamSync.lastSentTimes = HashMap<Int, Long>()
    scope.launch { newStreamSync.watchPeers() }
    scope.launch { newStreamSync.watchDecks() }
    scope.launch { newStreamSync.watchLevels() }
    scope.launch { newStreamSync.watchSettings() }
    scope.launch { newStreamSync.watchAutomix() }
    streamSync = newStreamSync

    val transportContext = context.applicationContext
    // copyOf(32) pads with zeros or cuts so the key is exactly 32 bytes.
    val publicKey = group.keyPair.publicKey.copyOf(32)
    // The device's supported transports plus LAN and USB, cut to the low 8 bits before resharing.
    val flags = NetworkNames.transportFlags(transportContext) or
      ConnectionType.mask(listOf(ConnectionType.LAN, ConnectionType.USB))
    val maskEvents = group.queue
    synchronized(group.lock) {
      group.maskBits = flags and 0xff
      group.updateSharing(group.clock())
    }
    maskEvents.drain()
    val localGroupId = group.groupId
    // Each digest byte becomes two hex digits, and take(32) keeps the first 16 bytes, so the name
    // is "tessera-" plus 32 hex characters.
    val awareName = "tessera-" +
      CryptoHelper.digest(localGroupId, publicKey).joinToString("") { "%02x".format(it) }.take(32)
    awareTransport = AwareTransport(
      transportContext, transportEvents, localGroupId, awareName, true, group::isValidAwareProof, ByteArray(0)
    )
    val lan = NsdDiscovery(
      transportContext, transportEvents, localIdText, true,
      null, { address: String? -> group.hostHint = address; hostAddress.value = address }, 0,
    )
    val bluetooth = GattManager(transportContext, transportEvents, group.groupId, true)
    val usb = UsbTransport(ConnectionType.USB)
    usb.callback = transportEvents
    // The USB transport stops itself when its hook fires.
    usb.hook = { usb.stop() }
    transports = listOf(awareTransport, lan, bluetooth, usb)
    for (transport in transports) {
      // A restored set brings up Wi-Fi Aware later, once the take-over has settled.
      if (transport === awareTransport && restored != null) continue
      transport.start()
    }
    if (restored == null) {
      awareStarted.set(true)
    }
    scope.launch { group.runMaintenance() }

    val deviceName = deviceId
    // The session is built before the controller, so its engine provider reads this variable and
    // gives null until it is assigned below.
    var routedController: CastController? = null
    val session = CastSession()
    session.scope = scope
    session.logger = group
    session.tag = deviceName
    session.connection = engine.eventSink
    // Commands for this device (id 0) go to its own sync engine.
    session.engineProvider = { routedController }
    session.context = Dispatchers.Default.limitedParallelism(1)
    session.groups = HashMap<Any, Any>()
    session.latencyNanos = Long.MIN_VALUE
    // The counter starts from the low 20 bits of the monotonic clock.
    session.count = (System.nanoTime() and 0xfffffL).toInt()
    session.recent = LinkedHashMap<Any, Any>()
    // What this device's sync engine reports goes to the set's sync as from id 0 (LambdaDispatcher
    // kind 5); the host's clock is this device's own.
    val reporter = LambdaDispatcher(5)
    reporter.state = session
    val controller = CastController(
      transportContext, scope, engine.eventSink,
      reporter,
      { time: Long -> time },
    )
    routedController = controller
    castController = controller
    castSession = session
    // The other phones' commands reach the set's sync as from their ids, but for a handover's answers.
    group.commandListener = { id: Int, code: Int, count: Int, text: String ->
      if (!handoverReply(id, code, count, text)) session.receive(id, code, text)
    }
    scope.launch { session.advertise(deviceName) }
    scope.launch { group.watchInvites() }
    scope.launch { group.watchPeers() }

    // Built after the transports have started.
    _handoverState = MutableStateFlow(null)
    handoverState = _handoverState.asStateFlow()
    handoverLock = Any()
  }

  /** Tells the set how the handover stands (message 20); no status once nothing is moving. */
  private fun LinkManager.announceHandoverState() {
    // A null state shares an empty SharedHandover, which clears the status the peers show.
    val state = _handoverState.value
    val shared = SharedHandover()
    if (state != null) {
      val status = HandoverStatus()
      status.to = state.peerId
      status.name = state.peerName
      status.phase = state.phase
      status.progress = state.progress
      status.message = state.message
      shared.status = status
    }
    shareSample(20, WireFormat.encode(SharedHandoverSerializer.INSTANCE, shared))
  }

  /** Ends what the group was reached through: the transports stop, and the set's loops with them. */
  private fun LinkManager.close() {
    for (transport in transports) {
      transport.stop()
    }
    scope.cancel()
  }

  /**
   * True when any peer is connected; it becomes the engine's controllerCheck.
   */
  private fun controllerInSet(): Boolean =
    group.getPeers().any { it.state == ConnectionState2.CONNECTED }

  /** True when [peer] is connected over a usable link that can carry the set. */
  fun canHandOver(peer: PeerInfo): Boolean {
    // A peer qualifies only with a listener set and at least one link that is up, of a preferred
    // kind and direct (via is null); a peer seen only through a relay never does.
    if (handoverListener != null && peer.state == ConnectionState2.CONNECTED) {
      for (link in peer.links) {
        if (link.up && link.kind.preferred && link.via == null) {
          return true
        }
      }
    }
    return false
  }

  /**
   * The next peer list from the group replaces _sessions whole, so a peer the group still lists
   * comes back.
   */
  fun removeSession(peerId: Int) {
    _sessions.update { current -> current.filter { it.id != peerId } }
  }

  /**
   * A null pending aborts whatever is current; otherwise only that exact instance is aborted. Once
   * exited is set, the handover has committed and only failHandover can end it.
   */
  fun abortHandover(pending: PendingHandover?, reason: String, notifyPeer: Boolean, showError: Boolean) {
    val current: PendingHandover
    synchronized(handoverLock) {
      current = pendingHandover ?: return
      // Reads as (pending != null && current !== pending) || current.exited.
      if (pending != null && current !== pending || current.exited) {
        return
      }
      pendingHandover = null
    }
    // The job is cancelled outside the lock; when runHandover aborts itself this cancels its own
    // job, and it returns right after.
    current.job?.cancel(null)
    if (notifyPeer) {
      group.sendError(current.peerId, 22, reason)
    }
    _handoverState.value = if (showError) {
      MeshState(current.peerId, current.peerName, reason)
    } else {
      null
    }
    if (showError) {
      scope.launch { group.announceHandoverState() }
    }
  }

  /**
   * The answer of the guest hosting is being handed to: 21 acknowledges an offer's revision, 23 says how
   * far it got (count in percent), 24 brings its address once it hosts, 25 says why it can't. False
   * for any other code.
   */
  fun handoverReply(peerId: Int, code: Int, count: Int, text: String): Boolean {
    // Code 22 and any other code not listed return false, so the cast session gets them.
    if (code != 21 && code !in 23..25) {
      return false
    }
    // An answer from a peer that is not the pending target is swallowed by returning true.
    val pending = synchronized(handoverLock) { pendingHandover?.takeIf { it.peerId == peerId } } ?: return true
    when (code) {
      21 -> {
        // Text that is not a number is ignored; a revision above the last sent one is not
        // recorded.
        val revision = text.toIntOrNull() ?: return true
        synchronized(handoverLock) {
          if (revision <= pending.sentRevision) pending.ackedRevision = revision
        }
      }
      23 -> _handoverState.update {
        // count 40 gives progress 0.4; ignored once the phase has left PREPARING or the state
        // belongs to another peer.
        if (it?.phase == HandoverPhase.PREPARING && it.peerId == peerId) it.copy(progress = count / 100.0f, message = text) else it
      }
      // Completes the deferred runHandover is waiting on, with the guest's address as text.
      24 -> pending.result.complete(text)
      else -> if (pending.exited) {
        failHandover(pending, text)
      } else {
        abortHandover(pending, if (text.length == 0) pending.peerName + " can't take over hosting" else text, false, true)
      }
    }
    return true
  }

  /**
   * Undoes a committed handover: clears it, tells the guest with an empty code 22 error, resumes
   * the engine and, if one was pending, restarts the stopped automix mix.
   */
  fun failHandover(pending: PendingHandover, reason: String) {
    synchronized(handoverLock) {
      if (pendingHandover !== pending) {
        return
      }
      pendingHandover = null
    }
    group.sendError(pending.peerId, 22, "")
    audioEngine?.resume()
    group.handingOver = false
    // Read and cleared under innerLock, so a mix waiting to resume is restarted at most once.
    val (resume, mixName) = synchronized(automix.innerLock) {
      val state = Pair(automix.resumePending, automix.resumeMixName)
      automix.resumePending = false
      automix.resumeMixName = null
      state
    }
    if (resume) {
      automix.startAutomix(mixName, emptyList())
    }
    _handoverState.value = MeshState(
      pending.peerId,
      pending.peerName,
      if (reason.length == 0) "Hosting didn't move" else reason,
    )
    scope.launch { group.announceHandoverState() }
  }

  /**
   * Returns without effect for an unknown or unqualified peer, or while another handover is
   * pending.
   */
  fun startHandover(peerId: Int) {
    val peer = group.getPeers().firstOrNull { it.id == peerId }
    if (peer == null || !canHandOver(peer)) {
      return
    }
    val pending = synchronized(handoverLock) {
      if (pendingHandover != null) {
        return
      }
      val created = PendingHandover()
      created.peerId = peerId
      created.peerName = peer.name
      val handoverId = ByteArray(8)
      CryptoHelper.random.nextBytes(handoverId)
      created.handoverId = handoverId
      // A fresh key pair for each handover; its public key goes into every move invite.
      created.keys = CryptoHelper.generateKeyPair()
      created.ackedRevision = -1
      created.result = CompletableDeferred()
      pendingHandover = created
      created
    }
    // The state is published before the job starts, so the UI shows PREPARING from the start.
    _handoverState.value = MeshState(peerId, peer.name, HandoverPhase.PREPARING, 0.0f, "Getting the tracks ready")
    pending.job = scope.launch { runHandover(pending) }
  }

  /**
   * Makes a new invite under group.lock: prunes observers, adds a random 16-byte token, caps the
   * list, reshares, and packs the group id, public key, token and host hint.
   */
  fun createInvite(): Encoders {
    val events = group.queue
    val invite: Encoders
    synchronized(group.lock) {
      val now = group.clock()
      group.pruneObservers(now)
      val token = InviteToken(group.randomBytes(16), now, null)
      group.invites.add(token)
      // Keep at most 64 tokens, dropping already-claimed ones first.
      while (group.invites.size > 64) {
        val tokens = group.invites
        val oldest = tokens.firstOrNull { it.claimedBy != null } ?: group.invites.first()
        tokens.remove(oldest)
      }
      group.updateSharing(now)
      invite = Encoders(group.groupId, group.keyPair.publicKey.copyOf(32), token.bytes, null, group.hostHint)
    }
    events.drain()
    return invite
  }

  /**
   * Polls every 250 ms until it can freeze the engine, then builds, compresses and sends the set,
   * waits for the guest's address and announces the move. Each exit either returns after abort or
   * fail or reaches DONE.
   */
  suspend fun runHandover(pending: PendingHandover) {
    val engine = audioEngine ?: return
    // The signed-in session: the account's name and email, the token and when it expires.
    val user = profileStore.preferenceStore.loadSession()
    val host = if (user != null) {
      val profile = HostProfile()
      profile.name = user.account.name
      profile.since = user.expiresAt
      profile.login = user.account.email
      profile.token = user.token
      profile
    } else {
      null
    }
    val startedAt = System.nanoTime()
    var sent: List<DeckSummary>? = null
    lateinit var mix: Triple<Boolean, String?, List<String>>
    var exported: Pair<ByteArray, DoubleArray>? = null
    while (true) {
      // 10_000_000_000 ns is 10 s from the start, checked on every tick unless noTimeout is set.
      if (!pending.noTimeout && System.nanoTime() - startedAt > 10_000_000_000L) {
        abortHandover(pending, pending.peerName + " can't take over hosting", true, true)
        return
      }
      val peers = group.getPeers()
      if (peers.none { it.id == pending.peerId && it.state == ConnectionState2.CONNECTED }) {
        abortHandover(pending, pending.peerName + " left the set", false, true)
        return
      }
      val decks = collectDecks(engine)
      // The first tick always sends, because sent is null; after that, an offer goes out only when
      // the list of loaded decks changes.
      if (decks != sent) {
        // The revision is increased under the lock; a late ack for an older offer leaves acked
        // false until the newest one is acknowledged.
        val revision = synchronized(handoverLock) { ++pending.sentRevision }
        val offer = HandoverOffer()
        offer.revision = revision
        offer.handoverId = Codec.b64(pending.handoverId)
        offer.publicKey = Codec.b64(pending.keys.secret)
        offer.host = host
        offer.decks = decks
        group.sendPeerSample(pending.peerId, 21, WireFormat.encode(HandoverOffer.serializer(), offer))
        sent = decks
      }
      val acked = synchronized(handoverLock) { pending.ackedRevision == pending.sentRevision }
      if (acked) {
        val state = automix.selectedTrack.value
        // The set is not frozen while the selected automix track has ended, so the mix can finish
        // first.
        if (state == null || !state.ended) {
          group.handingOver = true
          val frozen = synchronized(engine.lock) {
            // Freezes only an idle engine that is not already suspended, sending command codes to
            // each deck and to each of its 8 slots under the engine lock.
            if (!engine.suspended && engine.isIdle()) {
              engine.suspended = true
              for (deck in DeckController.decks) {
                val index = deck.index
                NativeEngine.command(engine.engineHandle, index, 2, 0, 0.0f)
                for (slot in 0 until 8) {
                  NativeEngine.command(engine.engineHandle, index, 5, slot, 0.0f)
                }
                NativeEngine.command(engine.engineHandle, index, 4, 0, 0.0f)
              }
              true
            } else {
              false
            }
          }
          if (frozen) {
            // A load that slipped in before the freeze changes the deck list; then the engine
            // resumes and the next tick sends a new offer.
            if (collectDecks(engine) == sent) {
              val committed = synchronized(handoverLock) {
                if (pendingHandover !== pending) {
                  false
                } else {
                  pending.exited = true
                  true
                }
              }
              // Not committed means the handover was aborted meanwhile; the freeze is undone and
              // the job ends.
              if (!committed) {
                engine.resume()
                group.handingOver = false
                return
              }
              group.clearObservers()
              // The automix state is captured before automix is stopped, so it can be put in the
              // payload.
              mix = automix.snapshot()
              automix.stopAutomix()
              _handoverState.update { it?.copy(phase = HandoverPhase.MOVING, progress = 1.0f, message = "Moving the music") }
              exported = withContext(Dispatchers.IO) { engine.exportForHandover() }
              break
            }
            engine.resume()
          }
          // Cleared whenever this tick did not commit, so the set runs normally until the next
          // try.
          group.handingOver = false
        }
      }
      if (acked) {
        val state = automix.selectedTrack.value
        val message = if (state != null && state.ended) {
          "Waiting for the mix to finish"
        } else {
          "Waiting for a track to finish loading"
        }
        _handoverState.update {
          if (it?.phase == HandoverPhase.PREPARING) it.copy(progress = 1.0f, message = message) else it
        }
      }
      delay(250L)
    }

    // A null export fails the committed handover, which also resumes the engine.
    val handedOver = exported
    if (handedOver == null) {
      failHandover(pending, "The music couldn't be handed over")
      return
    }
    val snapshotBytes = handedOver.first
    val position = handedOver.second
    // Offline peers get a move invite too; the target is left out.
    val others = group.getPeers().filter {
      it.id != pending.peerId && (it.state == ConnectionState2.CONNECTED || it.state == ConnectionState2.OFFLINE)
    }
    // Id 0 stands for this device.
    val recipients = others.map { it.id } + 0
    // A separate random 16-byte key for each recipient, including this device.
    val peerKeys = recipients.associateWith {
      val key = ByteArray(16)
      CryptoHelper.random.nextBytes(key)
      key
    }
    // The export's doubles are read as start time in microseconds, position in microseconds, then
    // tempo.
    val startedAtUs = position[0].toLong()
    val positionUs = position[1].toLong()
    val tempo = position[2]
    val settingsSnapshot = group.getLevels()
    val deckStates = engine.loadedDecks().map { (deck, saved) ->
      val track = saved.track
      // A bridge whose id does not match the deck's current track serial is left out. Its bytes
      // are the id's high and low bytes, the sample rate byte, then mix and bass.
      val bridge = saved.bridge?.takeIf { it.id == track.serial }
      val bridgeText = if (bridge != null) {
        val bridgeTrack = bridge.id
        Codec.b64(
          byteArrayOf((bridgeTrack shr 8).toByte(), bridgeTrack.toByte(), bridge.sampleRate.toByte()) + bridge.mix + bridge.bass
        )
      } else {
        null
      }
      val deckState = DeckState()
      deckState.deck = deck
      deckState.url = saved.url
      deckState.trackId = track.serial
      deckState.pitch = saved.pitch
      deckState.title = track.title
      deckState.artist = track.artist
      deckState.durationMs = track.durationMs
      deckState.bpm = track.bpm
      deckState.analysis = Codec.b64(track.wave)
      deckState.firstBeatMs = track.firstBeatMs
      deckState.key = track.key
      deckState.version = saved.version
      deckState.bridge = bridgeText
      deckState
    }
    val activeDeck = engine.activeDeck()
    val queue = engine.queue()
    val keyTexts = peerKeys.mapValues { Codec.b64(it.value) }
    val (automixOn, automixName, automixQueue) = mix
    val payload = HandoverPayload()
    payload.startedAt = startedAtUs
    payload.position = positionUs
    payload.tempo = tempo
    payload.settings = settingsSnapshot
    payload.decks = deckStates
    payload.activeDeck = activeDeck
    payload.queue = queue
    payload.peerKeys = keyTexts
    payload.automixOn = automixOn
    payload.automixName = automixName
    payload.automixQueue = automixQueue
    val json = Codec.json.encodeToString(HandoverPayload.serializer(), payload).toByteArray(Charsets.UTF_8)
    val stream = ByteArrayOutputStream()
    // Frame: a 4-byte big-endian JSON length, the UTF-8 JSON, then the raw snapshot bytes to the
    // end.
    DataOutputStream(stream).use { out ->
      out.writeInt(json.size)
      out.write(json)
      out.write(snapshotBytes)
    }
    // Level 1 is the fastest deflate setting; the loop keeps draining in chunks of up to 16384
    // bytes until finished.
    val deflater = Deflater(1)
    deflater.setInput(stream.toByteArray())
    deflater.finish()
    val compressedStream = ByteArrayOutputStream()
    val buffer = ByteArray(16384)
    while (!deflater.finished()) {
      compressedStream.write(buffer, 0, deflater.deflate(buffer))
    }
    deflater.end()
    val compressed = compressedStream.toByteArray()
    // 4194304 bytes is 4 MiB of compressed data.
    if (compressed.size > 4194304) {
      failHandover(pending, "The set is too big to hand over")
      return
    }
    group.sendPeerSample(pending.peerId, 22, compressed)
    // Waits up to 20 s for the guest's code 24 answer; an empty answer means an invite without a
    // host hint.
    val reply = withTimeoutOrNull(20000L) { pending.result.await() }
    if (reply == null) {
      failHandover(pending, pending.peerName + " didn't take over in time")
      return
    }
    val newHostKey = pending.keys.publicKey
    // Each other peer gets its own invite on message 23, keyed by its own random key and naming
    // the new host.
    for (peer in others) {
      val invite = Encoders(
        pending.handoverId, newHostKey, peerKeys.getValue(peer.id), null, if (reply.length == 0) null else reply
      )
      val announcement = HandoverMove()
      announcement.invite = invite.encode()
      announcement.to = pending.peerId
      announcement.name = pending.peerName
      group.sendPeerSample(peer.id, 23, WireFormat.encode(HandoverMove.serializer(), announcement))
    }
    _handoverState.update { it?.copy(phase = HandoverPhase.DONE, message = null) }
    // This device gets an invite too, keyed for id 0, so it can rejoin the set as a guest.
    val listener = handoverListener
    if (listener != null) {
      listener.invoke(
        Encoders(pending.handoverId, newHostKey, peerKeys.getValue(0), null, if (reply.length == 0) null else reply)
      )
    }
  }

  // The set's side a MIDI controller drives (MidiControllers.controllerState): its levels, its
  // decks, the library, and the group's setLevel for a control's value.
  override fun getSnapshotSlot(): StateFlow<*> = settings

  /**
   * Null only while audioEngine is null, which init assigns before it returns.
   */
  override fun getDeckMap(): StateFlow<*>? = audioEngine?.stateEvents

  override fun getTrackSet(): LibraryCache = profileStore

  /**
   * Forwards a control's value to the group's level.
   */
  override fun setParameter(control: Int, value: Float, immediate: Boolean, time: Long?) {
    group.setLevel(control, value, immediate, time)
  }

  /**
   * Cancels any handover job, disconnects every peer, clears observers and closes automix before
   * launching the remaining cleanup.
   */
  fun shutdown() {
    synchronized(handoverLock) {
      pendingHandover?.job?.cancel(null)
    }
    for (peer in group.getPeers()) {
      group.disconnectPeer(peer.id)
    }
    group.clearObservers()
    val mixer = automix
    // Both automix locks, outer first, so no automix work runs while its native handle is
    // destroyed.
    synchronized(mixer.outerLock) {
      synchronized(mixer.innerLock) {
        mixer.job?.cancel(null)
        mixer.job = null
        mixer.closed = true
        mixer.statusState.value = null
        NativeEngine.automixDestroy(mixer.engineHandle)
      }
    }
    CoroutineScope(Dispatchers.Default).launch { CameraSessionCoroutine(this@SetHandoverController, null, 5).invoke(this, null) }
    // Launched on a new scope because close cancels this controller's own scope.
    CoroutineScope(Dispatchers.Default).launch { group.close() }
  }

  companion object {
    /** The decks the engine has a track on, with the url and version each one plays. */
    fun collectDecks(engine: DeckController): List<DeckSummary> {
      val loaded = synchronized(engine.lock) {
        DeckController.decks.mapNotNull { deck ->
          val source = engine.loadedTracks[deck]
          var entry: Triple<Deck, String, Int>? = null
          if (source != null) {
            val url = source.first
            if (url != null && engine.trackInfos[deck] != null) {
              entry = Triple(deck, url, engine.loadTokens[deck] ?: 0)
            }
          }
          entry
        }
      }
      return loaded.map { (deck, url, version) -> DeckSummary(version, deck, url) }
    }
  }
}

/** Once a second: drops expired and used invites (updateSharing prunes) and reshares what changed. */
internal suspend fun LinkManager.watchInvites() {
  // Runs until its scope is cancelled; the queue is drained after the lock is released.
  while (true) {
    delay(1000L)
    val events = queue
    synchronized(lock) { updateSharing(clock()) }
    events.drain()
  }
}

/**
 * Every 500 ms: a connected peer nothing was heard from for 3 s (the guest's own stall limit) goes
 * OFFLINE; receiving from it again makes it CONNECTED (handlePacket). The peer list is handed on
 * again when a link went up or down, which time alone does (a pong within the last second).
 */
internal suspend fun LinkManager.watchPeers() {
  // The link-up flags from the previous pass, by peer id, compared each pass to notice a change.
  var linksUp = emptyMap<Int, List<Boolean>>()
  while (true) {
    delay(500L)
    val events = queue
    synchronized(lock) {
      val now = clock()
      val up = HashMap<Int, List<Boolean>>()
      for (peer in peers.values) {
        peer as Peer
        // 3_000_000 is the 3 s limit in the clock's microsecond units; the OFFLINE time is
        // recorded in lastSeen.
        if (peer.layout == ConnectionState2.CONNECTED && now - peer.header.lastTimeMarker > 3_000_000L) {
          peer.layout = ConnectionState2.OFFLINE
          peer.lastSeen = now
          scheduleUpdate()
        }
        up[peer.header.config.id] = peer.header.peerStatuses(now).map { (it as LinkInfo).up }
      }
      if (up != linksUp) {
        linksUp = up
        scheduleUpdate()
      }
    }
    events.drain()
  }
}

/**
 * The set's periodic work, which nothing else runs: level resync to connected peers (syncLevels
 * keeps its own 100 ms pace) and the audio block batches, every 10 ms until the scope ends.
 */
internal suspend fun LinkManager.runMaintenance() {
  // Work is queued under the lock and drained after it; the 10 ms wait comes after each pass.
  while (true) {
    val events = queue
    synchronized(lock) {
      val now = clock()
      syncLevels(now)
      flushBatchesLocked(now)
      // Each peer's secure channel: pings, resends of what wasn't acked, silent endpoints dropped.
      for (peer in peers.values) {
        // Only peers in ACTIVE_STATES get maintenance; others are left as they are.
        if (LinkManager.ACTIVE_STATES.contains((peer as Peer).layout)) peer.header.maintain(now)
      }
    }
    events.drain()
    delay(10L)
  }
}

/** While no peer can take the stream over, forgets what was sent, so one that can gets it all again. */
internal suspend fun StreamSync.watchPeers() {
  (primarySink as StateFlow<Boolean>).collect { streaming ->
    if (!streaming) synchronized(lastPayloads) { lastPayloads.clear() }
  }
}

/** Puts each deck's new track on the group, which sends it to the peers. */
internal suspend fun StreamSync.watchDecks() {
  // Remembers the last track put on the group for each deck, so a repeated view does not resend;
  // the first emission sends every player deck.
  val sent = HashMap<Deck, DeckTrack>()
  deckController.stateEvents.collect { views ->
    for ((deck, view) in views) {
      if (deck.isPlayer() && sent[deck] != view.track) {
        sent[deck] = view.track
        cache.setDeckTrack(deck, view.track)
      }
    }
  }
}

/** Shares each deck's stem bridge on slot 6 + the deck's index: 16-bit track id, kind, then the two halves. */
internal suspend fun StreamSync.watchLevels() {
  // Each bridge goes to sendIfChanged on slot 6 plus the deck index: deck index 2 uses slot 8, and
  // id 0x1A2B is sent as 0x1A, 0x2B.
  deckController.bridges.collect { bridges ->
    for ((deck, bridge) in bridges) {
      val id = bridge.id
      sendIfChanged(6 + deck.index, byteArrayOf((id shr 8).toByte(), id.toByte(), bridge.sampleRate.toByte()) + bridge.mix + bridge.bass)
    }
  }
}

/** Shares the library sign-in on slot 1: "in" with the account, else "out". */
internal suspend fun StreamSync.watchSettings() {
  // Only the signed-in account goes out; the three lists are sent empty.
  library.authFlow.collect { auth ->
    val signIn = if (auth is SignedIn) "in" else "out"
    val shared = SharedLibrary(signIn, (auth as? SignedIn)?.account, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null)
    sendIfChanged(1, WireFormat.encode(SharedLibrarySerializer.INSTANCE, shared))
  }
}

/** Keeps the tracks automix has used among the ids the stream holds on to (activeEntries, secondarySink). */
internal suspend fun StreamSync.watchAutomix() {
  // On each change of the selected track, the automix queue ids are read again from its snapshot
  // and mapped to true.
  automix.selectedTrack.collect {
    val entries = automix.snapshot().third.associateWith { true }
    activeEntries = entries
    secondarySink.value = entries
  }
}
