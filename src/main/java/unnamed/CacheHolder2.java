/*
 * Holds one shared lock object and one shared raw HashMap as static fields.
 */
package unnamed;

import java.util.HashMap;

public abstract class CacheHolder2 {

  public static final Object lock = new Object();
  public static final HashMap cache = new HashMap();
}
