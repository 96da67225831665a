/*
 * An image proxy over an android.media.Image. Height, width, format and close pass straight
 * through to the image. Planes and image info are built once in the constructor and returned as
 * they are. Each plane is wrapped in a SecureTokenCodec of kind 2, and the info uses the image
 * timestamp, two zeros and a new identity Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

import androidx.camera.core.ImageProxy;

import java.lang.invoke.VarHandle;

public final class x6 implements lx0 {

    public final Image image;
    public final SecureTokenCodec[] planes;
    public final ImageInfoImpl imageInfo;

    public x6(Image image) {
        this.image = image;

        Image.Plane[] arr = image.getPlanes();
        // A null plane array gives an empty wrapper array instead of failing.
        if (arr == null) {
            planes = new SecureTokenCodec[0];
        } else {
            this.planes = new SecureTokenCodec[arr.length];
            for (int i = 0; i < arr.length; i++) {
                Image.Plane plane = arr[i];

                SecureTokenCodec wrapper = new SecureTokenCodec((byte) 2);
                wrapper.payload = plane;
                // The fence orders the payload write before the wrapper is stored in the array.
                VarHandle.storeStoreFence();
                planes[i] = wrapper;

            }
        }

        imageInfo = ImageInfoImpl.create(DefaultTimeSource.INSTANCE, image.getTimestamp(), 0, new Matrix(), 0);
    }


    @Override
    public final int a() {
        return image.getHeight();
    }

    @Override
    public final int b() {
        return image.getWidth();
    }

    @Override
    public final void close() {
        image.close();
    }

    @Override
    public final ImageProxy.PlaneProxy[] e() {
        return planes;
    }

    @Override
    public final ex0 g() {
        return imageInfo;
    }

    @Override
    public final int getFormat() {
        return image.getFormat();
    }
}
