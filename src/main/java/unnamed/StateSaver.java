package unnamed;

import androidx.compose.runtime.saveable.Saver;

/** Compose's Saver as the surfaces code names it; StateSavers.of makes one. */
public interface StateSaver extends Saver {
}
