/*
 * Turns a surface target's use flags into a readable name: each set bit among 1, 2 and 4 adds its
 * name, and the names are joined by "|".
 */
package unnamed;

import java.util.ArrayList;

/** Names of surface targets (the use flags of OutputSpec.target). */
public final class TargetNames {
    private TargetNames() {
    }

    /**
     * Example: target 5 gives "PREVIEW|IMAGE_CAPTURE"; 0, or a value with none of these bits,
     * gives an empty string.
     */
    public static String describe(int target) {
        ArrayList<String> names = new ArrayList<>();
        if ((target & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((target & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((target & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
