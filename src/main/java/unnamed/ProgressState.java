/*
 * Holds an update build together with its download fraction. getSource returns the build, and
 * toString prints both, e.g. Downloading(build=..., progress=0.42).
 */
package unnamed;

/**
 * The build is downloading; progress runs from 0 to 1.
 */
public final class ProgressState implements Resolvable {
    public final UpdateInfo info;
    public final float progress;

    public ProgressState(UpdateInfo info, float progress) {
        this.info = info;
        this.progress = progress;
    }

    @Override
    public final UpdateInfo getSource() {
        return info;
    }

    @Override
    public final String toString() {
        return "Downloading(build=" + info + ", progress=" + progress + ")";
    }
}
