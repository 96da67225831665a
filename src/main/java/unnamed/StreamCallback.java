/*
 * Callback that receives StreamChunk values and a completion signal.
 */
package unnamed;

public interface StreamCallback {

    void onChunk(StreamChunk chunk);

    void onComplete();
}
