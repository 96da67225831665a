package unnamed;

import androidx.camera.core.ImageProxy;

/** An image from a camera reader: height, width, planes and image info. */
public interface lx0 extends AutoCloseable {
    /** The height. */
    int a();

    /** The width. */
    int b();

    @Override
    void close();

    /** The planes. */
    ImageProxy.PlaneProxy[] e();

    /** The image info. */
    ex0 g();

    int getFormat();
}
