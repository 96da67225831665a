/*
 * Abstract property reference that resolves its reflective form once through e() and caches it in
 * S, and bases equality, hashing and its text on g(), V, W and T.
 */
package unnamed;

public abstract class i02 extends gm implements a61 {

    public final boolean Y;

    public i02(Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, true);
        Y = false;
    }

    public final u51 h() {
        if (Y) {
            return this;
        }
        u51 local = S;
        // After the first call, h() returns the cached S without calling e() again.
        if (local == null) {
            local = e();
            S = local;
        }
        return local;
    }

    @Override
    public final int hashCode() {
        int combined = Hashing.addHash(g().hashCode() * 31, 31, V);
        return W.hashCode() + combined;
    }

    @Override
    public final String toString() {
        u51 local = h();
        // A resolved form other than this supplies the text; otherwise the fixed fallback naming V
        // is used.
        if (local != this) {
            return local.toString();
        }
        return Strings.concat(new StringBuilder("property "), V, " (Kotlin reflection is not available)");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof i02) {
            i02 ref = (i02) other;
            return (g().equals(ref.g())
                    && V.equals(ref.V)
                    && W.equals(ref.W)
                    && k2.y(T, ref.T));
        }
        if (other instanceof a61) {
            // For other a61 references, the answer comes from their equals against this one's
            // resolved form.
            return other.equals(h());
        }
        return false;
    }
}
