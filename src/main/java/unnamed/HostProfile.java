/*
 * Carries the host's library account inside a handover offer and converts it to and from
 * kotlinx.serialization values through its nested Serializer. All four fields are non-nullable:
 * name, login and token as strings, since as a long.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** The library account of the host, sent with a handover offer so the new host keeps it. */
public final class HostProfile {
    /**
     * Public so HandoverOffer can wrap it as nullable for a signed-out host.
     */
    public static final KSerializer<HostProfile> SERIALIZER = (KSerializer) new Serializer();
    public String name;
    public long since;
    public String login;
    public String token;

    static final class Serializer extends ModelSerializer {
        Serializer() {
            super("com.brariria.app.session.HostProfile", 15, "name", "since", "login", "token");
        }

        @Override
        public final KSerializer[] children() {
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Object build(Object[] v, int seen) {
            HostProfile p = new HostProfile();
            p.name = (String) v[0];
            // since unboxes, so a null at index 1 would throw NullPointerException.
            p.since = (Long) v[1];
            p.login = (String) v[2];
            p.token = (String) v[3];
            return p;
        }

        @Override
        public final Object[] values(Object value) {
            HostProfile p = (HostProfile) value;
            return new Object[]{p.name, p.since, p.login, p.token};
        }
    }
}
