package unnamed;

public final class NeverRetryPolicy extends ReachabilityNode {

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public NeverRetryPolicy(AudioSession parent) {
        super(parent);
    }

}
