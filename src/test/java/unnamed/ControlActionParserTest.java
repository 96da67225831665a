/*
 * Feeds malformed controller definitions through the path a real one takes: JSON text, then a
 * kotlinx JSON element, then plain values, then CueSource.parse. Each fault must produce one exact
 * IllegalArgumentException message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parse errors of a controller definition and its mapped actions. */
@RunWith(RobolectricTestRunner.class)
public class ControlActionParserTest {
    /**
     * Passes only if parse throws IllegalArgumentException with exactly this message; a parse that
     * succeeds reaches fail, and any other exception escapes and fails the test.
     */
    static void rejects(String json, String message) {
        try {
            CueSource.parse((Map) CueSource.toValue(kotlinx.serialization.json.Json.Default.parseToJsonElement(json)));
            fail(json);
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void badDefinitionsReportWhatIsWrong() {
        // Shared opening with a name and no aliases; each case adds one bad field and closes the
        // object.
        String head = "{\"name\":\"X\",\"aliases\":[],";
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"spin\"}]}", "unknown action \"spin\"");
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"press\",\"to\":\"A.playing\"}]}", "\"A.playing\" is shared state, not an input");
        // Index 7 with count 2 reaches pad 9, beyond the eight pads.
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"loopPad\",\"deck\":\"B\",\"index\":7,\"count\":2}]}", "loop pad 9 doesn't exist (1 to 8)");
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"set\",\"to\":\"E.play\"}]}", "unknown deck \"E\" (A to D)");
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"browse\",\"ticksPerStep\":0}]}", "ticksPerStep must be at least 1");
        // The error names the init entry by its position and quotes the byte that is not hex.
        rejects(head + "\"init\":[\"f0 zz\"]}", "init[0]: bad byte \"zz\"");
        rejects(head + "\"inputs\":[{\"midi\":\"90 01\",\"do\":\"jog\",\"to\":\"A.jog\",\"index\":1.5}]}", "index must be a whole number");
    }
}
