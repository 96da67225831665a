package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import androidx.compose.runtime.Composer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs 16 (playlist and sets) and 17 (next up) through DeckScreens' composables. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreenTest {

    private static List<String> show(Function2<Composer, Integer, Unit> content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeHostView host = new ComposeHostView(activity);
        host.contentState = ExactValue.of(null);
        host.setContent(content);
        activity.setContentView(host);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collect(host.root, texts);
        return texts;
    }

    private static void collect(Node node, List<String> texts) {
        if (node.text != null) {
            texts.add(node.text.toString());
        }
        for (Node child : node.children) {
            collect(child, texts);
        }
    }

    @Test
    public void nextUpShowsTitleBarsAndButtons() {
        AutomixUpdate update = new AutomixUpdate("s", false, "a", 3, "Song", null);
        List<String> texts = show((c, f) -> {
            DeckScreens.showNextUp(update, "Set", new AuthBridge(), c, 0);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("Set", "Next: Song \u00b7 in 3 bars", "Mix now", "Pick another"), texts);
    }
}
