package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the tree under a FileSequence's file top-down: each directory before what it holds.
 * stack holds one WalkState per open level. state: 0 next is ready, 1 not computed yet, 2 done.
 */
public final class FileWalkIterator implements Iterator {
    public FileSequence walk;
    public ArrayDeque<WalkState> stack;
    public int state = 1;
    public File next;

    public final WalkState directoryState(File root) {
        FileTreeIterator directory = new FileTreeIterator();
        directory.root = root;
        return directory;
    }

    // The next file of the walk, opening each directory met below the top level's root.
    private File gotoNext() {
        while (true) {
            WalkState top = stack.peek();
            if (top == null) {
                return null;
            }
            File file = top.computeNext();
            if (file == null) {
                stack.pop();
                continue;
            }
            if (file == top.root || !file.isDirectory()) {
                return file;
            }
            stack.push(directoryState(file));
        }
    }

    @Override
    public final boolean hasNext() {
        if (state == 1) {
            next = gotoNext();
            state = next != null ? 0 : 2;
        }
        return state == 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 1;
        return next;
    }
}
