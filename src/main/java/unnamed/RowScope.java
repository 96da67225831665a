package unnamed;

/** The scope a row hands the content placed in it (LambdaDispatcher kind 4 only checks it is there). */
public interface RowScope {
}
