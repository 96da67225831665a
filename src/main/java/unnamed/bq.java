package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/** An image to read a QR code from; m gives it in black and white through its binarizer (MixedHelper kind 3). */
public final class bq {
    public final MixedHelper binarizer;
    /** Read as an input event (ResourceBridge.buildPointerEvent): its pointers (hx1), else null. */
    public Object T;

    public bq(LuminanceImage image) {
        binarizer = new MixedHelper((byte) 3, false);
        binarizer.holder = new Owner(image);
    }

    /** The black and white image (dark pixels set). */
    public BitMatrix m() throws NotFoundException {
        return binarizer.binarize();
    }
}
