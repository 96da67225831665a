package unnamed;

/**
 * Receiver of CameraSessionCoroutine stage 8 (starting a capture session). Its members are still
 * to be written from its callers.
 */
public class ProviderHolder {
}
