package unnamed;

/**
 * Reports the zoom range and builds capture sessions for a zoom value.
 */
public interface ZoomControl {
    CaptureSession buildZoomOverride(ZoomValue zoomValue);

    CaptureSession buildZoomRequest(ZoomValue zoomValue);

    float getMaxZoom();

    float getMinZoom();
}
