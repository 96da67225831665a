package unnamed;

/** The host's advertising as one endpoint of the Bluetooth transport (GattManager.advertiser). */
public interface AdvertiseSession extends Endpoint {
}
