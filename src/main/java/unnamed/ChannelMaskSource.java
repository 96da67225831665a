/*
 * Declares no methods, so implementers have nothing to provide.
 */
package unnamed;

public interface ChannelMaskSource {
}
