package unnamed;

/** Places children down a column (PolicyKind.arrangeVertical); its method joins once DensityInfo exists. */
public interface VerticalArranger {
}
