/*
 * Pairs two stream steps on one controller: apply opens a stream on the controller's device and
 * returns its result, while applySync only marks the controller as STREAMING.
 */
package unnamed;

public final class StreamCallback2 implements ListenableFunction, SyncFunction {
    public StreamController controller;

    @Override
    public final Object applySync(Object obj) {
        this.controller.setState(StreamState.STREAMING);
        return null;
    }

    @Override
    public final CameraResult apply(Object obj) {
        return this.controller.device.openStream();
    }
}
