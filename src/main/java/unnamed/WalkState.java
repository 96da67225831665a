package unnamed;

import java.io.File;

/**
 * One level of a file walk: computeNext gives the next file of this level, null when it has
 * none left.
 */
public abstract class WalkState {
    public File root;

    public abstract File computeNext();
}
