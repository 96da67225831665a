/*
 * Value type for a cue made of a pad label, a name and a position in milliseconds. Equality covers
 * all three fields, and padIndex maps the pad label to an index.
 */
package unnamed;

public final class HotCue {
    public static final HotCueCompanion Companion = new HotCueCompanion();
    public String pad;
    public String name;
    public long ms;

    public final int padIndex() {
        String str = pad;
        if (str.length() == 1) {
            char upper = str.charAt(0);
            if ('A' <= upper && upper < 'I') {
                return str.charAt(0) - 'A';
            }
        }
        return -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HotCue)) {
            return false;
        }
        HotCue hotCue = (HotCue) o;
        if (!Objects2.areEqual(pad, hotCue.pad)) {
            return false;
        }
        if (!Objects2.areEqual(name, hotCue.name)) {
            return false;
        }
        return ms == hotCue.ms;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from pad, mixes in name, then adds the hash of ms.
        int i = pad.hashCode() * 31;
        String str = name;
        long j = ms;
        return Long.hashCode(j) + MathUtils.hashStringMix(i, 31, str);
    }

    @Override
    public final String toString() {
        String str = pad;
        String str2 = name;
        long j = ms;
        return CodeHelpers.startBuilder("HotCue(pad=", str, ", name=", str2, ", ms=").append(j).append(")").toString();
    }
}
