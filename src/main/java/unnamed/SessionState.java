package unnamed;

import com.brariria.app.audio.NativeEngine;

import java.util.Collections;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Callbacks whose behaviour is selected by kind. Kind 14 is told about a set handed over to this
 * phone as its new host starts (DispatchTask 14): first the sink, second the controller once made,
 * third the guest session the set came through. The session's receiver fades out as the new
 * host's engine takes the set over, and automix goes on as the old host left it.
 */
public final class SessionState implements HandoverCallbacks {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;

    public SessionState(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object attach(long receiverHandle, Config2 config, SetHandoverController controller, CompletableDeferred automix) {
        AudioReceiver receiver = ((SessionHost) third).networkMonitor;
        synchronized (receiver.lock) {
            if (!receiver.released) {
                NativeEngine.setGain(receiverHandle, 0.0f, 2.0);
            }
        }
        if (config.enabled) {
            automix.invokeOnCompletion(cause -> {
                if (cause == null) {
                    ((AutomixManager) automix.getCompleted()).startAutomix(config.label,
                            config.extras != null ? config.extras : Collections.emptyList());
                }
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }
}
