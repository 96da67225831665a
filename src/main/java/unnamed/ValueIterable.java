/*
 * An interface with one method, which returns an Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ValueIterable {

  Iterator iterator();
}
