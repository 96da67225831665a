package unnamed;

import java.util.List;

/** Takes an export's requests (DispatchTask kinds 8 and 9): the export to run, and the preview ids to send for it. */
public interface Receiver {
    void requestExport(String exportId, boolean noLead);

    void sendPreviews(String exportId, List ids);
}
