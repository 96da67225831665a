/*
 * A stateless singleton TrackMapResult; compare against INSTANCE.
 */
package unnamed;

public final class NotFound implements TrackMapResult {
    public static final NotFound INSTANCE = new NotFound();
}
