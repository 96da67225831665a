/*
 * Reports zoom bounds and builds capture sessions from request options for zoom changes.
 */
package unnamed;

public interface ZoomControl {
    CaptureSession buildZoomOverride(RequestOptions zoomValue);

    CaptureSession buildZoomRequest(RequestOptions zoomValue);

    float getMaxZoom();

    float getMinZoom();
}
