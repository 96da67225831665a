/*
 * Tests the audio output router and the sound screen under Robolectric. device builds shadow audio
 * devices and patches their fields by reflection. router puts a speaker and wired headphones on
 * the shadow audio manager and builds a router over a new native engine; each role set the router
 * passes to its callback is appended to tuned. settle posts a marker task to the router and waits
 * for it, so the role and offset changes made before it are in the status the test reads. The
 * second test renders the sound screen from a mutable outputs list, first empty, then the router's
 * status, and taps "+".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.brariria.app.audio.NativeEngine;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Sound outputs: roles and latency offsets routed to the engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoundTest {

    // The shadow's devices report no channels and id 0: give each a stereo mask and its own id.
    static AudioDeviceInfo device(int type, int id) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // mPort and its mHandle are private framework fields, reached by name, so these names must
        // match the Android classes Robolectric runs.
        Object port = ReflectionHelpers.getField(info, "mPort");
        ReflectionHelpers.setField(port, "mChannelMasks", new int[] {AudioFormat.CHANNEL_OUT_STEREO});
        ReflectionHelpers.setField(port, "mChannelIndexMasks", new int[0]);
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", id);
        return info;
    }

    /**
     * Each callback argument in call order; the first test checks only the last entry.
     */
    private final List<Object> tuned = new ArrayList<>();

    // A router over the phone speaker and wired headphones, on a new engine.
    private AudioOutputRouter router() {
        Context app = RuntimeEnvironment.getApplication();
        // The speaker is given first with id 2 and the headphones second with id 3.
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(List.of(
                device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2), device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, 3)));
        return new AudioOutputRouter(app, NativeEngine.outputs(NativeEngine.create()), true, null,
                roles -> { tuned.add(roles); return Unit.INSTANCE; });
    }

    private static void settle(AudioOutputRouter router) throws InterruptedException {
        // Waits at most 5 s; a false from await means the posted task never ran and fails the
        // test.
        CountDownLatch done = new CountDownLatch(1);
        router.post(() -> { done.countDown(); return Unit.INSTANCE; });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Job 29: the phone speaker starts as Main; wired headphones set to Cue with an offset. */
    @Test
    public void routerGivesSpeakerMainAndWiredCueWithOffset() throws Exception {
        AudioOutputRouter router = router();
        // Index 0 is the wired headphones even though the speaker was given first; the index-based
        // assertions below depend on this order.
        assertEquals("Wired headphones", router.outputs.get(0).name);
        String wired = router.outputs.get(0).key;
        router.setRole(wired, AudioChannel2.CUE);
        // The status shows this 1500 as 1, and the second test's 2000 as "Offset +2 ms": whole
        // milliseconds, rounded down here, of a microsecond value.
        router.setOffset(wired, 1500);
        settle(router);
        List<OutputStatus> shown = (List<OutputStatus>) router.status.getValue();
        assertEquals(AudioChannel2.CUE, shown.get(0).channel);
        assertEquals(1, shown.get(0).offset);
        assertEquals(AudioChannel2.MAIN, shown.get(1).channel);
        assertEquals("Playing · 0 ms", shown.get(1).message);
        assertEquals(Boolean.TRUE, router.statusError.getValue());
        // With the headphones on CUE and the speaker left on MAIN, the last role set holds both.
        assertEquals(java.util.Set.of(AudioChannel2.MAIN, AudioChannel2.CUE), tuned.get(tuned.size() - 1));
        assertTrue(router.release());
    }

    /**
     * Collects node texts depth first, parent before children, which is the order the screen
     * assertions list them in.
     */
    private static List<String> texts(Node node, List<String> out) {
        if (node.text != null) out.add(node.text.toString());
        for (Node child : node.children) texts(child, out);
        return out;
    }

    /**
     * Job 18: the sound screen's empty state, then the router's outputs with their roles and offset; other phones.
     * Its "+" steps the offset by 1 ms through the guest's binding (the host's sheet: HostScreenTest).
     */
    @Test
    public void soundScreenShowsEmptyStateThenOutputs() throws Exception {
        AudioOutputRouter router = router();
        router.setOffset(router.outputs.get(1).key, 2000);
        settle(router);
        // A mutable state, so setting it later makes the composition run again with the new list.
        MutableState<List> outputs = ExactValue.of(List.of());
        PeerInfo peer = new PeerInfo();
        peer.name = "Ana";
        peer.state = ConnectionState2.CONNECTED;
        // This peer's listening set is what shows as "Ana" and "CUE" under "Other phones".
        peer.listening = java.util.Set.of(AudioChannel2.CUE);
        Activity activity = Robolectric.setupActivity(Activity.class);
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent((Function2<Object, Object, Unit>) (composer, flags) -> {
            // The role callback ignores its arguments, so only the offset binding reaches the
            // router.
            SoundPanels.showSoundScreen(outputs.getValue(), (k, r) -> Unit.INSTANCE,
                    new SwitchFunction(2, router, AudioOutputRouter.class, "setTrim", "setTrim(Ljava/lang/String;I)V", 0, (byte) 6), null, List.of(peer), null, null,
                    (Composer) composer, 0, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(host);
        // Idling the main looper for 1 s lets composition and layout run before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sound on this phone", "No outputs found.", "Other phones", "Ana", "CUE"), texts(host.root, new ArrayList<>()));
        // The router's status list becomes the screen's outputs: both outputs, each with MAIN and
        // CUE, and the speaker's offset row.
        outputs.setValue((List) router.status.getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Sound on this phone", "Wired headphones", "MAIN", "CUE", "Phone speaker", "MAIN", "CUE", "Playing · 0 ms",
                "-", "Offset +2 ms", "+", "Other phones", "Ana", "CUE"), texts(host.root, new ArrayList<>()));
        // "+" through the guest's binding (SwitchFunction kind 6) steps the offset by 1 ms.
        String speaker = router.outputs.get(1).key;
        SyncTest.tap(host, "+");
        settle(router);
        // The tap steps 2000 by 1 ms (1000), giving 3000.
        assertEquals(3000, (int) router.snapshotSettings().offsets.get(speaker));
        router.release();
    }
}
