/*
 * BaseIntHashMap marked Serializable, adding no fields or methods.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableIntHashMap extends BaseIntHashMap implements Serializable {}
