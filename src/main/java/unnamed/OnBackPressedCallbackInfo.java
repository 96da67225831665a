/*
 * Value object pairing a required callback with an optional lifecycle owner. Equality, hash and
 * string form are all built from both fields.
 */
package unnamed;

public final class OnBackPressedCallbackInfo extends CoreBase {
    public final ObserverHolder callback;
    public final LifecycleOwner owner;

    public OnBackPressedCallbackInfo(LifecycleOwner owner, ObserverHolder callback) {
        // The callback is null-checked here, so hashCode can call it directly. The owner may be
        // null and then hashes as 0.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnBackPressedCallbackInfo)) {
            return false;
        }
        if (!Objects2.areEqual(this.callback, ((OnBackPressedCallbackInfo)o).callback)) {
            return false;
        }
        if (!Objects2.areEqual(this.owner, ((OnBackPressedCallbackInfo)o).owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int v = this.callback.hashCode();
        int v2 = this.owner == null ? 0 : this.owner.hashCode();
        // Combines the hashes as callback * 31 + owner. For example, 2 and 5 give 67.
        return v * 0x1F + v2;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
