/*
 * Abstract base joining MetadataKeyed and AutoCloseable with ImageReader image-available
 * callbacks.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageSource implements MetadataKeyed, AutoCloseable, ImageReader.OnImageAvailableListener {
}
