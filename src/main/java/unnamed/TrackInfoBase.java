package unnamed;

/** The base type DispatchLambda2 mode 3 receives; a TrackInfo at run time. */
public class TrackInfoBase {
}
