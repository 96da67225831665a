/*
 * A stateless singleton TrackMapResult; compare against INSTANCE.
 */
package unnamed;

public final class NotModified implements TrackMapResult {
    public static final NotModified INSTANCE = new NotModified();
}
