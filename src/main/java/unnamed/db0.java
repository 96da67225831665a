package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** A DisposableEffect's result under its short name: a() undoes the effect (FullscreenAction). */
public interface db0 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
