/*
 * Abstract set whose final size() forwards to the abstract getSize() that subclasses must
 * implement.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set,ClassMarker{
	public CountedSet(){}

	@Override
	public final int size(){
        return getSize();
    }
    public abstract int getSize();

	public CountedSet(int i){}
}
