/*
 * Acts as two no-argument tasks chosen by id, reading their inputs from untyped fields that must
 * be set first. Id 0 forwards the fields to TaskDispatcher.dispatch. Any other id finishes a
 * pending session switch, but only while the switcher still targets this session and the engine
 * session is current. It then moves playback over, retires the old engine session and completes
 * the result with true; otherwise it completes with false.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.brariria.app.audio.NativeEngine;
import kotlin.Unit;

public final class TaskAction implements Function0 {
    public String text;
    public Object receiver;
    public Object subject;
    public Object context;
    public Object callback;
    public final byte id;

    public TaskAction(final byte id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            default: {
                final SessionSwitcher switcher = (SessionSwitcher)this.receiver;
                final PlayerSession session = (PlayerSession)this.subject;
                final EngineSession engineSession = (EngineSession)this.context;
                final ResultSink result = (DeferredResult)this.callback;
                final String text = this.text;
                final Unit unit = UnitValue.INSTANCE;
                final PendingSwitch pending = switcher.pending;
                // If the pending target is another session or none, or the engine session is no
                // longer current, nothing changes and false is reported.
                if ((pending != null ? (PlayerSession)pending.target : null) == session) {
                    final PlaybackState state = PlaybackState.INSTANCE;
                    if (PlaybackState.currentSession() == engineSession) {
                        // Pending is cleared first, so a repeat of this task fails the target
                        // check and reports false.
                        switcher.pending = null;
                        // A null text is sent as the empty string.
                        engineSession.events.send(26, 0, text == null ? "" : text);
                        // fade the new session in and the previous engine channel out
                        final OutputChannel output = session.output;
                        if (output != null) {
                            synchronized (output.lock) {
                                // The released flag is checked under the same lock as the gain
                                // call, so a handle already marked released at that moment is not
                                // touched.
                                if (!output.released) {
                                    NativeEngine.setGain(output.handle, 1.0F, 2.0);
                                }
                            }
                        }
                        final EngineChannel channel = engineSession.channel;
                        synchronized (channel.lock) {
                            if (!channel.released) {
                                NativeEngine.setGain(channel.handle, 0.0F, 2.0);
                            }
                        }
                        // Shared playback state is updated before the hooks run and main-thread
                        // work is posted, so that work runs after the new session is in place.
                        PlaybackState.activeSession.setValue(session);
                        PlaybackState.pendingSession.setValue(null);
                        final SessionStatus status = SessionStatus.INSTANCE;
                        PlaybackState.status.setValue(status);
                        SessionHooks.onSessionChanged();
                        MainThread.handler.post(new MainTask((byte) 2));
                        switcher.retiredSessions.add(engineSession);
                        result.complete(Boolean.TRUE);
                        return unit;
                    }
                }
                result.complete(Boolean.FALSE);
                return unit;
            }
            case 0: {
                ((TaskDispatcher)this.receiver).dispatch((Function0)this.subject, (CoroutineScope)this.context, this.text, (TaskOwner)this.callback);
                return UnitValue.INSTANCE;
            }
        }
    }
}
