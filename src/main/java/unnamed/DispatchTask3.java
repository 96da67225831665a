package unnamed;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The id picks the action: 0 posts a ViewTask to every ComposeHostView, 1 does nothing, and any
 * other value reroutes output to the current device or host.
 */
public final class DispatchTask3 implements Runnable {
   public final byte id;

   public DispatchTask3(byte id) {
      this.id = id;
   }

   private final void doNothing() {
   }

   @Override
   public final void run() {
      switch (this.id) {
         case 0: {
            // Post a task to every registered view.
            int i = 0;
            ElementList views = ComposeHostView.INSTANCES;
            // Size and content are read under the list's lock, so the loop sees one consistent
            // snapshot.
            synchronized (views) {
               Object[] content = views.content;
               int size = views.size;
               for (; i < size; i++) {
                  ComposeHostView view = (ComposeHostView) content[i];
                  ViewTask task = new ViewTask((byte) 2);
                  task.target = view;
                  VarHandle.storeStoreFence();
                  view.post(task);
               }
            }
            return;
         }
         case 1:
            break;
         default: {
            OutputSelector selector = OutputSelector.INSTANCE;
            Object target = OutputSelector.currentDevice();
            // A device takes precedence over a host.
            if (target == null) {
               target = OutputSelector.currentHost();
            }
            // An unchanged target does nothing, so repeated runs don't reset channels.
            if (target == OutputRouter.currentTarget) {
               break;
            }
            OutputRouter.currentTarget = target;
            DeviceHandle device = OutputSelector.currentDevice();
            EventSink sink;
            if (device != null) {
               SinkAdapter adapter = new SinkAdapter((byte) 6);
               sink = adapter;
               adapter.device = device;
               VarHandle.storeStoreFence();
            } else {
               SessionHost host = OutputSelector.currentHost();
               if (host == null) {
                  sink = null;
               } else {
                  HostSink hostSink = new HostSink();
                  sink = hostSink;
                  hostSink.host = host;
                  VarHandle.storeStoreFence();
               }
            }
            TaskHandle job = OutputRouter.connectJob;
            // Any earlier connect job is cancelled before switching sinks.
            if (job != null) {
               job.cancel(null);
            }
            EventSink previous = OutputRouter.activeSink;
            OutputRouter.activeSink = sink;
            for (Object value : OutputRouter.channels.values()) {
               ChannelState channel = (ChannelState) value;
               if (channel.active) {
                  // Events recorded before the switch go to the old sink, drained at the current
                  // time in microseconds.
                  if (previous != null) {
                     // Flush the recorded events to the previous sink.
                     ArrayList events = channel.recorder.drain(System.nanoTime() / 1000L);
                     int size = events.size();
                     int index = 0;
                     while (index < size) {
                        Object item = events.get(index);
                        index++;
                        RecordedEvent event = (RecordedEvent) item;
                        previous.send(event.first, event.second, event.third, event.fourth);
                     }
                  }
                  Context context = OutputRouter.context;
                  NoteRecorder recorder = channel.recorder;
                  HashMap heldKeys = recorder.heldKeys;
                  // One three-byte message per distinct key.
                  LinkedHashMap messages = new LinkedHashMap<>();
                  NoteSet noteSet = recorder.noteSet;
                  ArrayList notes = noteSet.notes;
                  int noteCount = notes.size();
                  int noteIndex = 0;
                  while (noteIndex < noteCount) {
                     Object item = notes.get(noteIndex);
                     noteIndex++;
                     NoteEntry note = (NoteEntry) item;
                     int noteChannel = note.channel;
                     int number = note.number;
                     Integer key = NoteRecorder.key(noteChannel, number);
                     if (messages.get(key) == null) {
                        messages.put(key, new byte[]{(byte) note.channel, (byte) number, (byte) note.velocity});
                     }
                  }
                  for (Map.Entry entry : (Set<Map.Entry>) heldKeys.entrySet()) {
                     int heldKey = ((Number) entry.getKey()).intValue();
                     // Only held keys with a nonzero count are added. The key is split into two
                     // bytes: 0x0345 gives {0x03, 0x45, 0}.
                     if (((Number) entry.getValue()).intValue() != 0) {
                        Integer key = heldKey;
                        if (messages.get(key) == null) {
                           messages.put(key,
                                   new byte[]{(byte) (heldKey >>> 8), (byte) (heldKey & 0xff), 0});
                        }
                     }
                  }
                  ArrayList pitches = noteSet.pitches;
                  int pitchCount = pitches.size();
                  int pitchIndex = 0;
                  while (pitchIndex < pitchCount) {
                     Object item = pitches.get(pitchIndex);
                     pitchIndex++;
                     PitchEntry pitch = (PitchEntry) item;
                     int pitchChannel = pitch.channel;
                     int number = pitch.number;
                     Integer key = NoteRecorder.key(pitchChannel, number);
                     if (messages.get(key) == null) {
                        messages.put(key, new byte[]{(byte) pitch.channel, (byte) number, 0});
                     }
                  }
                  // Both key maps are cleared only after their messages have been built.
                  heldKeys.clear();
                  recorder.pendingKeys.clear();
                  Collection collection = messages.values();
                  OutputRouter.sendAll(channel, CollectionsKt.toList((Iterable) collection));
               }
               // Every channel gets a fresh recorder and becomes inactive, even one that was not
               // active.
               channel.recorder = new NoteRecorder(channel.source);
               channel.active = false;
            }
            ConnectionFlows.deviceInfo.setValue(null);
            ConnectionFlows.hostInfo.setValue(null);
            if (sink != null) {
               // A connect job is launched only when there is a sink. With no sink, connectJob
               // still holds the cancelled job.
               OutputRouter.connectJob = BuildersKt.launch(OutputRouter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectTask(sink, null, (byte) 6));
            }
            break;
         }
      }
   }
}
