/*
 * Cue condition carrying one control number; equality and hashing use only that number, and
 * toString prints it between "Set(control=" and ")".
 */
package unnamed;

public final class SetControl extends CueCondition {
    public int control;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetControl)) {
            return false;
        }
        return this.control == ((SetControl) obj).control;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.control);
    }

    @Override
    public final String toString() {
        return GeneralUtils.concatWithInt(this.control, "Set(control=", ")");
    }
}
