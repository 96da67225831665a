package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.brariria.app.MainActivityTest;

/** Job 18 on a guest: its sound sheet's role chips reach its router (SwitchFunction kind 5). */
@RunWith(RobolectricTestRunner.class)
public class GuestSoundTest {

    @After
    public void closeApp() {
        MainActivityTest.closeApp();
    }

    private static OutputStatus output(SessionHost guest) {
        return ((List<OutputStatus>) guest.engine.status.getValue()).get(0);
    }

    @Test
    public void guestSoundSheetSetsAnOutputsRole() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)).setOutputDevices(List.of(
                SoundTest.device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 2), SoundTest.device(AudioDeviceInfo.TYPE_WIRED_HEADPHONES, 3)));
        // The host is a set this program hosts, let go as if it ran on another phone; the guest
        // the join link starts reaches it over an in-process link.
        SetHandoverController host = MainActivityTest.hostedSet();
        AppState.hosting.setValue(null);
        SessionHost guest = MainActivityTest.joinedSet(Decoder.parse(host.createInvite().encode()));
        ComposeHostView screen = MainActivityTest.lastShown();
        ExecutorService air = Executors.newSingleThreadExecutor();
        try {
            Endpoint[] ends = new Endpoint[2];
            ends[0] = SyncTest.link(air, data -> host.getTransportEvents().onPacket(ends[1], data));
            ends[1] = SyncTest.link(air, data -> guest.mediaRouter.onPacket(ends[0], data));
            guest.mediaRouter.onEndpoint(ends[0]);
            LinkScreensTest.textsWith(screen, "Sound");
            SyncTest.tap(screen, "Sound");
            assertTrue(LinkScreensTest.textsWith(screen, "Sound on this phone").contains("Wired headphones"));
            // The wired headphones' MAIN chip (the first output's) gives them the Main role.
            SyncTest.tap(screen, "MAIN");
            SyncTest.waitFor(() -> output(guest).channel == AudioChannel2.MAIN);
        } finally {
            host.shutdown();
        }
    }
}
