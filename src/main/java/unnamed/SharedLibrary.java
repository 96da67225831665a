/*
 * Holds a sign-in string, an account, three lists and a link, and compares, hashes and prints by
 * all six fields. The static block sets up the companion and a six-slot serializer table, one slot
 * per field in declaration order. Only the three list slots get lazily created ElementSerializer
 * instances. With PUBLICATION mode, concurrent first access may run a factory more than once, but
 * only one result is kept.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SharedLibrary {
    public static final SharedLibraryCompanion Companion;
    public String signIn;
    public Account account;
    public List tracks;
    public List sets;
    public List setOnly;
    public String signInLink;
    public static final Lazy[] typeSerializers;

    public SharedLibrary(final String signIn, final Account account,
                         final List tracks, final List sets,
                         final List setOnly, final String signInLink) {
        super();
        this.signIn = signIn;
        this.account = account;
        this.tracks = tracks;
        this.sets = sets;
        this.setOnly = setOnly;
        this.signInLink = signInLink;
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public SharedLibrary() {
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharedLibrary)) {
            return false;
        }
        final SharedLibrary sharedLibrary = (SharedLibrary)other;
        // Each field is compared with Objects2.areEqual, so two nulls count as equal.
        return Objects2.areEqual((Object)this.signIn, (Object)sharedLibrary.signIn) && Objects2.areEqual((Object)this.account, (Object)sharedLibrary.account) && Objects2.areEqual((Object)this.tracks, (Object)sharedLibrary.tracks) && Objects2.areEqual((Object)this.sets, (Object)sharedLibrary.sets) && Objects2.areEqual((Object)this.setOnly, (Object)sharedLibrary.setOnly) && Objects2.areEqual((Object)this.signInLink, (Object)sharedLibrary.signInLink);
    }

    @Override
    public int hashCode() {
        final int n = this.signIn.hashCode() * 31;
        final Account account = this.account;
        // Each step multiplies the running total by 31 before adding the next field's hash.
        // Account and signInLink contribute 0 when null, while signIn and the three lists must be
        // non-null here.
        return ((((n + ((account == null) ? 0 : account.hashCode())) * 31 + this.tracks.hashCode()) * 31 + this.sets.hashCode()) * 31 + this.setOnly.hashCode()) * 31 + ((this.signInLink == null) ? 0 : this.signInLink.hashCode());
    }

    @Override
    public String toString() {
        final String signIn = this.signIn;
        final Account account = this.account;
        final List tracks = this.tracks;
        final List sets = this.sets;
        final List setOnly = this.setOnly;
        final String signInLink = this.signInLink;
        // The output has the form SharedLibrary(signIn=…, account=…, …), with nulls printed as
        // "null".
        final StringBuilder sb = new StringBuilder("SharedLibrary(signIn=");
        sb.append(signIn);
        sb.append(", account=");
        sb.append(account);
        sb.append(", tracks=");
        sb.append(tracks);
        sb.append(", sets=");
        sb.append(sets);
        sb.append(", setOnly=");
        sb.append(setOnly);
        sb.append(", signInLink=");
        sb.append(signInLink);
        sb.append(")");
        return sb.toString();
    }

    static {
        Companion = new SharedLibraryCompanion();
        final LazyThreadSafetyMode publication = LazyThreadSafetyMode.PUBLICATION;
        typeSerializers = new Lazy[] { null, null, LazyKt.lazy(publication, new ElementSerializer((byte)2)), LazyKt.lazy(publication, new ElementSerializer((byte)3)), LazyKt.lazy(publication, new ElementSerializer((byte)4)), null };
    }
}
