package unnamed;

/** The column a sheet's content is laid out in (BottomSheets.modal). */
public final class PanelScope {
    public static final PanelScope INSTANCE = new PanelScope();
}
