package unnamed;

import java.io.File;

/**
 * The walk state of a plain file: yields root once.
 */
public final class SingleFileState extends WalkState {
    public boolean visited;

    @Override
    public final File computeNext() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
