/*
 * Lets a java.text break iterator walk a slice of a CharSequence. first, last, next, previous and
 * setIndex all move one index between offset (begin) and length (end, exclusive), and current
 * reads the character there, or DONE outside the slice.
 */
package unnamed;

import java.text.CharacterIterator;

/** A character iterator over source from offset up to length, for a break iterator. */
public final class TextCharSequence implements CharacterIterator {
    public CharSequence source;
    public int offset;
    /**
     * An end position in source, not a count from offset.
     */
    public int length;
    public int index;

    @Override
    public char first() {
        index = offset;
        return current();
    }

    @Override
    public char last() {
        // An empty slice (length equal to offset) leaves index at offset, where current returns
        // DONE.
        index = length == offset ? offset : length - 1;
        return current();
    }

    @Override
    public char current() {
        return index >= offset && index < length ? source.charAt(index) : DONE;
    }

    @Override
    public char next() {
        // Stepping past the last character parks index at length, the end index, so current also
        // returns DONE afterwards.
        if (index >= length - 1) {
            index = length;
            return DONE;
        }
        index++;
        return source.charAt(index);
    }

    @Override
    public char previous() {
        // At the begin index, index stays put and DONE is returned.
        if (index <= offset) {
            return DONE;
        }
        index--;
        return source.charAt(index);
    }

    @Override
    public char setIndex(int position) {
        // length itself is accepted because it is the end position, where current yields DONE.
        if (position < offset || position > length) {
            throw new IllegalArgumentException("invalid position");
        }
        index = position;
        return current();
    }

    @Override
    public int getBeginIndex() {
        return offset;
    }

    @Override
    public int getEndIndex() {
        return length;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
