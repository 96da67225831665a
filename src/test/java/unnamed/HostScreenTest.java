package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;

import com.brariria.app.MainActivity;


import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The host screen (ComposeUtils.renderSettings) of the set MainActivity starts hosting. */
@RunWith(RobolectricTestRunner.class)
public class HostScreenTest {

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> texts(Node node, List<String> out) {
        if (node.text != null) {
            out.add(node.text.toString());
        }
        for (Node child : node.children) {
            texts(child, out);
        }
        return out;
    }

    @After
    public void endSet() {
        AppState.endSet();
    }

    @Test
    public void hostScreenShowsItsHeaderAndTheDecksAndMixer() {
        // A fresh launch with no join link hosts a set and shows its host screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertNotNull(AppState.handover());
        ComposeHostView host = (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> shown = texts(host.root, new ArrayList<>());
        // The header: an invite's code under "Add a device"; then decks A and B with the mixer.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Devices", "Sound", "Add a device", "PLAY", "Crossfader", "Main level")));
        String code = shown.get(shown.indexOf("Add a device") + 1);
        assertTrue(code, Decoder.parse(code).pairingSecret.length == 16);
    }
}
