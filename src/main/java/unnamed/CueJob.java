package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Kind 11, launched by MidiControllers.applyCommands on the controllers scope for a controller's
 * browse knob (CueCommand) and the port it came from: moves the track chosen on the playlist
 * (LogSink.SELECTED_ID) by amount steps among the tracks it lists.
 */
public final class CueJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ControllerState target;
    public final CueCommand command;
    public final MidiPortState port;
    public int label;

    public CueJob(ControllerState target, CueCommand command, MidiPortState port, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.command = command;
        this.port = port;
    }

    /**
     * The tracks the playlist lists, as the browse knob and the load button walk them: the chosen
     * set's, loaded as its screen loads them, or all with no set chosen.
     */
    static Object listedTracks(ControllerState target, Continuation continuation) {
        String key = (String) LogSink.SEARCH_TEXT.getValue();
        return key == null ? target.getTrackSet().tracksFlow.getValue() : target.getTrackSet().tracksForSet(key, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CueJob(target, command, port, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CueJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The tracks the playlist lists: the chosen set's, loaded as its screen loads them, or all with no set chosen.
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = listedTracks(target, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        } catch (Exception e) {
            // A set that can't be loaded (its screen says so) leaves the choice as it is.
            return Unit.INSTANCE;
        }
        List tracks = (List) result;
        // As the browse button walks the sets: the list with "none" before its first entry, gone round by amount
        // steps; an id not listed counts as none. With [a,b,c]: none +1 gives a, c +1 none, none -1 c.
        int index = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (Objects2.equal(((PageRequest) tracks.get(i)).id, LogSink.SELECTED_ID.getValue())) {
                index = i;
            }
        }
        int next = Math.floorMod(index + 1 + command.amount, tracks.size() + 1) - 1;
        LogSink.SELECTED_ID.setValue(next < 0 ? null : ((PageRequest) tracks.get(next)).id);
        return Unit.INSTANCE;
    }
}
