/*
 * Turns one input into side effects, with the kind of work fixed by the byte given to the
 * constructor. Kind 0 draws through a renderer while the layer is shifted by a view offset. Every
 * other kind maps one incoming MIDI event to parameter events and outgoing MIDI messages by way of
 * a CueLoopState. The caller must fill the four public fields before calling invoke, and their
 * types depend on the kind. The MIDI path resolves bindings for the event's channel and number,
 * remaps them to each deck's current selection, filters them by shift and condition, decodes a 7-
 * or 14-bit value, then dispatches on the action type.
 */
package unnamed;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class SwitchFunction2 implements Function1 {
    /**
     * Shared inputs read by invoke, whose meaning depends on the kind. For the MIDI kinds they are
     * the event timestamp, the CueLoopState, the list that receives parameter events and the list
     * that receives outgoing MIDI. For kind 0 they are the draw time, a ViewStateHolder, a
     * ConfigHolder and the DrawParams. Each is cast on use, so a field of the wrong type fails
     * with ClassCastException.
     */
    public long time;
    public Object target;
    public Serializable payload;
    public Object extra;

    /**
     * Kind selector, fixed at construction: 0 selects drawing and any other value selects MIDI
     * handling.
     */
    public final byte local;

    public SwitchFunction2(byte id) {
        this.local = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return UnitValue.INSTANCE on success. The MIDI branch returns null when an
        // action or encoding is not matched.
        byte id = this.local;
        Object obj2 = UnitValue.INSTANCE;
        switch (id) {
            case 0:
                // Kind 0 draws apart (draw below) until its drawing names are in place.
                return draw(obj);
            // Any kind other than 0 lands here, so every nonzero id takes the same MIDI path.
            default: {
                CueLoopState state = (CueLoopState) this.target;
                long j2 = this.time;
                ArrayList events = (ArrayList) this.payload;
                ArrayList outMidi = (ArrayList) this.extra;
                MidiEvent midiEvent = (MidiEvent) obj;
                List decks = CueLoopState.DECKS;
                // deckIndex holds each deck's active selection and drives binding remapping and
                // conditions. keyIndex is only synced to a selection before outgoing MIDI is
                // refreshed through appendLeftMidi.
                HashMap keyIndex = state.keyIndex;
                HashMap deckIndex = state.deckIndex;
                int channel = midiEvent.channel;
                int value = midiEvent.value;
                int number = midiEvent.number;
                // Bindings, 14-bit coarse values, jog remainders and shift keys are all keyed by
                // this combined channel and number value.
                int channelKey = CueLoopState.channelKey(channel, number);
                HashSet shiftKeys = state.darkHoney;
                // Taken before the bindings run, so a SHIFT press in this same event does not
                // change how this event's other bindings are filtered.
                boolean isEmpty = shiftKeys.isEmpty();
                // With no bindings for this channel and number, the event is ignored and Unit is
                // returned.
                List bindings = (List) state.popup.get(channelKey);
                if (bindings != null) {
                    HashMap held = state.logging;
                    // Insertion order is kept so actions run in binding order, and a binding
                    // reached twice in one event runs only once.
                    LinkedHashSet set2 = new LinkedHashSet<>();
                    BindingScope firstScope = null;
                    boolean mixed = false;
                    for (MidiBinding binding : (List<MidiBinding>) bindings) {
                        BindingScope scope = binding.scope;
                        // A binding with no scope does not depend on deck selection and always
                        // takes part.
                        if (scope == null) {
                            set2.add(binding);
                            continue;
                        }
                        int slot = scope.slot;
                        String selection = scope.selection;
                        Deck deck = scope.deck;
                        // mixed becomes true as soon as any scoped binding differs in selection or
                        // deck from the first one. keyIndex is only synced when every scoped
                        // binding agrees.
                        if (firstScope == null) {
                            firstScope = scope;
                        } else if (!firstScope.selection.equals(selection) || firstScope.deck != deck) {
                            mixed = true;
                        }
                        if (value == 0) {
                            // Release goes to whichever binding was pressed for this slot
                            MidiBinding released = (MidiBinding) held.remove(new Pair(deck, Integer.valueOf(slot)));
                            if (released != null) {
                                set2.add(released);
                            } else if (Equality.objectsEqual(deckIndex.get(deck), selection)) {
                                set2.add(binding);
                            }
                        } else {
                            // On a press whose binding belongs to a selection other than the
                            // deck's active one, the binding is swapped for its counterpart under
                            // the active selection, with the same channel and slot.
                            if (!Equality.objectsEqual(deckIndex.get(deck), selection)) {
                                HashMap alternates = state.alternateBindings;
                                String current = (String) deckIndex.get(deck);
                                // If the deck has no active selection, the lookup keeps the
                                // binding's own selection.
                                if (current != null) {
                                    selection = current;
                                }
                                int bindingChannel = binding.channel;
                                binding = (MidiBinding) alternates.get(new BindingKey(deck, selection, bindingChannel, slot));
                            }
                            // A missing counterpart leaves binding null, and the press is dropped
                            // for this binding.
                            if (binding != null) {
                                set2.add(binding);
                                // The press is recorded per deck and slot, so the matching release
                                // goes to this same binding even if the selection changes in
                                // between.
                                held.put(new Pair(deck, Integer.valueOf(slot)), binding);
                            }
                        }
                    }
                    if (firstScope != null) {
                        String selection = firstScope.selection;
                        Deck deck = firstScope.deck;
                        // When all scoped bindings agree, keyIndex follows their selection.
                        // Outgoing MIDI is refreshed only when that value actually changes.
                        if (!mixed && !Equality.objectsEqual(keyIndex.get(deck), selection)) {
                            keyIndex.put(deck, selection);
                            outMidi.addAll(state.appendLeftMidi());
                        }
                    }
                    // Second phase: each resolved binding is filtered, then its action is applied
                    // to the shared state.
                    for (MidiBinding binding : (LinkedHashSet<MidiBinding>) set2) {
                        ShiftMode mode = binding.shiftMode;
                        Pair condition = binding.condition;
                        // PLAIN bindings run only while no shift key is held, and SHIFTED bindings
                        // only while one is. A binding with a condition runs only when the
                        // condition's deck has exactly the given selection active.
                        if (mode == ShiftMode.PLAIN && !isEmpty || mode == ShiftMode.SHIFTED && isEmpty
                                || condition != null && !Equality.objectsEqual(deckIndex.get(condition.getFirst()), condition.getSecond())) {
                            continue;
                        }
                        int raw;
                        int maxValue;
                        if (binding.altNumber != null) {
                            // 14-bit control: the coarse message is stored, the fine one completes the value
                            int coarse = binding.number;
                            HashMap msbValues = state.msbValues;
                            // The coarse message only stores its 7 bits and produces no action.
                            // The action fires when the fine message arrives.
                            if (number == coarse) {
                                msbValues.put(channelKey, value);
                                continue;
                            }
                            // Nothing is emitted until a coarse value has been stored for the
                            // binding's channel and coarse number.
                            Integer msb = (Integer) msbValues.get(CueLoopState.channelKey(binding.channel, coarse));
                            if (msb == null) {
                                continue;
                            }
                            // Example: coarse 64 and fine 5 give 64 << 7 | 5 = 8197 out of 16383.
                            raw = msb.intValue() << 7 | value;
                            maxValue = 16383;
                        } else {
                            maxValue = 127;
                            raw = value;
                        }
                        Map sentValues = state.sentValues;
                        HashMap currentValues = state.currentValues;
                        HashSet heldParameters = state.heldParameters;
                        HashMap jogRemainders = state.jogRemainders;
                        HashMap values = state.values;
                        // Any nonzero decoded value counts as a press, so a release is a value of
                        // 0, including a 14-bit value of 0.
                        boolean pressed = raw > 0;
                        MidiAction action = binding.action;
                        if (action instanceof HoldAction) {
                            HoldAction hold = (HoldAction) action;
                            if (pressed) {
                                // Set.add returns false if the parameter is already held, so
                                // repeated presses do not emit 1.0 again. A release emits 0.0 only
                                // if the parameter was held.
                                if (!hold.inactive && heldParameters.add(hold.parameter)) {
                                    CueLoopState.emit(events, j2, state, hold.parameter, 1.0f, true);
                                }
                            } else if (heldParameters.remove(hold.parameter)) {
                                CueLoopState.emit(events, j2, state, hold.parameter, 0.0f, true);
                            }
                        } else if (action instanceof ToggleControl) {
                            if (pressed) {
                                ToggleControl toggle = (ToggleControl) action;
                                int parameter = toggle.parameter;
                                Float current = (Float) values.get(parameter);
                                float next;
                                // A missing value counts as 0, so the first press sets the
                                // parameter to 1.0. After that, values of 0.5 or more go to 0.0.
                                if ((current != null ? current.floatValue() : 0.0f) >= 0.5f) {
                                    next = 0.0f;
                                } else {
                                    next = 1.0f;
                                }
                                values.put(parameter, next);
                                CueLoopState.emit(events, j2, state, toggle.parameter, next, true);
                            }
                        } else if (action instanceof SetValueAction) {
                            if (pressed) {
                                SetValueAction setValue = (SetValueAction) action;
                                values.put(setValue.parameter, setValue.value);
                                CueLoopState.emit(events, j2, state, setValue.parameter, setValue.value, true);
                            }
                        } else if (action instanceof Step) {
                            if (pressed) {
                                Step stepValue = (Step) action;
                                int parameter = stepValue.control;
                                Float current = (Float) values.get(parameter);
                                float base = 0.0f;
                                if (current != null) {
                                    base = current;
                                }
                                // A missing value starts from 0. Example: a current value of 0.2
                                // with a delta of 0.1 stores 0.3, or the limit that
                                // ParamMath.clamp sets for this parameter.
                                float next = ParamMath.clamp(base + stepValue.delta, parameter);
                                values.put(parameter, next);
                                CueLoopState.emit(events, j2, state, parameter, next, true);
                            }
                        } else if (action instanceof FaderAction) {
                            FaderAction range = (FaderAction) action;
                            int parameter = range.parameter;
                            float position;
                            // The center maps to 0, with separate spans on each side so both ends
                            // reach exactly -1 and 1. For 7 bits the center is 64: raw 0 gives
                            // -64/64 = -1, and raw 127 gives 63/63 = 1.
                            if (range.centered) {
                                int center = (maxValue + 1) / 2;
                                float offset;
                                float span;
                                if (raw <= center) {
                                    offset = raw - center;
                                    span = center;
                                } else {
                                    offset = raw - center;
                                    span = maxValue - center;
                                }
                                position = offset / span;
                            } else {
                                // Linear map from 0..maxValue to -1..1. Example: raw 127 gives 1,
                                // and raw 0 gives -1.
                                position = (float) raw / maxValue * 2.0f - 1.0f;
                            }
                            float min = range.min;
                            // Maps -1..1 onto min..max. Example: min 0, max 10 and position 0 give
                            // 5.
                            float scaled = (range.max - min) * ((position + 1.0f) / 2.0f) + min;
                            long until = state.lastFlushTime;
                            boolean pickup = range.pickup;
                            // Before lastFlushTime, a pickup control only updates its pickup state
                            // and nothing is emitted.
                            if (j2 < until) {
                                if (pickup) {
                                    state.acceptPickup(range, scaled);
                                }
                            } else if ((!pickup || state.acceptPickup(range, scaled))
                                    && !Equality.floatEquals((Float) currentValues.get(parameter), scaled)) {
                                CueLoopState.emit(events, j2, state, range.parameter, scaled, false);
                                sentValues.put(Integer.valueOf(parameter), new Pair(Float.valueOf(scaled), Long.valueOf(j2)));
                            }
                        } else if (action instanceof EncoderAction) {
                            EncoderAction encoder = (EncoderAction) action;
                            int ordinal = encoder.encoding.ordinal();
                            // Ordinal 0 is offset-from-64 encoding: 65 gives +1 and 63 gives -1.
                            // Ordinal 1 is 7-bit two's complement: 1 gives +1 and 127 gives -1.
                            // Any other ordinal calls noMatch and returns null, which skips the
                            // remaining bindings.
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    WhenBranches.noMatch();
                                    return null;
                                }
                                if (raw >= 64) {
                                    raw -= 128;
                                }
                            } else {
                                raw -= 64;
                            }
                            // A delta of 0 emits nothing. Example: a delta of 2 with sensitivity 4
                            // and scale 1 emits 0.5.
                            if (raw != 0) {
                                CueLoopState.emit(events, j2, state, encoder.parameter,
                                        (float) raw / state.config.sensitivity * encoder.scale, false);
                            }
                        } else if (action instanceof JogAction) {
                            // The undivided part of earlier movement is carried per channel key,
                            // so slow turns still add up to whole ticks.
                            Integer remainder = (Integer) jogRemainders.get(channelKey);
                            int carried = remainder != null ? remainder.intValue() : 0;
                            JogAction jog = (JogAction) action;
                            int divisor = jog.divisor;
                            int ordinal = jog.encoding.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    WhenBranches.noMatch();
                                    return null;
                                }
                                if (raw >= 64) {
                                    raw -= 128;
                                }
                            } else {
                                raw -= 64;
                            }
                            // Integer division truncates toward zero, so the remainder keeps the
                            // sign of the total. Example: divisor 4, carried 3 and delta +2 give
                            // total 5, one tick and remainder 1. A total of -5 gives -1 tick and
                            // remainder -1. The divisor must be nonzero, since integer division by
                            // zero throws.
                            int total = raw + carried;
                            int ticks = total / divisor;
                            jogRemainders.put(channelKey, total - divisor * ticks);
                            if (ticks != 0) {
                                int amount = ticks * jog.step;
                                StepEvent event = new StepEvent();
                                event.amount = amount;
                                // Orders the store into the event's field before the store that
                                // adds the event to the list.
                                VarHandle.storeStoreFence();
                                events.add(event);
                            }
                        } else if (action instanceof BrowseButtonAction) {
                            if (pressed) {
                                // On press only, a FlagEvent carries the action's back flag as
                                // force.
                                boolean enabled = ((BrowseButtonAction) action).back;
                                FlagEvent event = new FlagEvent();
                                event.force = enabled;
                                VarHandle.storeStoreFence();
                                events.add(event);
                            }
                        } else if (action instanceof LoadDeck) {
                            // LoadDeck and BeatJump emit one event on press only, carrying the
                            // deck and, for BeatJump, the beat count.
                            if (pressed) {
                                Deck deck = ((LoadDeck) action).deck;
                                DeckSelectEvent event = new DeckSelectEvent();
                                event.deck = deck;
                                VarHandle.storeStoreFence();
                                events.add(event);
                            }
                        } else if (action instanceof BeatJump) {
                            if (pressed) {
                                BeatJump deckValue = (BeatJump) action;
                                Deck deck = deckValue.deck;
                                float amount = deckValue.beats;
                                DeckValueEvent event = new DeckValueEvent();
                                event.deck = deck;
                                event.amount = amount;
                                VarHandle.storeStoreFence();
                                events.add(event);
                            }
                        } else if (action instanceof DirectValueAction) {
                            DirectValueAction direct = (DirectValueAction) action;
                            // applyPress receives both presses and releases, so it can act on each
                            // edge for this channel key.
                            CueLoopState.applyPress(pressed, state, channelKey, events, j2,
                                    CueLoopState.parameterFor(direct.deck, direct.value));
                        } else if (action instanceof LoopPad) {
                            LoopPad conditional = (LoopPad) action;
                            Deck deck = conditional.deck;
                            // The pad's index is resolved against whether the deck's parameter 13
                            // equals exactly 1.0, with that flag inverted when other is set. The
                            // first element of the pair becomes the deck-relative parameter passed
                            // to applyPress.
                            CueLoopState.applyPress(pressed, state, channelKey, events, j2,
                                    ParamMath.deckParameter(deck,
                                    ((Number) ParamMath.pick(conditional.index,
                                    Equality.floatEquals((Float) values.get(Integer.valueOf(ParamMath.deckParameter(deck, 13))), 1.0f)
                                    != conditional.other).first).intValue()));
                        } else if (action instanceof PreviousStepAction) {
                            Deck deck = ((PreviousStepAction) action).deck;
                            Number current = state.currentValue(deck);
                            Integer parameterId;
                            // Without a current value for the deck, applyPress receives a null
                            // parameter.
                            if (current != null) {
                                float floatValue = current.floatValue();
                                List steps = ParamMath.STEPS;
                                // Walks STEPS from the end toward the start. The first entry below
                                // the current value wins, and if none is below, a null step is
                                // passed to parameterFor.
                                ListIterator iterator = steps.listIterator(steps.size());
                                // Nearest step below the current value
                                Object found = null;
                                while (iterator.hasPrevious()) {
                                    Object candidate = iterator.previous();
                                    if (((Number) candidate).floatValue() < floatValue) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                parameterId = CueLoopState.parameterFor(deck, (Float) found);
                            } else {
                                parameterId = null;
                            }
                            CueLoopState.applyPress(pressed, state, channelKey, events, j2, parameterId);
                        } else if (action instanceof NextStepAction) {
                            Deck deck = ((NextStepAction) action).deck;
                            Number current = state.currentValue(deck);
                            Integer parameterId;
                            if (current != null) {
                                float floatValue = current.floatValue();
                                // Walks STEPS from the start. The first entry above the current
                                // value wins, and if none is above, a null step is passed to
                                // parameterFor.
                                Iterator iterator = ParamMath.STEPS.iterator();
                                // Nearest step above the current value
                                Object found = null;
                                while (iterator.hasNext()) {
                                    Object candidate = iterator.next();
                                    if (((Number) candidate).floatValue() > floatValue) {
                                        found = candidate;
                                        break;
                                    }
                                }
                                parameterId = CueLoopState.parameterFor(deck, (Float) found);
                            } else {
                                parameterId = null;
                            }
                            CueLoopState.applyPress(pressed, state, channelKey, events, j2, parameterId);
                        } else if (action instanceof CurrentStepAction) {
                            Deck deck = ((CurrentStepAction) action).deck;
                            Number current = state.currentValue(deck);
                            // The current value itself picks the parameter. If it is missing,
                            // applyPress gets null.
                            CueLoopState.applyPress(pressed, state, channelKey, events, j2,
                                    current != null
                                    ? CueLoopState.parameterFor(deck, Float.valueOf(current.floatValue())) : null);
                        } else if (action instanceof SelectAction) {
                            if (pressed) {
                                SelectAction select = (SelectAction) action;
                                String name = select.name;
                                Deck deck = select.deck;
                                // Both selection maps are set, so later binding remapping and
                                // keyIndex syncing agree with the new selection.
                                keyIndex.put(deck, name);
                                deckIndex.put(deck, name);
                                int parameter = ParamMath.deckParameter(deck, 11);
                                // The selection's position in SELECTION_NAMES is stored as a float
                                // in the deck's parameter 11. It is emitted only if it changed. A
                                // name not in the list changes only the maps. Outgoing MIDI is
                                // refreshed in both cases.
                                int indexOf = CueLoopState.SELECTION_NAMES.indexOf(name);
                                if (indexOf >= 0) {
                                    Float current = (Float) values.get(parameter);
                                    float index = indexOf;
                                    if (!Equality.floatEquals(current, index)) {
                                        values.put(parameter, index);
                                        CueLoopState.emit(events, j2, state, parameter, index, true);
                                    }
                                }
                                outMidi.addAll(state.appendLeftMidi());
                            }
                        } else if (action instanceof FocusDeckAction) {
                            Deck focused = state.focusedDeck;
                            FocusDeckAction focus = (FocusDeckAction) action;
                            Deck next;
                            // A press focuses the action's deck. A release clears the focus only
                            // if that deck is still focused, so releasing one deck's button after
                            // pressing another's keeps the newer focus.
                            if (pressed) {
                                next = focus.deck;
                                state.focusedDeck = next;
                            } else if (focused == focus.deck) {
                                state.focusedDeck = null;
                                next = null;
                            } else {
                                next = focused;
                            }
                            // When the focus changes, the level control of every deck is marked
                            // with the last level seen. Later level moves then go through
                            // acceptPickup again.
                            if (next != focused) {
                                for (Deck deck : (List<Deck>) decks) {
                                    HashMap pickups = state.pickups;
                                    Integer control = ParamMath.deckControl(deck, 2);
                                    Float level = state.lastLevel;
                                    pickups.put(control, new PickupMarker(level));
                                }
                                outMidi.addAll(state.appendLeftMidi());
                            }
                        } else if (action instanceof EchoOnOff) {
                            if (pressed) {
                                Deck deck = ((EchoOnOff) action).deck;
                                // An explicit deck is focused. With no deck, a focus on DECK_A is
                                // kept, and any other focus is cleared so the action covers all
                                // decks.
                                if (deck != null) {
                                    state.focusedDeck = deck;
                                } else {
                                    deck = state.focusedDeck;
                                    if (deck != null && deck != Deck.DECK_A) {
                                        state.focusedDeck = null;
                                        deck = null;
                                    }
                                }
                                Iterable iterable;
                                if (deck != null) {
                                    iterable = ListUtil.of(deck);
                                } else {
                                    iterable = CueLoopState.DECKS;
                                }
                                ArrayList controls = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
                                for (Deck item : (Iterable<Deck>) iterable) {
                                    controls.add(Integer.valueOf(ParamMath.deckControl(item, 0)));
                                }
                                // All off if any control in the group is on, else all on
                                float next = 1.0f;
                                int size = controls.size();
                                for (int k = 0; k < size; k++) {
                                    Float current = (Float) values.get(((Number) controls.get(k)).intValue());
                                    if ((current != null ? current.floatValue() : 0.0f) >= 0.5f) {
                                        next = 0.0f;
                                        break;
                                    }
                                }
                                // Every control in the group gets the same value, so a mixed group
                                // becomes uniformly off.
                                for (int k = 0; k < size; k++) {
                                    int control = ((Number) controls.get(k)).intValue();
                                    values.put(control, next);
                                    CueLoopState.emit(events, j2, state, control, next, true);
                                }
                                outMidi.addAll(state.appendLeftMidi());
                            }
                        } else if (action.equals(CommonActions.RESET_ALL)) {
                            if (pressed) {
                                for (Deck deck : (List<Deck>) decks) {
                                    int control = ParamMath.deckControl(deck, 0);
                                    values.put(control, 0.0f);
                                    CueLoopState.emit(events, j2, state, control, 0.0f, true);
                                }
                                outMidi.addAll(state.appendLeftMidi());
                            }
                        } else if (action instanceof StepAllAction) {
                            if (pressed) {
                                Deck focused = state.focusedDeck;
                                for (Iterator iterator = (focused != null ? ListUtil.of(focused)
                                        : CueLoopState.DECKS).iterator(); iterator.hasNext();) {
                                    Deck deck = (Deck) iterator.next();
                                    int control = ParamMath.deckControl(deck, 1);
                                    Float current = (Float) values.get(control);
                                    // Applies to the focused deck, or to all decks when none is
                                    // focused. A missing value starts from 4.0. Example: amount 1
                                    // gives 5.0 before clamping.
                                    float next = ParamMath.clamp((current != null ? current.floatValue()
                                            : 4.0f) + ((StepAllAction) action).amount, control);
                                    values.put(control, next);
                                    CueLoopState.emit(events, j2, state, control, next, true);
                                }
                            }
                        } else if (action.equals(CommonActions.LEVEL)) {
                            // Normalised to 0..1. Example: raw 127 gives 1.0, and a 14-bit 8192
                            // gives about 0.5. lastLevel is stored even inside the flush window,
                            // so focus changes use the newest level.
                            float level = (float) raw / maxValue;
                            state.lastLevel = level;
                            Deck focused = state.focusedDeck;
                            Iterable iterable;
                            if (focused != null) {
                                iterable = ListUtil.of(focused);
                            } else {
                                iterable = CueLoopState.DECKS;
                            }
                            ArrayList controls = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
                            for (Deck item : (Iterable<Deck>) iterable) {
                                controls.add(Integer.valueOf(ParamMath.deckControl(item, 2)));
                            }
                            // A temporary FaderAction built on the group's first control lets one
                            // acceptPickup decision cover the whole group.
                            FaderAction range = new FaderAction(((Number) ListAccess.first(controls))
                                    .intValue(), 0.0f, 1.0f, false, true);
                            // Inside the flush window, only pickup state is updated. Afterwards,
                            // each control whose current value differs gets the level, and the
                            // level and timestamp are recorded in sentValues.
                            if (j2 < state.lastFlushTime) {
                                state.acceptPickup(range, level);
                            } else if (state.acceptPickup(range, level)) {
                                int size = controls.size();
                                for (int k = 0; k < size; k++) {
                                    int control = ((Number) controls.get(k)).intValue();
                                    if (!Equality.floatEquals((Float) currentValues.get(control), level)) {
                                        CueLoopState.emit(events, j2, state, control, level, false);
                                        sentValues.put(Integer.valueOf(control), new Pair(Float.valueOf(level), Long.valueOf(j2)));
                                    }
                                }
                            }
                        } else if (action.equals(CommonActions.SHIFT)) {
                            // Several shift keys can be held at once. Shifted mode lasts while any
                            // of them is down.
                            if (pressed) {
                                shiftKeys.add(channelKey);
                            } else {
                                shiftKeys.remove(channelKey);
                                // Releasing the last shift key drops every channel's jog
                                // remainder, so no partial movement carries over between modes.
                                if (shiftKeys.isEmpty()) {
                                    jogRemainders.clear();
                                }
                            }
                        } else if (!(action instanceof NoAction)) {
                            WhenBranches.noMatch();
                            return null;
                        }
                    }
                    // Events and MIDI added by earlier bindings stay in the caller's lists; only
                    // the Unit value is returned.
                    return obj2;
                }
                return obj2;
            }
        }
    }

    /** Kind 0: draws with the view offset. */
    private Object draw(Object obj) {
        // Reads the same four fields as the MIDI path, but as view state, configuration, draw time
        // and draw parameters.
        Object obj2 = UnitValue.INSTANCE;
        ViewStateHolder viewStateHolder = (ViewStateHolder) this.target;
        ConfigHolder configHolder = (ConfigHolder) this.payload;
        long j = this.time;
        DrawParams from = (DrawParams) this.extra;
        DrawScope drawScope = (DrawScope) obj;
        drawScope.prepare();
        float f = viewStateHolder.offsetX;
        float f2 = viewStateHolder.offsetY;
        Layer layer = drawScope.layer;
        ((DrawTarget) layer.transform.target).translate(f, f2);
        // The finally block undoes the translation even if Renderer.draw throws, so the layer
        // transform is restored for whatever draws next.
        try {
            // The renderer receives the scope already shifted by the view offset, together with
            // the settings taken from the config holder and the draw time.
            Renderer.draw(drawScope, (Settings) configHolder.config, j, 0L, 0.0f, from, 0, 890);
            return obj2;
        } finally {
            ((DrawTarget) layer.transform.target).translate(-f, -f2);
        }
    }
}
