/*
 * Maps AuthResponse to and from its three named fields for the ModelSerializer base, which keeps
 * the names. children, values and build all use the same index order: token, expiresAt, account.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for AuthResponse: {"token":…,"expiresAt":…,"account":{…}}, all required. */
public final class AuthResponseSerializer extends ModelSerializer {
    public static final AuthResponseSerializer INSTANCE = new AuthResponseSerializer();

    private AuthResponseSerializer() {
        super("com.brariria.app.library.AuthResponse", 7, "token", "expiresAt", "account");
    }

    @Override
    public final KSerializer[] children() {
        return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, AccountSerializer.INSTANCE};
    }

    @Override
    public final Object build(Object[] v, int seen) {
        // v holds the decoded values in that order. expiresAt arrives boxed as a Long and is
        // unboxed for the constructor.
        return new AuthResponse((String) v[0], (Long) v[1], (Account) v[2]);
    }

    @Override
    public final Object[] values(Object value) {
        AuthResponse r = (AuthResponse) value;
        return new Object[]{r.token, r.expiresAt, r.account};
    }
}
