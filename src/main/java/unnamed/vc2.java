package unnamed;

import android.util.Size;

import androidx.camera.core.ImageProxy;

/** A camera image with its size and info set from outside; planes, format and closing are the image's own. */
public final class vc2 implements lx0 {
    public final lx0 image;
    public final Size size;
    public final ex0 info;

    public vc2(lx0 image, Size size, ex0 info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int a() {
        return this.size.getHeight();
    }

    @Override
    public int b() {
        return this.size.getWidth();
    }

    @Override
    public void close() {
        this.image.close();
    }

    @Override
    public ImageProxy.PlaneProxy[] e() {
        return this.image.e();
    }

    @Override
    public ex0 g() {
        return this.info;
    }

    @Override
    public int getFormat() {
        return this.image.getFormat();
    }
}
