/*
 * A failed update result: it keeps the update it came from as its source, plus a failure message,
 * and toString shows both.
 */
package unnamed;

public final class ErrorState implements Resolvable {
    public final UpdateInfo info;
    public final String message;

    public ErrorState(UpdateInfo info, String message) {
        this.info = info;
        this.message = message;
    }

    @Override
    public final UpdateInfo getSource() {
        return info;
    }

    @Override
    public final String toString() {
        return "Failed(build=" + info + ", message=" + message + ")";
    }
}
