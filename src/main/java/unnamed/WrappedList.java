/*
 * Read-only list whose kind byte selects the view. Kind 0 exposes the groups of a regex Matcher
 * held in a MixedHelper, and any other kind forwards to a backing List. backing must be set before
 * use. Kind 1 also builds its own list iterators over the backing list's iterator.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;

/**
 * A read only wrapped list.
 */
public final class WrappedList extends ReadOnlyList {

  public Object backing;
  public final byte kind;

  public WrappedList(byte kind) {
    super(0);
    this.kind = kind;
  }

  @Override
  public final int getSize() {
    switch (kind) {
      case 0:
        // Group 0 is the whole match, so a pattern with two groups gives size 3.
        return ((Matcher) ((MixedHelper) this.backing).holder).groupCount() + 1;
      default:
        return ((List) backing).size();
    }
  }

  @Override
  public boolean contains(final Object elem) {
    switch (kind) {
      case 0:
        // Elements here are Strings, so any other object is rejected before the inherited search.
        if (!(elem instanceof String)) return false;
        return super.contains((String) elem);
      default:
        return super.contains(elem);
    }
  }

  @Override
  public final Object get(int index) {
    switch (kind) {
      case 0:
        String group = ((Matcher) ((MixedHelper) this.backing).holder).group(index);
        // A group that took no part in the match reads as an empty string rather than null.
        return group == null ? "" : group;
      default:
        return ((List) backing).get(CollectionUtils.checkElementIndex(index, this));
    }
  }

  @Override
  public int indexOf(Object elem) {
    switch (kind) {
      case 0:
        if (!(elem instanceof String)) return -1;
        return super.indexOf((String) elem);
      default:
        return super.indexOf(elem);
    }
  }

  @Override
  public Iterator iterator() {
    switch (kind) {
      case 1:
        return this.listIterator(0);
      default:
        return super.iterator();
    }
  }

  @Override
  public int lastIndexOf(Object elem) {
    switch (kind) {
      case 0:
        if (!(elem instanceof String)) return -1;
        return super.lastIndexOf((String) elem);
      default:
        return super.lastIndexOf(elem);
    }
  }

  @Override
  public ListIterator listIterator(int index) {
    switch (kind) {
      case 1:
        WrappedListIterator c = new WrappedListIterator((byte) 1);
        c.owner = this;
        // The index is checked against this list's positions before the backing iterator is
        // opened.
        c.backing = ((List)this.backing).listIterator(CollectionUtils.checkPositionIndex(index, this));
        VarHandle.storeStoreFence();
        return c;
      default:
        return super.listIterator(index);
    }
  }

  @Override
  public ListIterator listIterator() {
    switch (kind) {
      case 1:
        return this.listIterator(0);
      default:
        return super.listIterator();
    }
  }
}
