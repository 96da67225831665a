/*
 * ConfigCallback that acts according to kind. Kind 0 rebuilds a ListSection, kind 1 reapplies a
 * GridSection, and any other value passes the config to each child of a CallbackGroup in list
 * order. target must hold the type that matches kind, or the cast throws ClassCastException.
 * Sections whose getHost is null are left untouched.
 */
package unnamed;

import androidx.camera.core.impl.utils.Threads;
import java.util.ArrayList;
import java.util.List;

public final class TaskDispatcher2 implements ConfigCallback {
    public Object target;
    public final byte kind;

    public TaskDispatcher2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void apply(CaptureSessionConfig config) {
        byte kind = this.kind;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ListSection section = (ListSection) target;
                    if (section.getHost() != null) {
                        UpdateGuard guard = section.updateGuard;
                        // Threads.checkMainThread throws off the main thread, both when the guard
                        // is set active and when it is cleared. setUpdating, setItems and refresh
                        // run between those two points, and flush comes last.
                        Threads.checkMainThread();
                        guard.active = true;
                        section.setUpdating(true);
                        String query = section.getQuery();
                        ListOptions options = (ListOptions) section.options;
                        SectionConfig sectionConfig = section.config;
                        // The buildResult output is kept in section.result, and its single item
                        // replaces the whole item list; List.of throws NullPointerException if
                        // toItem returns null.
                        section.setItems(
                                List.of((section.result = section.buildResult(query, options, sectionConfig)).toItem()));
                        section.refresh();
                        UpdateGuard guardAfter = section.updateGuard;
                        Threads.checkMainThread();
                        guardAfter.active = false;
                        guardAfter.flush();
                    }
                    return;
                }
            case 1:
                {
                    GridSection section = (GridSection) target;
                    if (section.getHost() != null) {
                        // Grid sections reapply their own options and config; only the default
                        // branch uses the incoming config.
                        section.apply((GridOptions) section.options, section.config);
                        section.refresh();
                    }
                    return;
                }
            default:
                {
                    ArrayList children = ((CallbackGroup) target).children;
                    int size = children.size();
                    // size is read once before the loop, so children added to the list during the
                    // loop are not visited.
                    while (i < size) {
                        Object child = children.get(i);
                        i++;
                        ((ConfigCallback) child).apply(config);
                    }
                    return;
                }
        }
    }
}
