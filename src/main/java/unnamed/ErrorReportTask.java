package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1, queued by LinkManager.handlePacket: a command or error a peer sent, handed with its channel id to the
 * manager's commandListener, or logged when there is none.
 */
public final class ErrorReportTask implements Function0 {
    public final byte kind;
    public LinkManager manager;
    public int channelId;
    public Payload message;

    public ErrorReportTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ErrorMessage error = (ErrorMessage) this.message;
        kotlin.jvm.functions.Function4<Integer, Integer, Integer, String, Unit> commands = this.manager.commandListener;
        if (commands != null) {
            commands.invoke(this.channelId, error.code, error.count, error.message);
            return Unit.INSTANCE;
        }
        Log.w("Tessera", "peer " + this.channelId + " error " + error.code + ": " + error.message);
        return Unit.INSTANCE;
    }
}
