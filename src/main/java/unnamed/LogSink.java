package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The playlist screen's choices kept across screens (null: none): the chosen set's id, from its chips or a controller's
 * browse button, and the track a controller's browse knob chose among the listed ones, whose row the screen marks and
 * brings into view. MidiControllers' first-commit lines named it CueSelector (selectedKey, selectedSlot).
 */
public final class LogSink {
    public static final MutableStateFlow SEARCH_TEXT = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow SELECTED_ID = StateFlowKt.MutableStateFlow(null);
    public static final LogSink INSTANCE = new LogSink();
    /** A value waiting to be taken; DefaultProvider kind 3 clears it. */
    public static final java.util.concurrent.atomic.AtomicReference pending = new java.util.concurrent.atomic.AtomicReference();
}
