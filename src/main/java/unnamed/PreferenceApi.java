package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** The preference data source a preference row reads (PreferenceSource for a guest). */
public interface PreferenceApi {
    boolean isReady();

    StateFlow getStateValueX();
}
