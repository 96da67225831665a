package unnamed;

import java.util.function.Supplier;

/**
 * Receiver of CameraSessionCoroutine stage 8 (starting a capture session). Its members are still
 * to be written from its callers.
 */
public class ProviderHolder {
    /** The three providers ServiceSupplier kinds 0, 1 and the rest get their object from. */
    public Supplier firstProvider;
    public Supplier secondProvider;
    public Supplier thirdProvider;
}
