package unnamed;

/** A chain of futures (CameraX's FutureChain): S the future it stands for, T that future's completer. */
public class ro0 {
    public Object S;
    public jm T;
}
