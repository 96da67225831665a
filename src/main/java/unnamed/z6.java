package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Two things the program keeps under one short name: a camera image reader over the
 * android.media.ImageReader in T, and a pointer event (ResourceBridge.buildPointerEvent: the
 * changes in T, the input events in U).
 */
public class z6 implements ox0 {
    public Object T;
    public Object U;

    private ImageReader reader() {
        return (ImageReader) this.T;
    }

    private static lx0 wrap(Image image) {
        return image == null ? null : new x6(image);
    }

    @Override
    public int a() {
        return reader().getHeight();
    }

    @Override
    public int b() {
        return reader().getWidth();
    }

    @Override
    public lx0 c() {
        return wrap(reader().acquireLatestImage());
    }

    @Override
    public void close() {
        reader().close();
    }

    @Override
    public int e() {
        return reader().getImageFormat();
    }

    @Override
    public void f() {
        reader().setOnImageAvailableListener(null, null);
    }

    @Override
    public void g(nx0 listener, Executor executor) {
        // The reader calls back on the main looper; the listener runs on executor.
        reader().setOnImageAvailableListener(r -> executor.execute(() -> listener.a(this)),
                new Handler(Looper.getMainLooper()));
    }

    @Override
    public Surface getSurface() {
        return reader().getSurface();
    }

    @Override
    public int l() {
        return reader().getMaxImages();
    }

    @Override
    public lx0 m() {
        return wrap(reader().acquireNextImage());
    }
}
