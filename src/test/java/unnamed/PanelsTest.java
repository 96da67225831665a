package unnamed;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.ViewGroup;

import com.brariria.app.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    private static ComposeHostView show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void texts(Node node, StringBuilder out, String indent) {
        out.append(indent).append(node).append(node.error != null ? " ERROR " + node.error : "").append('\n');
        if (node.error != null) {
            java.io.StringWriter w = new java.io.StringWriter();
            node.error.printStackTrace(new java.io.PrintWriter(w));
            out.append(w.toString(), 0, Math.min(3000, w.toString().length()));
        }
        for (Node child : node.children) {
            texts(child, out, indent + " ");
        }
    }

    @Test
    public void dump() {
        StringBuilder out = new StringBuilder();
        texts(show().root, out, "");
        System.out.println("DUMP\n" + out);
        assertTrue(true);
    }
}
