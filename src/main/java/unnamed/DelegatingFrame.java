package unnamed;

/** Layout coordinates that hand on to another frame; CommonUtils.findRootNode follows nextFrame to the last. */
public abstract class DelegatingFrame implements Frame {
    public DelegatingFrame nextFrame;
}
