package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Kind 14, launched by MidiControllers.applyCommands on the controllers scope for a controller's
 * load button (PlaybackCommand): loads the track chosen on the playlist (LogSink.SELECTED_ID)
 * into command.deck, as the track's row on the host's playlist does.
 */
public final class CommandJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final PlaybackCommand command;
    public final ControllerState target;
    public int label;

    public CommandJob(PlaybackCommand command, ControllerState target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.command = command;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CommandJob(command, target, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CommandJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only the host has a playlist that loads into decks (SetViewState.startLoad); a guest has none to load into.
        if (!(target instanceof SetHandoverController)) {
            return Unit.INSTANCE;
        }
        // The tracks the playlist lists: the chosen set's, loaded as its screen loads them, or all with no set chosen.
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = CueJob.listedTracks(target, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        } catch (Exception e) {
            // A set that can't be loaded (its screen says so) loads nothing.
            return Unit.INSTANCE;
        }
        // With no track chosen nothing is loaded.
        for (Object track : (List) result) {
            if (Objects2.equal(((PageRequest) track).id, LogSink.SELECTED_ID.getValue())) {
                ((SetHandoverController) target).getMixSettings().startLoad(command.deck, (PageRequest) track);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
