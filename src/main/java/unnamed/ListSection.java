package unnamed;

import java.util.List;

/**
 * A list section rebuilt from its query when the capture session config changes (TaskDispatcher2
 * kind 0): the built result becomes its only item. A section without a host is skipped.
 */
public abstract class ListSection {
    public Object host;
    public final UpdateGuard updateGuard = new UpdateGuard();
    public boolean updating;
    public Object options;
    public SectionConfig config;
    public SectionResult result;
    public List items;

    public Object getHost() {
        return host;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public abstract String getQuery();

    public abstract SectionResult buildResult(String query, ListOptions options, SectionConfig config);

    public abstract void refresh();
}
