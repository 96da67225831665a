/*
 * StatusListener that holds a MessageSink but ignores every status.
 */
package unnamed;

public final class EmptyListener implements StatusListener {
    public MessageSink sink;

    @Override
    public final void onStatus(int status) {}
}
