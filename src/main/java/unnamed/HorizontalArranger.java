package unnamed;

/** Places children along a row (PolicyKind.arrangeHorizontal); its method joins once DensityInfo and Direction exist. */
public interface HorizontalArranger {
}
