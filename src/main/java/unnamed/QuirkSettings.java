/*
 * Decides whether a quirk class applies. A force-enabled quirk is on, a force-disabled quirk is
 * off, and any other quirk is on only when the device-quirk flag and the caller's default are both
 * true. Equality, hashing and text use the flag and both sets.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public Set forceDisabledQuirks;
    public Set forceEnabledQuirks;
    public boolean enabledWhenDeviceHasQuirk;

    public final boolean isQuirkEnabled(Class quirk, boolean defaultEnabled) {
        // A class that is in both sets counts as enabled, because the enabled set is checked
        // first.
        if (forceEnabledQuirks.contains(quirk)) return true;
        if (forceDisabledQuirks.contains(quirk)) return false;
        // Example: the flag is true but defaultEnabled is false, so the result is false.
        return enabledWhenDeviceHasQuirk && defaultEnabled;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof QuirkSettings)) return false;
        if (this == other) return true;
        QuirkSettings settings = (QuirkSettings) other;
        if (this.enabledWhenDeviceHasQuirk != settings.enabledWhenDeviceHasQuirk) return false;
        if (!Objects.equals(this.forceEnabledQuirks, settings.forceEnabledQuirks)) return false;
        if (!Objects.equals(this.forceDisabledQuirks, settings.forceDisabledQuirks)) return false;
        return true;
    }

    public final int hashCode() {
        return Objects.hash(this.enabledWhenDeviceHasQuirk, this.forceEnabledQuirks,
                this.forceDisabledQuirks);
    }

    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk
                + ", forceEnabledQuirks=" + this.forceEnabledQuirks
                + ", forceDisabledQuirks=" + this.forceDisabledQuirks + "}";
    }
}
