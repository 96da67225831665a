package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brariria.app.MainActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host screen (ComposeUtils.renderSettings) of the set MainActivity starts hosting. */
@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {

    @After
    public void endSet() {
        MainActivityTest.closeApp();
    }

    @Test
    public void hostScreenShowsItsHeaderAndTheDecksAndMixer() {
        // A fresh launch with no join link hosts a set and shows its host screen.
        ComposeHostView host = MainActivityTest.show();
        assertNotNull(AppState.handover());
        List<String> shown = SyncTest.texts(host.root, new ArrayList<>());
        // The sheets' row, then decks A and B with the mixer.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Devices", "Sound", "PLAY", "Crossfader", "Main level")));
        // The Devices sheet offers "Add a device" with the invite's QR code (QrTest reads it).
        SyncTest.tap(host, "Devices");
        assertTrue(SyncTest.texts(host.root, new ArrayList<>()).contains("Add a device"));
    }
}
