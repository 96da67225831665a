/*
 * Static hub for MIDI controllers. openDevice asks the MidiManager to open only those devices
 * whose name matches an alias of a known controller. updateDeviceState sends a newly opened port
 * its starting messages once. applyCommands sends the queued bytes and applies the commands a
 * controller produced to the shared ControllerState. Coroutines and MIDI callbacks run on one
 * "controllers" handler thread. connectedDevices and openedDevices record which devices are open
 * or being opened, and refreshDevices publishes the connected devices' info through devicesFlow.
 */
package unnamed;
import kotlin.Result;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;

import android.content.Context;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.media.midi.MidiReceiver;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Opens MIDI controllers, sends messages to them and applies the commands they produce.
 */
public abstract class MidiControllers {

    public static Context appContext;

    public static final Handler handler;
    /**
     * A SupervisorJob lets one failing command job fail without cancelling the other jobs launched
     * in this scope.
     */
    public static final CoroutineScope scope;

    /**
     * Holds the MidiDeviceInfo of each connected port, as last published by refreshDevices.
     */
    public static final MutableStateFlow devicesFlow;

    public static final StateFlow deviceNames;

    /**
     * Built on first use; each CueSource in the list is matched against device names through its
     * aliases.
     */
    public static final Lazy deviceFilter;

    public static ControllerState controllerState;

    /**
     * Keyed by MIDI device id, as openDevice checks.
     */
    public static final HashMap connectedDevices;

    /**
     * Device ids for which opening has been requested; an id is added before the open completes.
     */
    public static final HashSet openedDevices;

    public static Object stateLock;

    public static FlowSource flowSource;

    public static boolean initialized;

    static {
        HandlerThread handlerThread = new HandlerThread("controllers");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        CoroutineScope createdScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(HandlerDispatcherKt.from(handler, null)));
        scope = createdScope;

