package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/** What a set handed over to this device is told once the new host's engine exists (DispatchTask 14). */
public interface HandoverCallbacks {
    Object attach(long engineHandle, Config2 config, SetHandoverController controller, CompletableDeferred automix);
}
