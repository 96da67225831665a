package unnamed;

/** A grid section that takes its options and config again when the capture session config changes (TaskDispatcher2 kind 1). */
public abstract class GridSection {
    public Object host;
    public Object options;
    public SectionConfig config;

    public Object getHost() {
        return host;
    }

    public abstract void apply(GridOptions options, SectionConfig config);

    public abstract void refresh();
}
