/*
 * Runs a local console server and makes ApiClient use it. A known token reads the stored set body,
 * while an unknown token fails with an HttpStatusException carrying 401.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import console.ConsoleServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiClientConsoleTest {

    @Test
    public void reachesTheConsoleSetByThePropertyAndAnUnknownTokenGets401() throws Exception {
        try (ConsoleServer server = ConsoleServer.start().useAsConsole()) {
            // Registers token t1 and a set s1 with its summary and its body; the body is what the
            // GET below returns.
            server.addToken("t1").putSet("s1", "{\"key\":\"s1\"}", "{\"sets\":[]}");
            ApiClient client = new ApiClient();
            client.token = "t1";
            assertEquals("{\"sets\":[]}", ApiClient.requestWithDefaults(client, "GET", "/api/sets/s1", 12));

            client.token = "unknown";
            Exception e = assertThrows(Exception.class, () -> ApiClient.requestWithDefaults(client, "GET", "/api/sets", 12));
            assertEquals(401, ((HttpStatusException) e).statusCode);
        } finally {
            // useAsConsole sets the tessera.console property, so it is cleared here for later
            // tests.
            System.clearProperty("tessera.console");
        }
    }
}
