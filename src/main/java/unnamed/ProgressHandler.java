package unnamed;

/**
 * Kind 16 turns an update download's progress into the update state, once per whole percent;
 * first is the last percent shown (an IntHolder starting at -1), second the build.
 */
public final class ProgressHandler implements ProgressCallback {
    public final byte kind;
    public Object first;
    public Object second;

    public ProgressHandler(byte b) {
        this.kind = b;
    }

    @Override
    public final void report(long done, long total) {
        IntHolder shown = (IntHolder) this.first;
        int percent = (int) (done * 100L / total);
        if (percent == shown.value)
            return;
        shown.value = percent;
        UpdateManager.setState(new ProgressState((UpdateInfo) this.second, percent / 100.0f));
    }
}
