/*
 * Base settings built with 0, plus one shared codec built from byte 6.
 */
package unnamed;

public final class DefaultSettings extends BaseSettings {
    public static final Codec DEFAULT_CODEC = new Codec((byte) 6);

    public DefaultSettings() {
        super(0);
    }
}
