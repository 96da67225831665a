package unnamed;

/** Holds a value that DispatchLambda2 mode 5 hands back when asked. */
public final class TimerHolder {
    public Object value;
}
