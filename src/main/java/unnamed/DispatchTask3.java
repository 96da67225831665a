/*
 * Runnable whose id picks one of three jobs. With id 0 it posts a fresh view task to every
 * registered ComposeHostView while holding the list's lock; id 1 does nothing. Any other id
 * re-routes output to the current device, or else the current host. The re-route cancels the
 * pending connect job and swaps the controller state. It flushes and silences every opened
 * channel, resets each channel, clears the device and host info flows, and starts a new connect
 * job when a sink exists.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
            // Holding the list's monitor keeps content and size consistent while iterating.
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
            if (target == null) {
               target = OutputSelector.currentHost();
            }
            // Identity comparison: when the chosen target is the same object already routed to,
            // nothing is reset or reconnected.
            if (target == OutputRouter.currentTarget) {
               break;
            }
            OutputRouter.currentTarget = target;
            SetHandoverController device = OutputSelector.currentDevice();
            ControllerState sink;
            if (device != null) {
               ControllerState adapter = device;
               sink = adapter;
               VarHandle.storeStoreFence();
            } else {
               SessionHost host = OutputSelector.currentHost();
               // With neither a device nor a host, sink stays null: channels are still reset below
               // but no connect job is launched.
               if (host == null) {
                  sink = null;
               } else {
                  ControllerState hostSink = host;
                  sink = hostSink;
                  VarHandle.storeStoreFence();
               }
            }
            Job job = OutputRouter.connectJob;
            if (job != null) {
               job.cancel(null);
            }
            // The old controller state is kept so pending events can still be delivered to it
            // before switching.
            ControllerState previous = MidiControllers.controllerState;
            MidiControllers.controllerState = sink;
            for (Object value : OutputRouter.channels.values()) {
               MidiPortState channel = (MidiPortState) value;
               if (channel.opened) {
                  // Without a previous sink the recorded events are not flushed, but the release
                  // messages below are still sent.
                  if (previous != null) {
                     // Flush the recorded events to the previous sink.
                     ArrayList events = channel.connection.flushPending(System.nanoTime() / 1000L);
                     int size = events.size();
                     int index = 0;
                     while (index < size) {
                        Object item = events.get(index);
                        index++;
                        ParameterCommand event = (ParameterCommand) item;
                        previous.setParameter(event.control, event.value, event.immediate, event.time);
                     }
                  }
                  Context context = MidiControllers.appContext;
                  CueLoopState recorder = channel.connection;
                  HashMap heldKeys = recorder.lastSent;
                  // One three-byte message per distinct key.
                  LinkedHashMap messages = new LinkedHashMap<>();
                  CueSource noteSet = recorder.config;
                  ArrayList notes = noteSet.definitions;
                  int noteCount = notes.size();
                  int noteIndex = 0;
                  while (noteIndex < noteCount) {
                     Object item = notes.get(noteIndex);
                     noteIndex++;
                     CueDefinition note = (CueDefinition) item;
                     int noteChannel = note.channel;
                     int number = note.number;
                     Integer key = CueLoopState.packKey(noteChannel, number);
                     if (messages.get(key) == null) {
                        // Each defined note gets its own release value as the third byte.
                        messages.put(key, new byte[]{(byte) note.channel, (byte) number, (byte) note.offValue});
                     }
                  }
                  for (Map.Entry entry : (Set<Map.Entry>) heldKeys.entrySet()) {
                     int heldKey = ((Number) entry.getKey()).intValue();
                     // Only held keys with a nonzero value need a release; a held key with value 0
                     // is skipped.
                     if (((Number) entry.getValue()).intValue() != 0) {
                        Integer key = heldKey;
                        if (messages.get(key) == null) {
                           messages.put(key,
                                   new byte[]{(byte) (heldKey >>> 8), (byte) (heldKey & 0xff), 0});
                        }
                     }
                  }
                  ArrayList pitches = noteSet.controlRefs;
                  int pitchCount = pitches.size();
                  int pitchIndex = 0;
                  while (pitchIndex < pitchCount) {
                     Object item = pitches.get(pitchIndex);
                     pitchIndex++;
                     ControlRef pitch = (ControlRef) item;
                     int pitchChannel = pitch.channel;
                     int number = pitch.number;
                     Integer key = CueLoopState.packKey(pitchChannel, number);
                     if (messages.get(key) == null) {
                        // Control references are reset to value 0 unless a note already used the
                        // same key.
                        messages.put(key, new byte[]{(byte) pitch.channel, (byte) number, 0});
                     }
                  }
                  // Clearing the recorded values after building the messages means the next state
                  // starts with nothing held.
                  heldKeys.clear();
                  recorder.seenValues.clear();
                  Collection collection = messages.values();
                  OutputRouter.sendAll(channel, CollectionsKt.toList((Iterable) collection));
               }
               // Every channel, opened or not, gets a new recorder bound to its input port owner
               // and is marked closed.
               channel.connection = new CueLoopState(channel.inputPortOwner);
               channel.opened = false;
            }
            ConnectionFlows.deviceInfo.setValue(null);
            ConnectionFlows.hostInfo.setValue(null);
            if (sink != null) {
               OutputRouter.connectJob = BuildersKt.launch(OutputRouter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectTask(sink, null, (byte) 6));
            }
            break;
         }
      }
   }
}
