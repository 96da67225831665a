package unnamed;

import android.view.Choreographer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberObserver;

import java.util.Map;

/**
 * Parts of the deck panel: its header with the track info, and the frame clock its moving parts
 * read.
 */
public final class DeckComponents {
    /**
     * The time of the latest frame in µs on the System.nanoTime scale. While running is true a new
     * frame is asked for after each one, so whatever reads the time is drawn again every frame.
     */
    public static long frameTime(boolean running, Composer composer, int flags) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = new FrameTicker();
            composer.updateRememberedValue(slot);
        }
        FrameTicker ticker = (FrameTicker) slot;
        ticker.setRunning(running);
        return (Long) ticker.time.getValue();
    }

    /**
     * The deck panel's header: the deck's track info, with title as its status text.
     */
    public static void header(int flags, DeckView deck, Composer composer, DeckState state, ChannelType channel, WaveformData waveform,
            String title, Map values) {
        TrackInfoContent info = new TrackInfoContent();
        info.deck = deck;
        info.statusText = title;
        info.textColor = Palette.accent(channel);
        info.paramValues = values;
        info.channel = channel;
        info.invoke(composer, 0);
    }

    public static final class FrameTicker implements Choreographer.FrameCallback, RememberObserver {
        public final MutableValue time = ExactValue.mutable(System.nanoTime() / 1000L);
        public boolean running;
        public boolean posted;

        public final void setRunning(boolean running) {
            this.running = running;
            if (running && !posted) {
                posted = true;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }

        @Override
        public final void doFrame(long frameTimeNanos) {
            posted = false;
            time.setValue(frameTimeNanos / 1000L);
            setRunning(running);
        }

        @Override
        public final void onRemembered() {
        }

        @Override
        public final void onForgotten() {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }

        @Override
        public final void onAbandoned() {
            onForgotten();
        }
    }
}
