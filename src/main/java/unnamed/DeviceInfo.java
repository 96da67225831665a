/*
 * Value object that compares two devices by their manufacturer and model strings, with a matching
 * hash code and a readable text form.
 */
package unnamed;

/**
 * Device manufacturer and model.
 */
public final class DeviceInfo {

    public String manufacturer;
    public String model;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DeviceInfo) {
                DeviceInfo other = (DeviceInfo) obj;
                if (this.manufacturer.equals(other.manufacturer) && this.model.equals(other.model)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. For example, hashes 2 and 5 give 2*31+5 = 67, and the
        // result is the same for any two objects that equals accepts.
        int i = this.manufacturer.hashCode() * 31;
        return this.model.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "DeviceInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ")";
    }
}
