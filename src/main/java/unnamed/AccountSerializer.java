/*
 * Maps Account to and from its two string fields by position: children gives a string serializer
 * for each field, values lists name then email, and build reads them back in that order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** Serializer for Account: {"name":…,"email":…}, both required. */
public final class AccountSerializer extends ModelSerializer {
    public static final AccountSerializer INSTANCE = new AccountSerializer();

    private AccountSerializer() {
        super("com.brariria.app.library.Account", 3, "name", "email");
    }

    @Override
    public final KSerializer[] children() {
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object build(Object[] v, int seen) {
        // Index 0 is name and index 1 is email, the order children and values use; seen is not
        // read.
        return new Account((String) v[0], (String) v[1]);
    }

    @Override
    public final Object[] values(Object value) {
        Account a = (Account) value;
        return new Object[]{a.name, a.email};
    }
}
