package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * What a set handed over to this device is told as the new host's engine is restored (DispatchTask 14),
 * with the handle of the session receiver that played the set until now (StateMachine kind 4).
 */
public interface HandoverCallbacks {
    Object attach(long receiverHandle, Config2 config, SetHandoverController controller, CompletableDeferred automix);
}
