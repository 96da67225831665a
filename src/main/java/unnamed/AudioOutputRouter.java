/*
 * Lists Android output devices as selectable outputs, keeps a role and a latency offset for each
 * one, turns them into a flat int configuration for the native host, and publishes live status
 * through state flows. The constructor lists devices and seeds the roles. It registers a device
 * callback, then queues an initial update and a repeating update on the single router thread.
 * setRole and setOffset change the maps under the lock and then queue work through post.
 * pushConfiguration sends a changed configuration to the engine, reports the set of roles in use,
 * and calls refreshState, which reads the host's per-output records. The roles, offsets, delays
 * and outputs fields are shared and read or changed under lock.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brariria.app.audio.NativeEngine;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Keeps the multi-output routing: enumerates Android's output devices, holds each output's role and latency offset,
 * and keeps a {@link NativeEngine} host configured to match. Role and offset changes are applied on one background
 * thread, which also runs a task every second.
 */
public final class AudioOutputRouter {

    /**
     * Rank for each output kind: USB 0, wired 1, speaker 2, other 3, Bluetooth 4.
     */
    public static final Map TYPE_ORDER;

    /** Channel set last reported to the callback. */
    public Set activeOutputs;
    /**
     * Compared by content with Arrays.equals. It is null before the first push, so the first push
     * always configures the engine.
     */
    public int[] lastConfig; // rebuild the engine only when the routing actually changed
    /**
     * Volatile so that a release on another thread is seen by the checks in post,
     * pushConfiguration and refreshState.
     */
    public volatile boolean released;
    /**
     * Passed to every NativeEngine call.
     */
    public final long engineHandle;
    /**
     * Called with the set of roles currently in use, each time that set changes.
     */
    public final Function1 callback;
    public final AudioManager audioManager;
    /**
     * Runs on one thread, so queued actions and the periodic task never overlap and run in the
     * order they were queued.
     */
    public final ScheduledExecutorService executor;
    /**
     * Guards roles, offsets and delays, and the reads of outputs that build configuration or
     * status.
     */
    public final Object lock;
    /**
     * Maps an output key to its role. An output with no entry is unassigned. Insertion order is
     * kept and copied into snapshots.
     */
    public final LinkedHashMap<String, AudioChannel2> roles;
    /**
     * Offset in ms for each output key, clamped to ±300000 by setOffset. An offset of zero is
     * stored as a missing entry.
     */
    public final HashMap<String, Integer> offsets;
    /** Measured delay per device id, refreshed from the host's status. */
    public final HashMap<Integer, Integer> delays;
    /**
     * The current outputs, in the order returned by listOutputs. Everything that builds
     * configuration or status walks this list.
     */
    public List<AudioOutput> outputs;
    /**
     * Holds the per-output OutputStatus list written at the end of refreshState; status exposes it
     * read-only.
     */
    public final MutableStateFlow _outputs;
    public final StateFlow status;
    /**
     * Timing from the latest refreshState. Each refresh replaces it with a new object, so a reader
     * sees one whole snapshot.
     */
    public volatile OutputTiming snapshot;
    /**
     * Holds Pair(key, OutputState) lists from buildOutputStates.
     */
    public final MutableStateFlow _meters;
    public final StateFlow meters;
    /**
     * Starts TRUE and is set to false when an assigned output can't be opened.
     */
    public final MutableStateFlow _error;
    public final StateFlow statusError;
    /**
     * Registered on the main looper in the constructor and unregistered in release.
     */
    public final DeviceCallback deviceCallback;
    public volatile long lastUpdate;

    static {
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair(AudioOutputType.USB, 0);
        pairs[1] = new Pair(AudioOutputType.WIRED, 1);
        pairs[2] = new Pair(AudioOutputType.SPEAKER, 2);
        pairs[3] = new Pair(AudioOutputType.OTHER, 3);
        pairs[4] = new Pair(AudioOutputType.BLUETOOTH, 4);
        TYPE_ORDER = MapUtils.mapOf(pairs);
    }

