/*
 * Walks a directory one level deep: the first computeNext returns the root itself, and later calls
 * return the root's children one per call, listed once on first need, ending with null.
 */
package unnamed;

import java.io.File;

public final class FileTreeIterator
extends DirectoryState {
    public boolean started;
    public File[] children;
    public int childIndex;

    @Override
    public final File computeNext() {
        File root = this.root;
        if (!this.started) {
            this.started = true;
            return root;
        }
        File[] fileArr = this.children;
        // Once the listing is used up, every later call returns null.
        if (fileArr != null && this.childIndex >= fileArr.length) {
            return null;
        }
        if (fileArr == null) {
            fileArr = root.listFiles();
            this.children = fileArr;
            // listFiles gives null when the root is not a directory or cannot be read; children
            // then stays null, so the next call lists again.
            if (fileArr == null) {
                return null;
            }
            if (fileArr.length == 0) {
                return null;
            }
        }
        int i = this.childIndex;
        this.childIndex = i + 1;
        return fileArr[i];
    }
}
