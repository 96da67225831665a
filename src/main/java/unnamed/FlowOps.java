package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

/** Loop ranges of a deck from its status. */
public final class FlowOps {
    private FlowOps() {
    }

    /** Logs a warning of the UI layer. */
    public static void warn(String message) {
        android.util.Log.w("Tessera", message);
    }

    /**
     * The loop of lengthBeats from startMs as a range in ms, ending at the track's end at the
     * latest; null without a loop or a tempo.
     */
    public static Pair<Double, Double> rangeFor(double lengthBeats, double startMs, Float bpm, int durationMs) {
        if (lengthBeats <= 0.0 || bpm == null || bpm <= 0.0f) {
            return null;
        }
        return new Pair<>(startMs, Math.min(startMs + lengthBeats * 60000.0 / bpm, (double) durationMs));
    }

    public static double clampToRange(double position, double from, double to) {
        return Math.max(from, Math.min(position, to));
    }

    /** An output list as a phone reports it to the host: each output's name with its latency offset, as text. */
    public static List snapshotOf(List states) {
        ArrayList list = new ArrayList(states.size());
        for (Object state : states) {
            list.add(new Pair(((OutputState) state).name, String.valueOf(((OutputState) state).offset)));
        }
        return list;
    }

    public static List copyOf(List list) {
        return List.copyOf(list);
    }

    /** "syncId;index:offset,..." as a sync's result (code 12, command kind 13); null when malformed. */
    public static SyncSnapshot parseSnapshot(String payload) {
        int split = payload.indexOf(';');
        Integer syncId = split < 0 ? null : StringUtils.toIntOrNull(payload.substring(0, split));
        if (syncId == null) return null;
        LinkedHashMap offsets = new LinkedHashMap();
        String rest = payload.substring(split + 1);
        for (String entry : rest.isEmpty() ? new String[0] : rest.split(",", -1)) {
            int colon = entry.indexOf(':');
            Integer index = colon < 0 ? null : StringUtils.toIntOrNull(entry.substring(0, colon));
            Integer offset = colon < 0 ? null : StringUtils.toIntOrNull(entry.substring(colon + 1));
            if (index == null || index < 0 || index > 7 || offset == null || offset < -300000 || offset > 300000) return null;
            offsets.put(index, offset);
        }
        SyncSnapshot snapshot = new SyncSnapshot();
        snapshot.syncId = syncId;
        snapshot.offsets = offsets;
        return snapshot;
    }

    /** A guest's set as its screen shows it (ProgressUpdateAction kind 0, the session's content lambda). */
    public static void render(SessionHost host, androidx.compose.runtime.Composer composer, int flags) {
        AppContent.guestScreen(host, composer);
    }

    /** The float rounded to one decimal, half up, as text: 1.25 gives "1.3". */
    public static String formatFloat(float value) {
        float shifted = value * 10.0f;
        int whole = (int) Math.floor(shifted);
        int rounded = shifted - whole >= 0.5f ? whole + 1 : whole;
        return String.valueOf(rounded / 10.0f);
    }

    /** Log.isLoggable under the name the camera code calls it by. */
    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    /** A debug line in the log. */
    /** The density and font scale of a context's resources (the window size in StateTask kind 12). */
    public static DensityScale getDensityScale(android.content.Context context) {
        DensityImpl density = new DensityImpl();
        density.density = context.getResources().getDisplayMetrics().density;
        density.fontScale = context.getResources().getConfiguration().fontScale;
        return density;
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Clips to a rounded shape (the node's clip has one radius: the top start corner's). */
    public static Chainable clip(Chainable modifier, CornerShape shape) {
        return LogConfig.clip(modifier, new ShapeHolder(((RoundedShape) shape).topStart.size));
    }
}
