/*
 * Runnable that defers one call to the dispatcher's process method, passing two camera
 * controllers, two item holders and a map entry held in fields. All fields must be set before run
 * is called.
 */
package unnamed;

import java.util.Map;

public final class EntryDispatchTask implements Runnable {
    public Map.Entry entry;
    public PruningProcessingQueue dispatcher;
    public CameraController first;
    public CameraController second;
    public ItemHolder third;
    public ItemHolder fourth;

    @Override // java.lang.Runnable
    public final void run() {
        // Arguments go in a fixed order: first, second, third, fourth and then the entry.
        this.dispatcher.process(this.first, this.second, this.third, this.fourth, this.entry);
    }
}