        MutableStateFlow devices = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        devicesFlow = devices;
        deviceNames = FlowKt.asStateFlow(devices);
        LocalProvider provider = new LocalProvider((byte) 22);
        deviceFilter = LazyKt.lazy(provider);
        connectedDevices = new HashMap();
        openedDevices = new HashSet();
    }

    /**
     * Sends the starting state to a controller once after it has been opened.
     */
    public static void updateDeviceState(final MidiPortState n) {
        ControllerState controllerState = MidiControllers.controllerState;
        // The opened flag makes this run at most once per port. Without a controller state nothing
        // is sent and the flag stays clear, so a later call can still send.
        if (controllerState == null || n.opened) {
            return;
        }

        // The flag is set before any message is sent.
        n.opened = true;
        final CueLoopState connection = n.connection;

        final Map deckStates = (Map) controllerState.getSnapshotSlot().getValue();

        // Times in this connection are in microseconds, so the first flush is due 500,000 µs (half
        // a second) from now.
        long now = System.nanoTime() / 1000L;

        CueSource config = connection.config;

        Map map = deckStates;
        map.getClass();
        connection.lastSent.clear();
        HashMap seenValues = connection.seenValues;
        seenValues.clear();
        connection.lastTime = now;
        connection.lastFlushTime = now + 500000L;
        // The connection starts from the current snapshot values, so it can compare later values
        // against them.
        connection.floatValues.putAll(map);

        for (Deck deck : (List<Deck>) CueLoopState.DECKS) {
            String packKey = connection.getCueLabel(deck);
            // Decks with no cue label get no entry in deckNames.
            if (packKey == null) { continue; }
            connection.deckNames.put(deck, packKey);
        }

        ArrayList storedMessages = config.messages;
        // The configured messages are copied, so the arrays sent here are not the ones stored in
        // the config.
        ArrayList copiedMessages = new ArrayList(CollectionsKt.collectionSizeOrDefault(storedMessages, 10));
        int i = 0;

        for (int size = storedMessages.size(); i < size; ++i) {
            byte[] message = (byte[]) storedMessages.get(i);
            copiedMessages.add(Arrays.copyOf(message, message.length));
        }

        List midiMessages = CollectionUtils.plus(copiedMessages, connection.buildMidiMessages());

        ArrayList controlRefs = config.controlRefs;
        ArrayList resetMessages = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(controlRefs, 10));

        for (int j = 0; j < controlRefs.size(); ++j) {
            ControlRef ref = (ControlRef) controlRefs.get(j);
            int channel = ref.channel;
            int number = ref.number;

            // Each reset message is three bytes: the channel, the number and 0. For example,
            // channel 176 and number 7 give {(byte) 176, 7, 0}, where (byte) 176 is -80.
            // seenValues records 0 for the same key.
            byte[] resetMessage = new byte[]{(byte) channel, (byte) number, 0};

            seenValues.put(CueLoopState.packKey(channel, number), 0);
            resetMessages.add(resetMessage);
        }

        // Sending order: the configured messages first, then those built by the connection, then
        // the resets.
        ArrayList messages = CollectionUtils.plus(midiMessages, resetMessages);

        sendMessages(n, messages);
    }

    /**
     * Sends the queued messages and applies each controller command.
     */
    public static void applyCommands(final MidiPortState n, MixedHelper commands) {

        // The queued bytes are sent even when there is no controller state; only applying the
        // commands needs one.
        sendMessages(n, (ArrayList) commands.store);

        ControllerState controllerState = MidiControllers.controllerState;
        if (controllerState == null) { return; }

        List value = (ArrayList) commands.holder;

        Iterator commandIterator = value.iterator();
        while (commandIterator.hasNext()) {
            MidiCommand command = (MidiCommand) commandIterator.next();

            if (command instanceof ParameterCommand) {
                ParameterCommand update = (ParameterCommand) command;
                controllerState.setParameter(update.control, update.value, update.immediate, update.time);
            } else if (command instanceof PlaybackCommand) {

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandJob((PlaybackCommand) command, controllerState, null, (byte) 14));
            } else if (command instanceof SelectCommand) {

                LogSink cueSelector = LogSink.INSTANCE;
                // A forced select clears the selection by writing null.
                boolean skipSort = ((SelectCommand) command).force;

                LibraryCache trackSet = controllerState.getTrackSet();
                trackSet.getClass();
                List trackList = (List) trackSet.setsFlow.getValue();

                MutableStateFlow selectedKey = LogSink.SEARCH_TEXT;
                Object currentValue;
                String nextId;

                // Compare-and-set loop: if another thread changes the selected id between the read
                // and the write, the next id is worked out again from the new value.
                do {
                    currentValue = selectedKey.getValue();
                    String currentId = (String) currentValue;
                    if (skipSort) {
                        nextId = null;
                    } else {
                        if (trackList.isEmpty()) {
                            nextId = null;
                        } else {
                            Iterator summaries = trackList.iterator();

                            int currentIndex = 0;
                            while (true) {
                                if (summaries.hasNext()) {
                                    Object summary = summaries.next();
                                    if (Objects2.equal(((SetSummary) summary).id, currentId)) {
                                        break;
                                    }
                                    ++currentIndex;
                                } else {
                                    // An id that is not in the list gives index -1, so the next
                                    // index is 0 and the first set gets selected. The last set
                                    // selects null. With [a, b, c], b moves to c, c moves to null,
                                    // and x moves to a.
                                    currentIndex = -1;
                                    break;
                                }
                            }

                            int nextIndex = currentIndex + 1;
                            if (nextIndex < trackList.size()) {
                                nextId = ((SetSummary) trackList.get(nextIndex)).id;
                            } else {
                                nextId = null;
                            }
                        }
                    }
                } while (!selectedKey.compareAndSet(currentValue, nextId));

                LogSink.SELECTED_ID.setValue(null);
            } else if (command instanceof CueCommand) {

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CueJob(controllerState, (CueCommand) command, n, null, (byte) 11));
            } else {
                // Any other command type calls Logger2.fail and returns, which also skips every
                // command still in the list.
                if (!(command instanceof RampCommand)) {
                    Logger2.fail();
                    return;
                }

                RampCommand ramp = (RampCommand) command;
                Deck deck = ramp.deck;
                float beats = ramp.amount;

                Map  deckMap = (Map) controllerState.getDeckMap().getValue();
                DeckView deckView = (DeckView) deckMap.get(deck);
                if (deckView != null) {
                    DeckTrack track = deckView.track;
                    Float bpm = track.bpm;
                    int durationMs = track.durationMs;

                    if (bpm != null) {
                        float bpmValue = (float) bpm;

                        DeckPlayhead playhead = deckView.playhead;
                        if (playhead != null) {
                            // A playhead whose serial differs from the track's belongs to another
                            // track and is ignored.
                            if (playhead.serial != track.serial) {
                                playhead = null;
                            }

                            // A positive bpm and a positive duration are required; they are
                            // divided by below.
                            if (playhead != null && !(bpmValue <= 0.0F) && durationMs > 0) {
                                Map values = (Map) controllerState.getSnapshotSlot().getValue();

                                // Missing values for these two deck controls count as 0 when
                                // computing the range.
                                Float rampLow = (Float) values.get(ChannelKeys.toControlKey(deck, 88));
                                double lowBound = rampLow != null ? rampLow.floatValue() : 0.0F;

                                Float rampHigh = (Float) values.get(ChannelKeys.toControlKey(deck, 89));
                                double highBound = rampHigh != null ? rampHigh.floatValue() : 0.0F;

                                Pair range = FlowOps.rangeFor(lowBound, highBound, bpm, track.durationMs);

                                double currentPos = playhead.positionAt(System.nanoTime() / 1000L);

                                // Without a range the current position is used as it is; with one,
                                // it is clamped into the range first.
                                double desiredPos = range == null
                                        ? currentPos
                                        : FlowOps.clampToRange(currentPos, ((Number) range.getFirst()).doubleValue(), ((Number) range.getSecond()).doubleValue());
                                // beats × 60000 / bpm is the length of those beats in
                                // milliseconds; for example, 4 beats at 120 bpm add 2000 ms.
                                double rampedPos = (double) beats * 60000.0d / (double) bpmValue + desiredPos;
                                // The position is sent as a fraction of the track clamped to 0..1:
                                // 32,000 ms in a 240,000 ms track gives about 0.133.
                                controllerState.setParameter(
                                        ChannelKeys.toControlKey(deck, 7),
                                        (float) MathUtils.clamp(rampedPos / (double) durationMs, 0.0d, 1.0d),
                                        true,
                                        null
                                );
                            }
                        }
                    }
                }
            }
        }
    }

    public static void refreshDevices() {
        Collection collection = connectedDevices.values();
        collection.getClass();
        Iterable iterable = (Iterable) collection;
        // The list is rebuilt from every connected port's device info, so a removed port
        // disappears from devicesFlow on the next refresh.
        ArrayList infos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        Iterator deviceIterator = iterable.iterator();
        while (deviceIterator.hasNext()) {
            Object item = deviceIterator.next();
            MidiPortState n = (MidiPortState) item;
            infos.add(n.inputPortOwner.info);
        }

        List names = CollectionUtils.toList(infos);

        MutableStateFlow devices = MidiControllers.devicesFlow;
        devices.getClass();
        devices.setValue(names);
    }

    public static void openDevice(final MidiManager m, final MidiDeviceInfo info) {
        // A device that is already connected, or whose open is pending, is not opened again.
        if (connectedDevices.containsKey(info.getId())) { return; }

        if (openedDevices.contains(info.getId())) { return; }

        String[] nameParts = new String[2];
        BaseBundle properties = info.getProperties();
        nameParts[0] = properties.getString("product");
        nameParts[1] = properties.getString("name");
        // The matched name is the "product" and "name" properties joined by a space.
        String deviceName = CollectionUtils.joinToString(ArrayUtil.asList(nameParts), " ", null, null, null, 62);

        List filterList = (List) deviceFilter.getValue();

        Iterator filterIterator = filterList.iterator();

        CueSource ctrl;
        // The labelled break ends both loops at the first alias that matches, so filters earlier
        // in the list take precedence.
        search:
        while (true) {
            if (!filterIterator.hasNext()) {
                ctrl = null;
                break;
            } else {
                Object candidate = filterIterator.next();
                CueSource g = (CueSource) candidate;
                g.getClass();
                ArrayList dynamicPortFilter = g.aliases;
                if (!dynamicPortFilter.isEmpty()) {
                    int i = 0;
                    for (int size = dynamicPortFilter.size(); i < size; ++i) {
                        Object next = dynamicPortFilter.get(i);
                        String s = (String) next;
                        if (CharSearch.matchesIgnoreCase(deviceName, s, true)) {
                            ctrl = g;
                            break search;
                        }
                    }
                }
            }
        }

        // Unmatched devices are not recorded, so a later call checks them again.
        if (ctrl == null) { return; }

        // The id is recorded before the asynchronous open, so repeat calls made while the open is
        // pending return early.
        openedDevices.add(info.getId());

        final MidiDeviceOpenedListener l = new MidiDeviceOpenedListener();
        l.deviceInfo = info;
        l.deviceName = deviceName;
        l.controllerRef = ctrl;
        // The fence makes the listener's fields visible before the listener is handed to the
        // handler thread.
        VarHandle.storeStoreFence();
        m.openDevice(info, l, handler);
    }

    public static void sendMessages(final MidiPortState n, final List req) {
        MidiReceiver inputPort = n.inputPort;
        // If the port has no input receiver, nothing is sent.
        if (inputPort == null) { return; }

        Iterator sendIterator = req.iterator();
        while (sendIterator.hasNext()) {
            Object message = sendIterator.next();
            byte[] msg = (byte[]) message;
            Object result;
            try {

                inputPort.send(msg, 0, msg.length);

                result = Unit.INSTANCE;
            } catch (Throwable error) {
                result = tu1.b(error);
            }

            // A failed send is logged and the loop moves on, so one bad message does not stop the
            // rest.
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) { Log.w("Controllers", "send failed", failure);
            }
        }
    }
}
