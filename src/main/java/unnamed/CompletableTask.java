package unnamed;

/** A task a status holder waits on before its last delay (SuspendingInputHandler 0). */
public abstract class CompletableTask implements Joinable {
}