    /**
     * Restores roles and offsets from {@code savedSettings} when given; otherwise, with {@code defaultSpeaker}, gives the
     * phone speaker the main role.
     */
    public AudioOutputRouter(Context context, long engineHandle, boolean defaultSpeaker, SettingsSnapshot savedSettings, Function1 callback) {
        this.engineHandle = engineHandle;
        this.callback = callback;
        this.audioManager = context.getSystemService(AudioManager.class);
        this.executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 1));
        this.lock = new Object();
        this.roles = new LinkedHashMap<>();
        this.offsets = new HashMap<>();
        this.delays = new HashMap<>();
        // One empty list is the starting value of outputs, both list flows and the startup needs.
        List empty = CollectionsKt.emptyList();
        this.outputs = empty;
        this._outputs = StateFlowKt.MutableStateFlow(empty);
        this.status = FlowKt.asStateFlow(this._outputs);
        OutputTiming startup = new OutputTiming();
        startup.driverTimestamp = null;
        startup.needs = empty;
        // The fence makes the startup fields visible before the object is published through the
        // volatile field.
        VarHandle.storeStoreFence();
        this.snapshot = startup;
        this._meters = StateFlowKt.MutableStateFlow(empty);
        this.meters = FlowKt.asStateFlow(this._meters);
        this._error = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.statusError = FlowKt.asStateFlow(this._error);
        this.deviceCallback = new DeviceCallback(this);
        // Devices are listed before roles are seeded, so that the default-speaker search below can
        // see them.
        List<AudioOutput> found = this.outputs = listOutputs();

        // Saved settings win over defaultSpeaker. Saved keys that match no current output stay in
        // the maps, but every later step only looks at outputs in the list.
        if (savedSettings != null) {
            this.roles.putAll(savedSettings.roles);
            this.offsets.putAll(savedSettings.offsets);
        } else if (defaultSpeaker) {
            AudioOutput firstSpeaker = null;
            Iterator<AudioOutput> iterator = found.iterator();
            while (iterator.hasNext()) {
                AudioOutput candidate = iterator.next();
                if (candidate.kind == AudioOutputType.SPEAKER) {
                    firstSpeaker = candidate;
                    break;
                }
            }
            // Only the first speaker in sorted order gets MAIN. With no speaker, roles stays
            // empty.
            if (firstSpeaker != null) this.roles.put(firstSpeaker.key,
                AudioChannel2.MAIN);
        }

        // Device change callbacks arrive on the main thread, not on the router thread.
        audioManager.registerAudioDeviceCallback(this.deviceCallback, new Handler(Looper.getMainLooper()));
        UpdateAction initial = new UpdateAction((byte) 0);
        initial.owner = this;
        VarHandle.storeStoreFence();
        // The first update runs asynchronously, so the constructor returns before the engine is
        // configured.
        this.executor.execute(initial);
        UpdateAction periodic = new UpdateAction((byte) 1);
        periodic.owner = this;
        VarHandle.storeStoreFence();
        // With a fixed delay, each run starts one second after the previous one finishes. The
        // first run starts one second after this call.
        this.executor.scheduleWithFixedDelay(periodic, 1L, 1L, TimeUnit.SECONDS);
        this.lastUpdate = Long.MIN_VALUE;
    }

    /** Rebuilds and applies the channel mapping, then publishes meters, the tuned channel set and the live state. */
    public final void pushConfiguration() {
        // After release nothing reaches the engine or the flows.
        if (released) return;
        int[] config;
        Set tuned;
        // Config and tuned are built in one locked section, so both reflect the same roles.
        synchronized (lock) {
            config = buildConfigArray();
            // This is a set of roles, not of keys. For example, two outputs that are both MAIN
            // give {MAIN}.
            tuned = CollectionUtils.toSet(outputs.stream()
                .map(output -> roles.get(output.key))
                .filter(role -> role != null)
                .collect(Collectors.toList()));
        }
        if (!Arrays.equals(config, this.lastConfig)) {
            this.lastConfig = config;
            // The native call is made outside the lock.
            NativeEngine.configure(engineHandle, config);
        }
        ArrayList<Pair> states;
        synchronized (lock) {
            states = buildOutputStates();
        }
        _meters.setValue(states);
        // activeOutputs starts as null, so the first push always calls the callback.
        if (!tuned.equals(activeOutputs)) {
            activeOutputs = tuned;
            callback.invoke(tuned);
        }
        // Passing false skips the host's maintenance pass.
        refreshState(false);
    }

    /**
     * A null role removes the output's assignment. The map changes at once, but the engine is only
     * updated when the queued action runs. After release the action is dropped.
     */
    public final void setRole(String key, AudioChannel2 role) {
        synchronized (this.lock) {
            if (role == null) {
                roles.remove(key);
            } else {
                roles.put(key, role);
            }
        }
        RouterAction action = new RouterAction((byte) 1);
        action.owner = this;
        VarHandle.storeStoreFence();
        this.post(action);
    }

    /**
     * Enumerates the output devices; multichannel USB interfaces are split into separately selectable two-channel
     * groups.
     */
    public final List<AudioOutput> listOutputs() {
        List<AudioDeviceInfo> devices;
        // If the device query fails, a warning is logged and an empty list is used instead of
        // throwing.
        try {
            devices = List.of(audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS));
        } catch (Exception e) {
            Log.w("Tessera", "couldn't list outputs", e);
            devices = List.of();
        }
        List<AudioOutput> found = new ArrayList<>();
        Map<String, Integer> seen = new HashMap<>();
        for (AudioDeviceInfo device : devices) {
            AudioOutputType kind;
            int type = device.getType();
            // Maps Android device types to kinds. Any type not listed here, such as the earpiece,
            // is skipped entirely.
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                || type == AudioDeviceInfo.TYPE_BLE_HEADSET || type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                kind = AudioOutputType.BLUETOOTH;
            } else if (type == AudioDeviceInfo.TYPE_USB_HEADSET || type == AudioDeviceInfo.TYPE_USB_DEVICE || type == AudioDeviceInfo.TYPE_USB_ACCESSORY) {
                kind = AudioOutputType.USB;
            } else if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                kind = AudioOutputType.WIRED;
            } else if (type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                kind = AudioOutputType.SPEAKER;
            } else if (type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_DOCK || type == AudioDeviceInfo.TYPE_AUX_LINE
                || type == AudioDeviceInfo.TYPE_LINE_ANALOG || type == AudioDeviceInfo.TYPE_LINE_DIGITAL || type == 31) {
                kind = AudioOutputType.OTHER;
            } else {
                continue;
            }
            CharSequence productName = device.getProductName();
            String text;
            String label;
            // A missing product name becomes the empty string, and a present one is trimmed.
            if (productName != null && (text = productName.toString()) != null) {
                label = StringUtils.trim(text).toString();
            } else {
                label = null;
            }
            if (label == null) label = "";
            // Speaker and wired outputs always get a fixed label. The other kinds keep the product
            // name and only fall back to a generic label when it is empty.
            switch (kind) {
                case SPEAKER -> label = "Phone speaker";
                case WIRED -> label = "Wired headphones";
                case BLUETOOTH -> { if (label.isEmpty()) label = "Bluetooth"; }
                case USB -> { if (label.isEmpty()) label = "USB audio"; }
                case OTHER -> { if (label.isEmpty()) label = "Audio output"; }
            }
            String routeBase = kind + ":" + label;
            // The first device with a given base gets count 1. For later devices with the same
            // base, the stored count is combined with CountMerger, and any count above 1 is added
            // to the key and the label.
            int count = ((Number) seen.merge(routeBase, 1, new CountMerger())).intValue();
            if (count > 1) routeBase = routeBase + "#" + count;
            if (count > 1) label = label + " " + count;
            // Takes the largest reported channel count, or 2 when none are reported, capped at 8.
            int channels = Math.min(8, Arrays.stream(device.getChannelCounts()).max().orElse(2));
            // Raises the count to at least 2, then rounds it down to even: 1 → 2, 3 → 2, 5 → 4.
            channels = Math.max(2, channels) & ~1;
            // A USB device with 6 channels gives keys base:0, base:1 and base:2, labelled ch 1-2,
            // ch 3-4 and ch 5-6, with channel offsets 0, 2 and 4. Each of them carries the full
            // count of 6.
            if (kind == AudioOutputType.USB && channels >= 4) {
                for (int pair = 0; pair < channels / 2; pair++) {
                    found.add(new AudioOutput(routeBase + ":" + pair, label + " · ch " + (pair * 2 + 1) + "-" + (pair * 2 + 2),
                        kind, device.getId(), channels, pair * 2));
                }
                continue;
            }
            // Every other device becomes one stereo output with suffix :0 and 2 channels, whatever
            // the device reports.
            found.add(new AudioOutput(routeBase + ":0", label, kind, device.getId(), 2, 0));
        }
        return CollectionUtils.sortedWith(found, new OrderComparator((byte) 11));
    }

    /** Offset and measured delay of the first four outputs that have a role, keyed by output key. */
    public final ArrayList<Pair> buildOutputStates() {
        // Both callers hold lock. Assigned outputs keep list order, and only the first four are
        // kept.
        List<AudioOutput> assigned = outputs.stream()
            .filter(output -> roles.containsKey(output.key))
            .collect(Collectors.toList());
        return ((List<AudioOutput>) CollectionUtils.take(4, assigned)).stream()
            .map(d -> {
                String key = d.key;
                int offset = offsets.getOrDefault(key, 0);
                // An offset defaults to 0. A delay defaults to -9999 when the device had no active
                // record in the last refresh.
                int delay = delays.getOrDefault(d.deviceId, -9999);
                OutputState status = new OutputState(offset, delay, d.name);
                return new Pair(key, status);
            })
            .collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Reads the host's per-output status and publishes timing, meters, per-output status and the error flag. With
     * {@code audition} the host first runs its maintenance pass.
     */
    public final void refreshState(boolean audition) {
        if (released) return;
        // pushConfiguration passes false, so only callers that pass true trigger maintenance.
        if (audition) NativeEngine.maintain(engineHandle);
        // up to 17 outputs, 7 values each
        double[] stride7 = new double[17 * 7];
        // The host returns a record count. Clamping it to 17 keeps reads inside the buffer, and a
        // negative count gives an empty range.
        final int status = NativeEngine.status(engineHandle, stride7);
        final int cnt = Math.min(status, 17);
        final var p = IntStream.range(0, cnt)
            .mapToObj(j -> {
                // Record j starts at j*7, so record 2 starts at 14. Its fields, in order, are
                // device id, the device it plays on, active, muted, latency in seconds, ms behind,
                // and delay in ms.
                int i = j * 7;
                OutputSample res = new OutputSample();
                res.deviceId = (int) stride7[i];
                res.playingOn = (int) stride7[i + 1];
                res.active = stride7[i + 2] != 0;
                res.muted = stride7[i + 3] != 0;
                res.latencySeconds = stride7[i + 4];
                res.behindMs = stride7[i + 5];
                res.delayMs = stride7[i + 6];
                return res;
            })
            .toList();

        // smallest offset among the assigned outputs of each device
        Map<Integer, Long> routeMin;
        synchronized (lock) {
            // Takes the smallest offset per device over its assigned outputs. For example, USB
            // pairs with offsets -20 and 15 give -20. Each group has at least one output, so the
            // min exists. Devices with nothing assigned are absent and count as 0 below.
            var cur = outputs.stream().filter(a -> roles.containsKey(a.key)).toList();
            var groups = cur.stream().collect(Collectors.groupingBy(a -> a.deviceId));
            routeMin = groups.entrySet().stream().collect(Collectors.toMap(
                Map.Entry::getKey,
                e -> e.getValue().stream().mapToLong(d -> offsets.getOrDefault(d.key, 0)).min().getAsLong()));
        }

        OutputSample driverSample = p.stream()
            .filter(x -> x.muted && x.active && x.latencySeconds >= 0)
            .findFirst().orElse(null);
        // Latency is converted to ms and truncated: 0.0125 s → 12.
        Long routedMaxDriver = driverSample != null ? Long.valueOf((long) (driverSample.latencySeconds * 1000)) : null;

        // Each unmuted, active record with a device and a known latency gives (latency ms + 8000,
        // minus the route minimum). For example, 0.04 s with a minimum of -20 gives (8040, 20).
        var needs = p.stream().filter(x -> !x.muted && x.active && x.deviceId >= 0 && x.latencySeconds >= 0)
            .map(x -> {
                long userSlice = (long)(x.latencySeconds * 1000) + 8000;
                long route = routeMin.getOrDefault(x.deviceId, 0L);
                return new TimedValue(userSlice, -route);
            })
            .collect(Collectors.toList());

        TimedValue selfNeed = null;
        if (driverSample != null) {
            long route = routeMin.getOrDefault(driverSample.deviceId, 0L);
            // The driver's entry is added only when its device's minimum offset is negative. For
            // example, -30 gives (driver ms, 30).
            if (route < 0) selfNeed = new TimedValue(routedMaxDriver, -route);
        }

        if (selfNeed != null) needs.add(selfNeed);

        OutputTiming cloned = new OutputTiming();
        cloned.driverTimestamp = routedMaxDriver;
        cloned.needs = needs;
        this.snapshot = cloned;

        List<OutputStatus> status2;
        synchronized (lock) {
            // The map is rebuilt on every refresh. A device missing from this report loses its
            // delay and shows -9999. Values are clamped to ±9999 and then rounded: 12345.6 → 9999,
            // 12.5 → 13.
            delays.clear();
            for (final OutputSample s : p) if (s.active && s.deviceId >= 0)
                delays.put(s.deviceId, MathKt.roundToInt(RangesKt.coerceIn(s.delayMs, -9999.0, 9999.0)));

            // Meters are rebuilt after delays, so they show this refresh's measurements.
            _meters.setValue(buildOutputStates());

            final var listOfPairs = outputs.stream()
                .map(d -> {
                    final AudioChannel2 channel = roles.get(d.key);

                    // All outputs on one device, such as several USB pairs, share the first record
                    // with that device id.
                    final OutputSample x = p.stream()
                        .filter(y -> y.deviceId == d.deviceId).findFirst()
                        .orElse(null);

                    // Integer division truncates toward zero: 1500 → 1, -1500 → -1, 999 → 0.
                    final int offset = offsets.getOrDefault(d.key, 0) / 1000;

                    final OutputStatus base;
                    // Checks run in this order: unassigned, no record or an inactive one, playing
                    // on another device, more than 5 ms behind, Bluetooth latency, and finally
                    // playing with a latency no lower than 0.
                    if (channel == null) {
                        final String message = d.kind == AudioOutputType.BLUETOOTH ? "Bluetooth is too far behind to cue with" : null;
                        base = new OutputStatus(d, null, message, false, 0);
                    } else if (x == null || !x.active) {
                        base = new OutputStatus(d, channel, "Can't open this output", true, 0);
                    } else {
                        // playingOn of 0 counts as not playing elsewhere.
                        boolean steals = x.playingOn != 0 && x.playingOn != d.deviceId;
                        if (steals) {
                            base = new OutputStatus(d, channel, "Android is playing this somewhere else", true, 0);
                        } else if (x.behindMs > 5) {
                            final String message = String.format("About %.0f ms behind the other outputs", x.behindMs);
                            base = new OutputStatus(d, channel, message , true, 0);
                        } else if (d.kind == AudioOutputType.BLUETOOTH) {
                            final String message = String.format("Bluetooth: %.0f ms behind what you do", x.latencySeconds * 1000);
                            base = new OutputStatus(d, channel, message, true, 0);
                        } else {
                            final double seconds = x.latencySeconds < 0 ? 0 : x.latencySeconds;
                            final String message = String.format("Playing · %.0f ms", seconds * 1000);
                            base = new OutputStatus(d, channel, message, false, 0);
                        }
                    }

                    // Every base is built with 0, so this copy is what attaches the offset.
                    return new OutputStatus(base.output, base.channel, base.message, base.warning, offset);
                });

            status2 = listOfPairs.collect(Collectors.toList());
        }
        // Published outside the lock.
        _outputs.setValue(status2);

        // Matches on the message text, so it must stay equal to the text set for an output that
        // can't be opened.
        final boolean ok = status2.stream().noneMatch(o -> o.channel != null && o.warning && Objects2.areEqual(o.message, "Can't open this output"));
        _error.setValue(ok);
    }

    /** Runs the action on the router thread; does nothing once released or after the executor has shut down. */
    public final void post(Function0 action) {
        // Once released, actions are dropped without running.
        if (!released) {
            try {
                Executor executor = this.executor;
                ActionRunner runner = new ActionRunner((byte) 4);
                runner.action = action;
                VarHandle.storeStoreFence();
                executor.execute(runner);
            } catch (RejectedExecutionException ignored) {}
        }
    }

    /** Unregisters the device callback and stops background work, waiting at most 30 seconds for it to finish. */
    public final boolean release() throws InterruptedException {
        // A second call skips the shutdown and only waits again.
        if (!released) {
            released = true;
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
            executor.shutdown();
        }
        // Returns false if work is still running after 30 seconds. Being interrupted while waiting
        // throws.
        return executor.awaitTermination(30L, TimeUnit.SECONDS);
    }

    public final void setOffset(String key, int ms) {
        synchronized (lock) {
            // For example, 400000 becomes 300000. A clamped 0 removes the entry, which keeps zero
            // and absence the same.
            final int clamped = RangesKt.coerceIn(ms, -300_000, 300_000);
            if (clamped == 0) offsets.remove(key);
            else offsets.put(key, clamped);
        }
        RouterAction action = new RouterAction((byte) 0);
        action.owner = this;
        VarHandle.storeStoreFence();
        this.post(action);
    }

    /** Copies of the role and offset maps, taken under the lock. */
    public final SettingsSnapshot snapshotSettings() {
        SettingsSnapshot s;
        synchronized (lock) {
            // These are new map objects, but the role and offset values are shared with the live
            // maps.
            LinkedHashMap rolesCopy = new LinkedHashMap<>(roles);
            HashMap offsetsCopy = new HashMap<>(offsets);
            s = new SettingsSnapshot();
            s.roles = rolesCopy;
            s.offsets = offsetsCopy;
            // The fence makes the snapshot's fields visible before it is returned to another
            // thread.
            VarHandle.storeStoreFence();
        }
        return s;
    }

    /**
     * Builds the engine configuration: the device count, then per device its id, widest channel count and output count,
     * followed per output by its channel offset, role flag and latency offset.
     */
    public final int[] buildConfigArray() {
        // pushConfiguration calls this under lock. Only outputs that have a role are included.
        ArrayList<AudioOutput> assigned = new ArrayList<>();
        for (AudioOutput output : outputs) {
            if (roles.containsKey(output.key)) {
                assigned.add(output);
            }
        }
        // Groups outputs by device in the order each device first appears. The groups are then
        // reordered by OrderComparator.
        LinkedHashMap<Integer, List<AudioOutput>> byDevice = new LinkedHashMap<>();
        int size = assigned.size();
        int index = 0;
        while (index < size) {
            AudioOutput output = assigned.get(index);
            index++;
            Integer deviceId = output.deviceId;
            List<AudioOutput> group = byDevice.get(deviceId);
            if (group == null) {
                group = new ArrayList<>();
                byDevice.put(deviceId, group);
            }
            group.add(output);
        }
        List groups = CollectionUtils.sortedWith((Iterable) byDevice.entrySet(), new OrderComparator((byte) 12));
        ArrayList<Integer> config = new ArrayList<>();
        // For example, device 7 with two assigned pairs at channel offsets 0 and 4, where only the
        // first has a role with nativeFlag and an offset of -20, gives [1, 7, 6, 2, 0, 1, -20, 4,
        // 0, 0].
        config.add(groups.size());
        for (Map.Entry entry : (List<Map.Entry>) groups) {
            int deviceId = ((Number) entry.getKey()).intValue();
            List<AudioOutput> group = (List<AudioOutput>) entry.getValue();
            config.add(deviceId);
            Iterator<AudioOutput> iterator = group.iterator();
            if (!iterator.hasNext()) {
                Failures.emptyCollection();
                return null;
            }
            // The pairs of one USB device all carry the same count, so this equals it. Stereo
            // outputs carry 2.
            int channels = iterator.next().channels;
            while (iterator.hasNext()) {
                int next = iterator.next().channels;
                if (channels < next) {
                    channels = next;
                }
            }
            config.add(channels);
            config.add(group.size());
            for (AudioOutput output : group) {
                String key = output.key;
                config.add(output.offset);
                // Each output in a group was chosen because it has a role, so this lookup finds
                // one.
                config.add(((AudioChannel2) MapUtils.getValue(roles, key)).nativeFlag ? 1 : 0);
                Integer offset = offsets.get(key);
                config.add(offset != null ? offset : 0);
            }
        }
        return CollectionUtils.toIntArray(config);
    }
}
