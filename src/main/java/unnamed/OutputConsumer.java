/*
 * Declares a single callback that receives an ImageReaderProxy and returns nothing.
 */
package unnamed;

import androidx.camera.core.impl.ImageReaderProxy;

public interface OutputConsumer {
    void accept(ImageReaderProxy imageReaderProxy);
}
