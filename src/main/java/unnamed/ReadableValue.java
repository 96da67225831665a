package unnamed;

import androidx.compose.runtime.State;

/**
 * Compose's State under the name the UI code reads.
 */
public interface ReadableValue extends State {
}
