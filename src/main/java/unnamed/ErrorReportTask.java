package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 1, queued by LinkManager.handlePacket: an error a peer reported, logged with its channel id. */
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
        Log.w("Tessera", "peer " + this.channelId + " error " + error.code + ": " + error.message);
        return Unit.INSTANCE;
    }
}
