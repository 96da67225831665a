/*
 * Implements Function2 for a function reference whose kind byte routes each call to a handler on
 * the bound receiver. The handlers cover enabled-flag changes for a binding node and an animated
 * node, one step of an event-queue processor, role and offset setters on an audio router, a
 * nullable-element check for serialization, and invite handling through a controller or session
 * host. Kinds 3 and 5 run the same code, as do kinds 4 and 6. The event step picks one event from
 * the pending list, applies it to the sink, and removes it along with earlier events it
 * supersedes.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SwitchFunction extends FunctionReferenceImpl implements Function2 {
   /**
    * Fixed at construction; kinds 0 to 7 have their own cases, and any other value runs the invite
    * handling in the default case.
    */
   public final byte kind;

   public SwitchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      boolean flag = false;
      Object result = null;
      switch (kind) {
         case 0: {
            return bindingEnabledChanged(first, second);
         }
         case 1: {
            return animatedEnabledChanged(first, second);
         }
         case 2: {
            return collectEvents(first, second);
         }
         case 3: {
            String name = (String)first;
            AudioChannel2 channel = (AudioChannel2)second;
            // Assigns the channel as the role of the named output on the router.
            name.getClass();
            ((AudioOutputRouter)this.receiver).setRole(name, channel);
            return Unit.INSTANCE;
         }
         case 4: {
            String name = (String)first;
            int offset = ((Number)second).intValue();
            name.getClass();
            ((AudioOutputRouter)this.receiver).setOffset(name, offset * 1000);
            return Unit.INSTANCE;
         }
         case 5: {
            String name = (String)first;
            AudioChannel2 channel = (AudioChannel2)second;
            name.getClass();
            ((AudioOutputRouter)this.receiver).setRole(name, channel);
            return Unit.INSTANCE;
         }
         case 6: {
            String name = (String)first;
            int offset = ((Number)second).intValue();
            name.getClass();
            ((AudioOutputRouter)this.receiver).setOffset(name, offset * 1000);
            return Unit.INSTANCE;
         }
         case 7: {
            SerialDescriptor descriptor = (SerialDescriptor)first;
            int elementIndex = ((Number)second).intValue();
            descriptor.getClass();
            OptionalFlag optionalFlag = (OptionalFlag)this.receiver;
            optionalFlag.getClass();
            // The flag is true only for an element that is not optional yet has a nullable
            // descriptor. A required nullable element gives true and an optional one gives false;
            // the value is stored on the receiver and returned.
            if (!descriptor.isElementOptional(elementIndex) && descriptor.getElementDescriptor(elementIndex).isNullable()) {
               flag = true;
            }

            optionalFlag.value = flag;
            return flag;
         }
         default: {
            String key = (String)first;
            Function2 callback = (Function2)second;
            key.getClass();
            callback.getClass();
            ((AppState)this.receiver).getClass();
            // A handover controller takes priority; the session host is consulted only when there
            // is no controller.
            SetHandoverController controller = AppState.handover();
            if (controller != null) {
               // With a controller, the callback gets a fresh invite's link and the call counts as
               // handled.
               callback.invoke(Boolean.TRUE, controller.createInvite().encode());
               flag = true;
            } else {
               SessionHost session = AppState.sessionHost();
               if (session != null) {
                  ConnectionState state = ((ConnectionStatus)session.stateSlot.getValue()).state;
                  byte[] address = session.config.hostId;
                  UsbBridge bridge = UsbBridge.INSTANCE;
                  byte[] lastData = UsbBridge.lastData;
                  state.getClass();
                  address.getClass();
                  // Denied, ended or lost connections map to IDLE; otherwise the mode is MAC_SET
                  // when the bridge's last data equals the host id byte for byte, else ASK_HOST.
                  int ordinal = (state != ConnectionState.DENIED && state != ConnectionState.ENDED && state != ConnectionState.LOST
                          ? (lastData != null && Arrays.equals(lastData, address) ? MacMode.MAC_SET : MacMode.ASK_HOST) : MacMode.IDLE).ordinal();
                  // Ordinal 0 returns false without acting; ordinal 1 first tries a direct send
                  // and, when that does not happen, joins ordinal 2 in launching a session block.
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        if (ordinal != 2) {
                           Preconditions.unreachable();
                           return result;
                        }
                     } else {
                        byte[] sessionAddress = session.config.hostId;
                        sessionAddress.getClass();
                        String mac = UsbBridge.currentTrack;
                        // The direct send needs a current track and a fresh read of the bridge's
                        // last data that still equals the host id.
                        if (mac != null) {
                           byte[] currentData = UsbBridge.lastData;
                           if (currentData != null && Arrays.equals(currentData, sessionAddress)) {
                              // The payload is a zero byte followed by the track's UTF-8 bytes, so
                              // "ab" sends the three bytes 0, 0x61 and 0x62.
                              byte[] prefix = new byte[]{0};
                              byte[] bytes = mac.getBytes(Charsets.UTF_8);
                              bytes.getClass();
                              UsbBridge.sendPacket(2, ArrayUtil.plus(prefix, bytes));
                              flag = true;
                              Object sent = flag;
                              return sent;
                           }
                        }
                     }

                     // The block is launched in the app scope, and true is returned without
                     // waiting for it.
                     BuildersKt.launch(AppState.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionBlock(session, callback, null, (byte)3));
                     flag = true;
                  }
               }
            }

            // False here means no controller and no session were found, or the mode had ordinal 0.
            result = flag;
            return result;
         }
      }
   }

   /** Kind 0: a BindingNode hears its enabled flag change. */
   private Object bindingEnabledChanged(Object first, Object second) {
      Object result = null;
      Previous previous = (Previous)first;
      Previous current = (Previous)second;
      ObservableNode node = (BindingNode)this.receiver;
      // Work happens only on an attached node, and only when the flag switches from disabled to
      // enabled.
      if (node.attached) {
         boolean enabled = current.isEnabled();
         if (enabled != previous.isEnabled() && enabled) {
            // The visitor walks the node's ancestors and may record one in ref; when it does,
            // Preconditions.fail runs and null is returned instead of Unit.
            ObjectRef ref = new ObjectRef();
            VisitorBlock visitor = new VisitorBlock((byte)16);
            visitor.ref = ref;
            visitor.node = node;
            VarHandle.storeStoreFence();
            Decoder.visitAncestors(node, visitor);
            if (ref.element != null) {
               Preconditions.fail();
               return result;
            }
         }
      }

      result = Unit.INSTANCE;
      return result;
   }

   /** Kind 1: an AnimatedNode hears its enabled flag change. */
   private Object animatedEnabledChanged(Object first, Object second) {
      Object result = null;
      Previous previous = (Previous)first;
      Previous current = (Previous)second;
      AnimatedNode node = (AnimatedNode)this.receiver;
      if (node.attached) {
         boolean enabled = current.isEnabled();
         // A change in either direction is handled, and the callback hears the new value before
         // anything else.
         if (enabled != previous.isEnabled()) {
            Function1 callback = node.callback;
            if (callback != null) {
               callback.invoke(enabled);
            }

            if (enabled) {
               // UNDISPATCHED start runs the coroutine on the calling thread until its first
               // suspension, before the ancestor check.
               BuildersKt.launch(node.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new AnimatedNode$onIdleChanged$1(node, null, (byte)9));
               ObjectRef ref = new ObjectRef();
               VisitorBlock visitor = new VisitorBlock((byte)18);
               visitor.ref = ref;
               visitor.node = node;
               VarHandle.storeStoreFence();
               Decoder.visitAncestors(node, visitor);
               if (ref.element != null) {
                  Preconditions.fail();
                  return result;
               }

               TaskJob job = node.job;
               // After enabling, restart happens only if the node's job exists and its state is
               // attached; disabling always restarts.
               if (job != null && job.getState().attached) {
                  node.restart();
               }
            } else {
               node.restart();
            }

            ResultKt.reset(node);
            // Press events stay paired: enabling releases any outstanding press and records a new
            // one, and disabling releases the current press and clears it.
            SuspendingCollector collector = node.collector;
            if (collector != null) {
               PressEvent press = node.currentPress;
               if (enabled) {
                  if (press != null) {
                     node.scheduleAnimation(collector, new EventReleased(press));
                     node.currentPress = null;
                  }

                  PressEvent newPress = new PressEvent();
                  node.scheduleAnimation(collector, newPress);
                  node.currentPress = newPress;
               } else if (press != null) {
                  node.scheduleAnimation(collector, new EventReleased(press));
                  node.currentPress = null;
               }
            }
         }
      }

      result = Unit.INSTANCE;
      return result;
   }

   /** Kind 2: an EventSink handles the next of its pending events. */
   private Object collectEvents(Object first, Object second) {
      Object result = null;
      // events is the pending queue and must not be empty, since an empty list reaches get(0) and
      // throws IndexOutOfBoundsException.
      List events = (List)first;
      Continuation continuation = (Continuation)second;
      EventSink sink = (EventSink)this.receiver;
      sink.getClass();
      EventType collectType = EventType.COLLECT;
      EventType skipType = EventType.SKIP;
      Unit unit = Unit.INSTANCE;
      EventType cancelType = EventType.CANCEL;
      EventType flushType = EventType.FLUSH;
      // Picks the index of the event to handle next.
      int index;
      search: {
         if (events.size() == 1) {
            index = 0;
         } else {
            // Walking back from the end, the latest cancel, skip, flush or collect event wins; if
            // there is none, the latest DataEvent is chosen.
            index = events.size() - 1;
            if (index >= 0) {
               int dataIndex = -1;

               while(true) {
                  int previousIndex = index - 1;
                  Event event = (Event)events.get(index);
                  if (Objects2.matchesType(event, cancelType) || Objects2.matchesType(event, skipType) || Objects2.matchesType(event, flushType) || Objects2.matchesType(event, collectType)) {
                     break search;
                  }

                  if (event instanceof DataEvent && dataIndex < 0) {
                     dataIndex = index;
                  }

                  if (previousIndex < 0) {
                     index = dataIndex;
                     break;
                  }

                  index = previousIndex;
               }
            } else {
               index = -1;
            }

            // Otherwise only the leading run of map, fail and reset events is scanned, and the
            // last MapEvent there wins, then the last FailEvent; for example [Reset, Map, Toggle]
            // picks index 1.
            if (index < 0) {
               int size = events.size();
               int position = 0;
               index = -1;
               int failIndex = -1;

               while(position < size) {
                  Event event = (Event)events.get(position);
                  if (event instanceof MapEvent) {
                     index = position;
                     ++position;
                     continue;
                  }

                  if (event instanceof FailEvent) {
                     failIndex = position;
                     ++position;
                     continue;
                  }

                  if (!(event instanceof ResetEvent)) {
                     break;
                  }

                  ++position;
               }

               fallback: {
                  if (index < 0) {
                     if (failIndex >= 0) {
                        index = failIndex;
                     } else {
                        // With a current target and an active policy, the first toggle or clear
                        // event anywhere is taken, and breaking out keeps that index.
                        if (sink.currentTarget != null && sink.policy.isActive()) {
                           int count = events.size();

                           for(index = 0; index < count; ++index) {
                              Event event = (Event)events.get(index);
                              if (event instanceof ToggleEvent || event instanceof ClearEvent) {
                                 break fallback;
                              }
                           }
                        }

                        // Failing that, the last of the leading reset events is chosen, or index 0
                        // when the list does not start with one.
                        int count = events.size();
                        index = -1;
                        int resetIndex = 0;

                        while(resetIndex < count && (Event)events.get(resetIndex) instanceof ResetEvent) {
                           index = resetIndex++;
                        }

                        if (index < 0) {
                           index = 0;
                        }
                     }
                  }
               }
            }
         }
      }

      Event event = (Event)events.get(index);
      if (Objects2.matchesType(event, skipType)) {
         // A skip event is simply dropped.
         events.remove(index);
      } else if (Objects2.matchesType(event, collectType)) {
         // A collect event hands the whole list to the sink, and a suspension marker is passed
         // straight back to the caller.
         result = sink.collect(events, continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      } else if (Objects2.matchesType(event, cancelType)) {
         FlushTarget pending = sink.pending;
         if (pending != null) {
            // Cancelling also clears the target, removes the event, and drops earlier flush,
            // cancel, reset, clear and toggle events, each dropped toggle also clearing pending;
            // index drops with each removal so the scan stops at the cancel's old position.
            pending.cancel();
         }

         sink.currentTarget = null;
         events.remove(index);
         int position = 0;

         while(position < index) {
            Event earlier = (Event)events.get(position);
            if (!Objects2.matchesType(earlier, flushType) && !Objects2.matchesType(earlier, cancelType) && !(earlier instanceof ResetEvent) && !(earlier instanceof ClearEvent)) {
               if (!(earlier instanceof ToggleEvent)) {
                  ++position;
                  continue;
               }

               sink.clearPending(null);
            }

            events.remove(position);
            --index;
         }
      } else if (Objects2.matchesType(event, flushType)) {
         FlushTarget pending = sink.pending;
         if (pending != null) {
            // A flush flushes the pending target, then drops itself and earlier flush and reset
            // events, leaving other earlier events queued.
            pending.flush();
         }

         sink.currentTarget = null;
         events.remove(index);
         int position = 0;

         while(position < index) {
            Event earlier = (Event)events.get(position);
            if (!Objects2.matchesType(earlier, flushType) && !(earlier instanceof ResetEvent)) {
               ++position;
               continue;
            }

            events.remove(position);
            --index;
         }
      } else if (event instanceof DataEvent) {
         // Data, toggle and clear events go to the sink with their position, and only the data
         // handler's result is checked for suspension.
         result = sink.dataEvent(events, index, (DataEvent)event, continuation);
         if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
         }
      } else if (event instanceof ToggleEvent) {
         sink.toggleEvent(events, index, (ToggleEvent)event, true);
      } else if (event instanceof ClearEvent) {
         sink.clearEvent(events, index, (ClearEvent)event);
      } else if (event instanceof MapEvent) {
         MapEvent mapEvent = (MapEvent)event;
         Map map = sink.baseMap;
         // The merged map copies the extras first and then the base map, so base entries win on a
         // shared key: extras {a=1} with base {a=2, b=3} give {a=2, b=3}. Empty extras reuse the
         // base map itself.
         sink.flagValue = mapEvent.flag;
         Map extras = mapEvent.extras;
         sink.extraMap = extras;
         if (!extras.isEmpty()) {
            MapBuilder builder = MapUtils.builder();
            builder.putAll(extras);
            builder.putAll(map);
            map = builder.build();
         }

         sink.mergedMap = map;
         // The applied map event and every earlier MapEvent are removed before notifyChanged runs.
         events.remove(index);
         int position = 0;

         while(position < index) {
            if ((Event)events.get(position) instanceof MapEvent) {
               events.remove(position);
               --index;
               continue;
            }

            ++position;
         }

         sink.notifyChanged();
      } else {
         if (event instanceof FailEvent) {
            throw null;
         }

         if (!(event instanceof ResetEvent)) {
            Preconditions.unreachable();
            return result;
         }

         // A reset event is removed through the sink with a true flag.
         sink.removeAt(events, index, true);
      }

      // Every path that neither suspends nor returns early ends with Unit.
      result = unit;
      return result;
   }

}
