package unnamed;

/** A device found nearby by one of the set's transports (element of SetHandoverController.devices). */
public final class DiscoveredDevice {
}
