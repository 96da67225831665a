package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/** A camera image reader: size, format, the images it holds and the listener told of a new one. */
public interface ox0 {
    /** The height. */
    int a();

    /** The width. */
    int b();

    /** The latest image, dropping older ones; null when none. */
    lx0 c();

    void close();

    /** The image format. */
    int e();

    /** Clears the listener. */
    void f();

    /** Sets the listener, called on executor. */
    void g(nx0 listener, Executor executor);

    Surface getSurface();

    /** The most images held at once. */
    int l();

    /** The next image; null when none. */
    lx0 m();
}
