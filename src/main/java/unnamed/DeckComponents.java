package unnamed;

import android.view.Choreographer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RememberObserver;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        // The key menu's pick sets the deck's key shift through the deck controls.
        if (state != null) {
            info.listener = new TrackListener((byte) 1);
            info.listener.state = state;
        }
        info.invoke(composer, 0);
    }

    /** Half the waveform's window at each zoom level above 0, in ms at normal tempo. */
    public static final double[] zoomFactors = {16000.0, 6000.0, 2000.0};

    /** The key, with the shift in semitones after it when there is one: "8A +2". */
    public static String formatKey(String key, int shift) {
        return shift == 0 ? key : (key + String.format(" %+d", shift)).trim();
    }

    /** A time in ms as minutes and seconds: 83500 is "1:23". */
    public static String formatTime(double ms) {
        long seconds = Double.isNaN(ms) || ms < 0.0 ? 0L : (long) (ms / 1000.0);
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    /** How strongly to warn of the track's end: from 0 at 30 s left to 1 at the end. */
    public static float endWarning(double remainingMs) {
        return Double.isNaN(remainingMs) ? 0.0F : MathUtils.clampFloat((float) (1.0 - remainingMs / 30000.0), 0.0F, 1.0F);
    }

    /** The deck's state beside its title: SYNC while synced, LOOP while looping. */
    public static void channelIndicators(ChannelType channel, Map values, Composer composer, int flags) {
        boolean synced = Objects2.isValue((Float) values.get(LevelMath.key(channel, 65)), 1.0F);
        boolean looping = Objects2.isValue((Float) values.get(LevelMath.key(channel, 11)), 1.0F);
        Node.layout(composer, Rows.policy(Arrangements.spacedBy(6.0F), CacheKeys.CENTER_VERTICALLY, composer, 0), EmptyChainable.INSTANCE, () -> {
            if (synced) {
                TextViews.text("SYNC", null, Palette.accent(channel), TextUnits.sp(11), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1,
                        null, composer, 0, 0, 0);
            }
            if (looping) {
                TextViews.text("LOOP", null, Palette.accent(channel), TextUnits.sp(11), FontWeights.BOLD, null, 0L, null, 0L, 0, false, 1, 1,
                        null, composer, 0, 0, 0);
            }
        });
    }

    /** The key menu: the key at each shift from -6 to +6; a tap picks that shift and closes. */
    public static void keyMenu(String key, int shift, long color, Function1 onSelect, Function0 onDismiss, Composer composer, int flags) {
        Node.layout(composer, Columns.policy(Arrangements.spacedBy(2.0F), CacheKeys.START, composer, 0), EmptyChainable.INSTANCE, () -> {
            for (int option = -6; option <= 6; option++) {
                int picked = option;
                Function0<Unit> pick = () -> {
                    onSelect.invoke(picked);
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                };
                TextViews.text(formatKey(key, option), ClickModifiers.clickable(EmptyChainable.INSTANCE, false, null, pick, 0),
                        option == shift ? color : Palette.LABEL, TextUnits.sp(13), null, null, 0L, null, 0L, 0, false, 1, 1, null, composer, 0,
                        0, 0);
            }
        });
    }

    /** A small text button; it takes taps only while enabled. */
    public static void zoomButton(String label, String description, boolean enabled, Function0 onClick, Composer composer, int flags) {
        Chainable base = ModifierUtils.background(LogConfig.clip(SizeModifiers.width(EmptyChainable.INSTANCE, 28.0F), Dimens.rounded(6.0F)),
                Palette.SURFACE, ModifierUtils.RECTANGLE);
        Chainable modifier = enabled ? ClickModifiers.clickable(base, false, null, onClick, 0) : base;
        Node.layout(composer, Boxes.policy(CacheKeys.CENTER, false), modifier, () -> TextViews.text(label, null,
                enabled ? Palette.LABEL : ColorValue.withAlpha(0.4F, Palette.LABEL), TextUnits.sp(14), FontWeights.BOLD, null, 0L, null, 0L,
                0, false, 1, 1, null, composer, 0, 0, 0));
    }

    /**
     * The waveform's gestures on this UI layer: a press or a drag along it seeks to the point under
     * the finger within the span shown (the host view routes it as a slider's); the drawn seek point
     * follows the deck's position, and the default span shows.
     */
    public static TransformHolder waveformGestures(int trackId, DeckPlayhead playhead, int durationMs, Function2 onSeek, Function0 range,
            Composer composer, int flags, int defaults) {
        if (onSeek == null || durationMs <= 0) {
            return new TransformHolder(null, EmptyChainable.INSTANCE, null);
        }
        Function1 seek = fraction -> {
            FractionSpan shown = (FractionSpan) range.invoke();
            return onSeek.invoke(shown.start + (Float) fraction * (shown.end - shown.start), false);
        };
        SliderDrag drag = new SliderDrag(seek, null, new FloatRange(0.0F, 1.0F));
        drag.thumb = 0.0F;
        return new TransformHolder(null, drag, null);
    }

    /**
     * The waveform: the part of the peaks in span as bars in the color, the part not yet decoded
     * (past coverage) dim, the loop shaded, the beats of the grid as ticks, the end warning as a
     * red wash and the seek point as a line.
     */
    public static void waveform(byte[] peaks, float seek, long color, Chainable modifier, BeatGrid grid, FractionSpan span, int detailLevel,
            float coverage, float endWarning, FloatRange loop, byte[] detail, Object extra, Composer composer, int flags, int defaults) {
        FractionSpan shown = span != null ? span : FractionSpan.whole;
        Function1<Object, Unit> drawer = scope -> {
            CanvasScope area = (CanvasScope) scope;
            android.graphics.Paint paint = new android.graphics.Paint();
            float width = area.width, height = area.height, mid = height / 2.0F;
            float visible = shown.end - shown.start;
            if (visible <= 0.0F) {
                return Unit.INSTANCE;
            }
            if (loop != null) {
                paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.25F, color)));
                area.canvas.drawRect((loop.start - shown.start) / visible * width, 0.0F, (loop.endInclusive - shown.start) / visible * width,
                        height, paint);
            }
            int bars = (int) width;
            for (int x = 0; bars > 0 && peaks.length > 0 && x < bars; x++) {
                float at = shown.start + visible * x / bars;
                int index = Math.min(peaks.length - 1, (int) (at * peaks.length));
                float level = (peaks[index] & 0xFF) / 255.0F;
                paint.setColor(ColorValue.toArgb(at <= coverage ? color : ColorValue.withAlpha(0.3F, color)));
                area.canvas.drawLine(x, mid - level * mid, x, mid + level * mid, paint);
            }
            if (grid != null && grid.bpm > 0.0F && grid.durationMs > 0.0F) {
                paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.4F, ColorValue.WHITE)));
                double beatMs = 60000.0 / grid.bpm;
                for (double t = grid.firstBeatMs; t < grid.durationMs; t += beatMs) {
                    float x = (float) ((t / grid.durationMs - shown.start) / visible * width);
                    if (x >= 0.0F && x <= width) {
                        area.canvas.drawLine(x, 0.0F, x, height / 6.0F, paint);
                    }
                }
            }
            if (endWarning > 0.0F) {
                paint.setColor(ColorValue.toArgb(ColorValue.withAlpha(0.3F * endWarning, ColorValue.of(0xFFE5484D))));
                area.canvas.drawRect(0.0F, 0.0F, width, height, paint);
            }
            paint.setColor(ColorValue.toArgb(ColorValue.WHITE));
            paint.setStrokeWidth(2.0F * area.density);
            float x = (seek - shown.start) / visible * width;
            area.canvas.drawLine(x, 0.0F, x, height, paint);
            return Unit.INSTANCE;
        };
        ModifierUtils.canvas(0, drawer, composer, modifier);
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
