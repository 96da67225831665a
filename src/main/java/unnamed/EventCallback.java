package unnamed;

import java.util.Set;

/** Told which output roles an AudioReceiver's router now has in use. */
public interface EventCallback {
    void onEndpoints(Set roles);
}
