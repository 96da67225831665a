package unnamed;

/** What lies over the content behind a sheet; Scrim dims it. */
public enum OverlayType {
    Scrim
}
