package unnamed;

/** The density an arrangement is given (PolicyKind.arrangeHorizontal/arrangeVertical). */
public interface DensityInfo {
}
