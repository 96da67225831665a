/*
 * Holds one shared DefaultConfig, built once at class load by ConfigFactory.
 */
package unnamed;

public abstract class Defaults3 {

    public static final DefaultConfig DEFAULT = ConfigFactory.create(new DefaultProvider((byte) 15));

}
