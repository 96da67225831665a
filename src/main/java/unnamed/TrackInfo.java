package unnamed;

/** Track details with a cached value; DispatchLambda2 mode 3 copies another's cachedValue into cached. */
public class TrackInfo extends TrackInfoBase {
    public Object cached;
    public Object cachedValue;
}
