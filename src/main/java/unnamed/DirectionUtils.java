package unnamed;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class DirectionUtils {
    /**
     * The text direction heuristic for a direction code: 0 LTR, 1 RTL, 2 first strong LTR, 3 first
     * strong RTL, 4 any RTL, otherwise the locale's.
     */
    public static TextDirectionHeuristic toTextDirection(int direction) {
        switch (direction) {
            case 0:
                return TextDirectionHeuristics.LTR;
            case 1:
                return TextDirectionHeuristics.RTL;
            case 2:
                return TextDirectionHeuristics.FIRSTSTRONG_LTR;
            case 3:
                return TextDirectionHeuristics.FIRSTSTRONG_RTL;
            case 4:
                return TextDirectionHeuristics.ANYRTL_LTR;
            default:
                return TextDirectionHeuristics.LOCALE;
        }
    }
}
