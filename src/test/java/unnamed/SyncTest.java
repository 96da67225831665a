/*
 * Tests the acoustic sync engine against a simulated room. The Mic shadow stands in for
 * AudioRecord's native start, read and timestamp calls. It keeps a 48 kHz frame clock from the
 * moment recording starts and fills reads with two seeded bursts placed relative to the static
 * room time. burst gives the samples of those bursts. Most tests drive a PlaybackEngine through a
 * bare StatsReporter with hand-written messages and collect its outgoing messages in sent; the
 * others run a hosted set, and one a guest linked to it in process. room must be set before the
 * Mic's reads reach the burst window. waitFor, texts and tap are also called from other test
 * classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.brariria.app.MainActivity;
import java.time.Duration;
import kotlin.jvm.functions.Function2;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTimestamp;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import com.brariria.app.audio.NativeEngine;

/** Acoustic sync: this phone hears the bursts its outputs play, reports the offsets and applies them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SyncTest.Mic.class)
public class SyncTest {

    // The seeded noise burst PolicyKind.computePeakList looks for: 12000 samples, faded over 240.
    static float burst(int seed, int i) {
        // Seed in the high 32 bits and index in the low, so each pair starts from its own 64-bit
        // value; i stays within 0 to 11999.
        long x = (((long) seed << 32) | i) - 7046029254386353131L;
        x = (x ^ x >>> 30) * -4658895280553007687L;
        x = (x ^ x >>> 27) * -7723592293110705685L;
        // Distance to the nearer end of the burst, for example 0 at both i = 0 and i = 11999.
        int edge = Math.min(i, 11999 - i);
        // The top 24 bits give 0 to 16777215; dividing by 8388608 (2^23) and subtracting 1 gives
        // about -1 to 1, scaled to ±0.25. Within 240 samples of either end a raised cosine scales
        // it, from 0 at the end to 0.5 at 120 and 1 at 240.
        return ((int) ((x ^ x >>> 31) >>> 40) / 8.388608E06F - 1.0F) * 0.25F
                * (edge >= 240 ? 1.0F : (float) (0.5 - Math.cos(edge * Math.PI / 240.0) * 0.5));
    }

    /**
     * Each message the engine sends, as "code,count,text", in order.
     */
    final List<String> sent = new ArrayList<>();
    /**
     * Microsecond time on the System.nanoTime clock that the Mic places the bursts against. It is
     * static because the Mic shadow instance reads it, and tests set it before recording reaches
     * the bursts.
     */
    static long room;

    /**
     * The microphone in a room where burst 0 (wired) arrives 20 ms late and burst 1 (speaker) on time, 24000 samples
     * later; its frames run at 48 kHz from the moment recording starts.
     */
    @Implements(AudioRecord.class)
    public static class Mic {
        /**
         * startMicros is when recording started; at counts the frames delivered so far.
         */
        long startMicros, at;

        @Implementation
        protected int native_start(int event, int session) {
            startMicros = System.nanoTime() / 1000;
            return AudioRecord.SUCCESS;
        }

        @Implementation
        protected int native_read_in_float_array(float[] data, int offset, int size, boolean blocking) {
            // Like a real microphone, a read returns once its frames have been heard (not 10 s of audio at once).
            java.util.concurrent.locks.LockSupport.parkNanos((startMicros + (at + size) * 1000 / 48) * 1000 - System.nanoTime());
            for (int i = 0; i < size; i++, at++) {
                // Positions within burst 0 and burst 1. If room equals startMicros, burst 0 starts
                // at frame 960 (20 ms at 48 frames per ms) and burst 1 at frame 24000, 0.5 s
                // later. A negative value means the burst has not begun.
                long b0 = at - (room - startMicros + 20_000) * 48 / 1000, b1 = at - (room - startMicros) * 48 / 1000 - 24000;
                // The two bursts use different seeds, so their samples differ, and where they
                // overlap they add.
                data[offset + i] = (b0 >= 0 && b0 < 12000 ? burst(5 * 8 + 1, (int) b0) : 0) + (b1 >= 0 && b1 < 12000 ? burst(5 * 8 + 2, (int) b1) : 0);
            }
            return size;
        }

        @Implementation
        protected int native_get_timestamp(AudioTimestamp timestamp, int timebase) {
            // Pairs the frame count with the same frame-to-time formula the reads sleep on, so
            // timestamps and delivered frames agree exactly.
            timestamp.framePosition = at;
            timestamp.nanoTime = (startMicros + at * 1000 / 48) * 1000;
            return AudioRecord.SUCCESS;
        }
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 400 checks 50 ms apart, about 20 s; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(done.getAsBoolean());
    }

    /** Job 29: the wired headphones' burst arrives 20 ms late; both outputs get offsets that line them up. */
    @Test
    public void syncMeasuresBurstsReportsAndAppliesOffsets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(List.of(
                SoundTest.device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2), SoundTest.device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, 3)));
        AudioOutputRouter router = new AudioOutputRouter(app, NativeEngine.outputs(NativeEngine.create()), true, null, roles -> Unit.INSTANCE);
        // Index 0 is the wired headphones, set to CUE; the speaker stays on MAIN.
        router.setRole(router.outputs.get(0).key, AudioChannel2.CUE);
        PlaybackEngine sync = new PlaybackEngine(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), router,
                (Function3<Object, Object, Object, Object>) (code, count, text) -> { sent.add(code + "," + count + "," + text); return Unit.INSTANCE; },
                t -> t);
        // The start is set 1 s ahead of now and used as room, so the bursts fall after recording
        // begins.
        long start = System.nanoTime() / 1000 + 1_000_000;
        room = start;
        StatsReporter host = new StatsReporter();
        host.engineProvider = () -> sync;
        sync.start();
        assertEquals(SyncPreparing.INSTANCE, sync.state.getValue());
        // The check value hashes the two output names, in the router's order and each followed by
        // 0, and keeps the low 24 bits.
        String check = Integer.toString(("Wired headphones 0\nPhone speaker 0").hashCode() & 0xffffff);
        // Hand-written host messages, fed in this order, giving the start time, check value and
        // the two outputs' names.
        host.send(0, 11, "5,0,2," + start + "," + check);
        host.send(0, 10, "5,0,0,0,Wired headphones");
        host.send(0, 10, "5,1,0,0,Phone speaker");
        host.send(0, 9, "5," + start + ",2,0");
        waitFor(() -> sync.state.getValue() instanceof SyncResults);
        // The engine first sent "7,0," and then its result: output 0 (the headphones) gets 20000
        // µs and output 1 (the speaker) 40000 µs, the 20 and 40 ms shown as expected below.
        assertEquals(List.of("7,0,", "12,0,5;0:20000,1:40000"), sent);
        List<LatencyState> items = ((SyncResults) sync.state.getValue()).items;
        assertEquals("Wired headphones", items.get(0).text);
        assertEquals(List.of(0, 20, 0, 40), List.of(items.get(0).actualMs, items.get(0).expectedMs, items.get(1).actualMs, items.get(1).expectedMs));
        // The host hands the result to the phone whose outputs played (here itself).
        host.send(0, 13, "5;0:20000,1:40000");
        waitFor(() -> router.snapshotSettings().offsets.size() == 2);
        // 40000 is the speaker's value from the result text.
        assertEquals(40000, router.snapshotSettings().offsets.get(router.outputs.get(1).key));
        router.release();
    }

    /** Job 29 on a host: Sync has its own speaker play the burst and its microphone hear it; the sync card shows the result. */
    @Test
    @Config(application = com.brariria.app.TesseraApp.class)
    public void hostSyncsItsOwnOutputAndTheCardShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(List.of(SoundTest.device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2)));
        SetHandoverController host = com.brariria.app.MainActivityTest.hostedSet();
        try {
            StatsReporter sets = host.getCastSession();
            sets.count = 4;
            PlaybackEngine sync = host.getCastController();
            sync.start();
            // The burst (sync 5) plays on the host's output clock 2.5 s before the sync's end.
            waitFor(() -> sets.latencyNanos != Long.MIN_VALUE);
            room = sets.latencyNanos - 2_500_000;
            waitFor(() -> sync.state.getValue() instanceof SyncResults);
            ComposeHostView card = new ComposeHostView(Robolectric.buildActivity(android.app.Activity.class).setup().get());
            card.contentState = ExactValue.of(null);
            card.setContent((Function2<Object, Object, Unit>) (composer, flags) -> {
                SoundPanels.showSoundScreen(List.of(), (k, r) -> Unit.INSTANCE, (k, ms) -> Unit.INSTANCE, null, List.of(),
                        (ListeningSpec) sync.state.getValue(), () -> Unit.INSTANCE, (Composer) composer, 0, 0);
                return Unit.INSTANCE;
            });
            ((android.app.Activity) card.getContext()).setContentView(card);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // subList(3, 6) skips the screen's first three texts and takes the card's title, the
            // output's label and its offset.
            assertEquals(List.of("Sync", "robolectric \u00b7 Phone speaker", "0 ms"), texts(card.root, new ArrayList<>()).subList(3, 6));
        } finally {
            // Ending the set in finally keeps a failed assertion from leaving it running into the
            // next test.
            AppState.endSet();
        }
    }

    /** A phone's end of an in-process link: what is sent reaches the other side on a thread of its own. */
    static Endpoint link(java.util.concurrent.Executor air, java.util.function.Consumer<byte[]> to) {
        // An endpoint whose send hands the bytes to the executor and reports success at once. Both
        // ends share one single-thread executor, so packets in either direction arrive one at a
        // time, in send order.
        return new Endpoint() {
            public boolean send(byte[] data) {
                air.execute(() -> to.accept(data));
                return true;
            }

            public ConnectionType getType() {
                return ConnectionType.LAN;
            }

            public Integer getRelayId() {
                return null;
            }
        };
    }

    /** Job 29 in a set: a guest's Sync has the host's speaker play the burst and the guest's microphone hear it. */
    @Test
    @Config(application = com.brariria.app.TesseraApp.class)
    public void guestSyncsWithTheHostsOutput() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(List.of(SoundTest.device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2)));
        SetHandoverController host = com.brariria.app.MainActivityTest.hostedSet();
        // The guest joins from the host's invite, encoded and parsed back as a join link would be.
        SessionHost guest = new SessionHost(app, Decoder.parse(host.createInvite().encode()), Deck.MIXER, null, new AudioReceiver(app, null, true));
        try {
            java.util.concurrent.ExecutorService air = java.util.concurrent.Executors.newSingleThreadExecutor();
            // The array lets each end's lambda name the other end before both exist; ends[1] is
            // read only when a packet is delivered, after both are assigned.
            Endpoint[] ends = new Endpoint[2];
            ends[0] = link(air, data -> host.getTransportEvents().onPacket(ends[1], data));
            ends[1] = link(air, data -> guest.mediaRouter.onPacket(ends[0], data));
            // The guest sends over ends[0], which delivers to the host as coming from ends[1]; the
            // host's replies over ends[1] reach the guest as coming from ends[0].
            guest.mediaRouter.onEndpoint(ends[0]);
            waitFor(() -> guest.session.state == ConnectionState.CONNECTED);
            StatsReporter sets = host.getCastSession();
            sets.count = 4;
            PlaybackEngine sync = guest.activeEmitter;
            sync.start();
            waitFor(() -> sets.latencyNanos != Long.MIN_VALUE);
            room = sets.latencyNanos - 2_500_000;
            waitFor(() -> sync.state.getValue() instanceof SyncResults);
            LatencyState heard = (LatencyState) ((SyncResults) sync.state.getValue()).items.get(0);
            // The guest hears the host's speaker with 0 ms measured and 0 ms expected.
            assertEquals(List.of("robolectric \u00b7 Phone speaker", 0, 0), List.of(heard.text, heard.actualMs, heard.expectedMs));
        } finally {
            // The guest's transports are stopped before the set ends, whether or not the test
            // passed.
            for (PendingItem transport : guest.listeners) {
                transport.stop();
            }
            AppState.endSet();
        }
    }

    /** Without the microphone nothing is recorded, and the sync says so. */
    @Test
    public void syncWithoutTheMicrophoneFails() throws Exception {
        // No record permission is granted in this test, so the engine cannot record.
        PlaybackEngine sync = new PlaybackEngine(RuntimeEnvironment.getApplication(), CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null,
                (Function3<Object, Object, Object, Object>) (code, count, text) -> Unit.INSTANCE, t -> t);
        StatsReporter host = new StatsReporter();
        host.engineProvider = () -> sync;
        sync.start();
        // The start time is 100 ms ahead of now.
        host.send(0, 9, "6," + (System.nanoTime() / 1000 + 100_000) + ",1,0");
        waitFor(() -> sync.state.getValue() instanceof SyncFailed);
        assertEquals("Couldn't use the microphone.", ((SyncFailed) sync.state.getValue()).message);
    }

    /**
     * Collects node texts depth first, parent before children, in the order the card assertions
     * use.
     */
    static List<String> texts(Node node, List<String> out) {
        if (node.text != null) out.add(node.text.toString());
        for (Node child : node.children) texts(child, out);
        return out;
    }

    /**
     * Taps the node whose own text equals text and waits for the UI to settle.
     */
    static void tap(ComposeHostView host, String text) {
        Node node = host.root;
        // Goes down from the root, each time into the first child whose subtree contains the text,
        // until a node's own text matches. If no child contains it, get() throws and the test
        // fails.
        while (node.text == null || !node.text.toString().equals(text)) {
            node = node.children.stream().filter(n -> texts(n, new ArrayList<>()).contains(text)).findFirst().get();
        }
        // Starts at the node's centre, then adds each node's position and its parent's content
        // offset minus scroll, up to the root, to get host coordinates.
        int x = node.width / 2, y = node.height / 2;
        for (Node n = node; n != null; n = n.parent) {
            x += n.x + (n.parent == null ? 0 : n.parent.contentX - n.parent.scrollX);
            y += n.y + (n.parent == null ? 0 : n.parent.contentY - n.parent.scrollY);
        }
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // A down and an up at the same point, both at event time 0, make one tap.
            host.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        // One second of main-looper time lets the click handler and recomposition run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Job 19: the sync card asks for the microphone, says so when it is refused, and once allowed asks the host for a sync. */
    @Test
    @Config(application = com.brariria.app.TesseraApp.class)
    public void syncCardAsksForTheMicrophoneThenStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaybackEngine sync = new PlaybackEngine(activity, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null,
                (Function3<Object, Object, Object, Object>) (code, count, text) -> { sent.add(code + "," + count + "," + text); return Unit.INSTANCE; },
                t -> t);
        MutableState<Object> shown = ExactValue.of(sync.state.getValue());
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent((Function2<Object, Object, Unit>) (composer, flags) -> {
            SoundPanels.showSoundScreen(List.of(), (k, r) -> Unit.INSTANCE, (k, ms) -> Unit.INSTANCE, null, List.of(), (ListeningSpec) shown.getValue(),
                    () -> { sync.start(); shown.setValue(sync.state.getValue()); return Unit.INSTANCE; }, (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(host, "Sync");
        // The last permission request the activity made, which the test answers itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(asked.requestedPermissions));
        // Refusing the microphone leaves the sync unstarted and makes the card show the Settings
        // hint.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sound on this phone", "Synchronize", "Each active speaker and headphone plays a hiss to synchronise their audio", "Sync",
                "Needs the microphone. Allow it in Settings to sync.", "No outputs found."), texts(host.root, new ArrayList<>()));
        shadowOf(activity).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the tap runs the lambda: the sync starts, sends "7,0," and
        // its state is copied into shown.
        tap(host, "Sync");
        assertEquals(List.of("7,0,"), sent);
        assertEquals(List.of("Sound on this phone", "Synchronize", "Each active speaker and headphone plays a hiss to synchronise their audio",
                "Listening", "Getting every phone ready\u2026", "No outputs found."), texts(host.root, new ArrayList<>()));
        DeadlineSpec listening = new DeadlineSpec();
        listening.from = System.nanoTime() / 1000;
        // A listening window from now to 2 s later makes the card show the keep-still message.
        listening.until = listening.from + 2_000_000;
        shown.setValue(listening);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(host.root, new ArrayList<>()).contains("Listening. Keep the phone still."));
        LatencyState heard = new LatencyState();
        heard.text = "Wired headphones";
        // actualMs is left at 0, so the card shows "was 0 ms" and, from expectedMs, "+20 ms".
        heard.expectedMs = 20;
        SyncResults results = new SyncResults();
        results.items = new ArrayList(List.of(heard));
        shown.setValue(results);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sync", "Wired headphones", "was 0 ms", "+20 ms", "No outputs found."), texts(host.root, new ArrayList<>()).subList(3, 8));
    }
}
