/*
 * Sequence whose iterator depends on kind. Kind 0 walks the File stored in the file field, and any
 * other kind returns a SequenceIterator over this sequence starting in state -2.
 */
package unnamed;
import kotlin.sequences.Sequence;

import java.io.File;
import java.lang.invoke.VarHandle;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileSequence implements Sequence {
    public final byte kind;
    public Object deque;
    public Object file;

    public FileSequence(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                FileWalkIterator walker = new FileWalkIterator();
                walker.walk = this;
                ArrayDeque<WalkState> stack = new ArrayDeque<>();
                walker.stack = stack;
                File root = (File) this.file;
                // A directory root is pushed as a directory state and a regular file as a
                // single-file state. Any other path, such as one that does not exist, leaves the
                // stack empty.
                if (root.isDirectory()) {
                    stack.push(walker.directoryState(root));
                } else if (root.isFile()) {
                    SingleFileState file = new SingleFileState();
                    SingleFileState element = file;
                    file.root = root;
                    stack.push(element);
                } else {
                    // nothing to walk: the iterator starts out finished
                    walker.state = 2;
                }
                // The fence orders the walker's field writes before the walker is returned to the
                // caller.
                VarHandle.storeStoreFence();
                return walker;
            default:
                SequenceIterator generator = new SequenceIterator((byte) 0);
                generator.source = this;
                generator.state = -2;
                VarHandle.storeStoreFence();
                return generator;
        }
    }
}
