/*
 * Builds once, at class load, an int table indexed by StateType ordinal that gives the case number
 * a switch on StateType uses: ordinal 2 maps to 1, ordinal 3 to 2, and every other ordinal keeps
 * 0, the default branch.
 */
package unnamed;

public abstract class EnumSwitchMap {

    public static final int[] $SwitchMap$unnamed$StateType;

    // Maps enum ordinals to the case labels used by switch statements.
    static {
        int[] values = new int[StateType.values().length];
        try {
            StateTypeCompanion companion = StateType.Companion;
            // Each entry catches NoSuchFieldError on its own, so one failing entry leaves its slot
            // at 0 without losing the other.
            values[2] = 1;
        } catch (NoSuchFieldError ignore1) {}
        try {
            StateTypeCompanion companion = StateType.Companion;
            values[3] = 2;
        } catch (NoSuchFieldError ignore2) {}
        $SwitchMap$unnamed$StateType = values;
    }
}
