/*
 * Holds controller cue and loop state and turns it into outgoing controller messages and parameter
 * commands. The constructor indexes the config's entries and definitions by packed channel/number
 * keys and by CueKey. buildMidiMessages later uses these indexes to resolve each definition's
 * target keys and tests its condition against floatValues, deckNames and focusedDeck. It then
 * emits three-byte messages only for values that differ from lastSent. setCue and addCueEvent
 * record presses in activeCues, valueByCue and timeByCue, and flushPending turns every pending or
 * active id into an off command and clears the pending bookkeeping.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Triple;

public final class CueLoopState
{
    /**
     * Decks in a fixed order, DECK_A then DECK_B; the constructor seeds deckNames from it, and the
     * default-scope condition scans it when no deck is focused.
     */
    public static final List DECKS;

    public static final List CUE_TYPE_NAMES;

    /**
     * Source of entries, definitions and deckName, read by the constructor and by
     * buildMidiMessages.
     */
    public final CueSource config;

    public final ScratchBuffer scratchBuffers;

    /**
     * Packed key (channel << 8 | number) to the list of CueEntry objects under it; an entry with
     * altNumber is listed under both of its keys.
     */
    public final HashMap cuesByKey = new HashMap();

    /**
     * Control key to latest float value; read by the conditions in buildMidiMessages and by
     * getDeckValue, getCueLabel and shouldSendUpdate.
     */
    public final HashMap floatValues = new HashMap();

    /**
     * Deck to its current selection name; a bound definition is used only while its binding's
     * selection matches this entry.
     */
    public final HashMap deckNames;

    /**
     * Deck to a name that narrows a bound definition to the single cue number indexed under that
     * name.
     */
    public final HashMap stringByDeck;

    public final HashMap firstCueByKey;

    /**
     * CueKey to cue number, filled by entry scopes first and then by definition bindings, with the
     * first writer of each key winning.
     */
    public final HashMap cueIndexByKey;

    /**
     * Triple of deck, channel and slot to the cue numbers indexed for it across all selections.
     */
    public final HashMap cueIndexSets;

    /**
     * Packed keys that buildMidiMessages resets to 0 when no definition targets them and a nonzero
     * value was last sent.
     */
    public final HashSet activeKeys;

    public final HashMap pendingByCue;

    public final HashSet pendingSet;

    public final HashMap lastValueByKey;

    /**
     * Ids that flushPending turns into off commands together with the parameters held in
     * activeCues.
     */
    public final HashSet pendingIds;

    /**
     * Cue to the parameter id that setCue turned on for it, so a release can turn off that same
     * parameter.
     */
    public final HashMap activeCues;

    /**
     * Packed key to the value last sent for it; buildMidiMessages compares against it to suppress
     * unchanged messages.
     */
    public final HashMap lastSent;

    public final HashMap seenValues;

    /**
     * Parameter to its RampState, used by shouldSendUpdate to track pickup.
     */
    public final HashMap ramps;

    public final HashMap valueByCue;

    public final HashMap timeByCue;

    public final LinkedHashMap orderedEvents;

    public final HashMap pendingTimes;

    public long lastTime;

    public long lastFlushTime;

    /**
     * When set, the default-scope condition checks only this deck instead of every deck in DECKS.
     */
    public Deck focusedDeck;

    public Float lastLevel;

    // SwitchFunction2's controller input reads the state above under these names: the same maps.
    public final HashMap popup;
    public final HashMap values;
    public final HashMap deckIndex;
    public final HashMap keyIndex;
    public final HashMap alternateBindings;
    public final HashMap logging;
    public final HashSet darkHoney;
    public final HashMap msbValues;
    public final HashSet heldParameters;
    public final HashMap pickups;
    public final HashMap currentValues;
    public final Map sentValues;
    public final HashMap jogRemainders;

    public static final List SELECTION_NAMES;

    /**
     * Order matters: entries are indexed before definitions so that putIfAbsent lets an entry's
     * scope claim a CueKey ahead of a definition's binding. cueIndexSets and activeKeys are
     * derived only after both passes have filled cueIndexByKey.
     */
    public CueLoopState ( CueSource creationParams )
    {
        deckNames = new HashMap();
        stringByDeck = new HashMap();
        firstCueByKey = new HashMap();
        cueIndexByKey = new HashMap();
        cueIndexSets = new HashMap();
        activeKeys = new HashSet();
        pendingByCue = new HashMap();
        pendingSet = new HashSet();
        lastValueByKey = new HashMap();
        pendingIds = new HashSet();
        activeCues = new HashMap();
        lastSent = new HashMap();
        seenValues = new HashMap();
        ramps = new HashMap();
        valueByCue = new HashMap();
        timeByCue = new HashMap();
        orderedEvents = new LinkedHashMap();
        pendingTimes = new HashMap();
        // Each alias is the same object as its counterpart, so it can only be assigned after that
        // map exists. The maps above it were created in the preceding lines, and cuesByKey and
        // floatValues by their field initializers.
        popup = cuesByKey;
        values = floatValues;
        deckIndex = deckNames;
        keyIndex = stringByDeck;
        alternateBindings = firstCueByKey;
        logging = pendingByCue;
        darkHoney = pendingSet;
        msbValues = lastValueByKey;
        heldParameters = pendingIds;
        pickups = ramps;
        currentValues = valueByCue;
        sentValues = orderedEvents;
        jogRemainders = pendingTimes;
        // Both times start at Long.MIN_VALUE, so any real time value compares as later.
        lastTime = Long.MIN_VALUE;
        lastFlushTime = Long.MIN_VALUE;
        this.config = creationParams;
        ScratchBuffer value = new ScratchBuffer();
        value.values = new int[2];
        // The fence orders the write of the values array before the write that publishes
        // scratchBuffers.
        VarHandle.storeStoreFence();
        this.scratchBuffers = value;

        ArrayList arrayList = this.config.entries;
        int size1 = arrayList.size();
        int index = 0;
        while ( index < size1 )
        {
            Object n = arrayList.get(index);
            index = index + 1;
            CueEntry cueEntry = (CueEntry) n;
            int deck = cueEntry.channel;
            // Channel goes in the high bits and the cue number in the low byte; for example,
            // channel 1 with number 5 gives 261. Several entries can share a key, hence the list.
            Integer n2 = Integer.valueOf((deck << 8) | cueEntry.number);
            HashMap cuesByKey = this.cuesByKey;
            Object value2 = cuesByKey.get(n2);
            if (value2 == null)
            {
                value2 = new ArrayList();
                cuesByKey.put(n2, value2);
            }
            ((List) value2).add(cueEntry);
            Number n3 = cueEntry.altNumber;
            if (n3 != null)
            {
                int intValue = n3.intValue();
                HashMap cuesByKey2 = this.cuesByKey;
                Integer n4 = Integer.valueOf((deck << 8) | intValue);
                Object value3 = cuesByKey2.get(n4);
                if (value3 == null)
                {
                    value3 = new ArrayList();
                    cuesByKey2.put(n4, value3);
                }
                ((List) value3).add(cueEntry);
            }
            BindingScope h = cueEntry.scope;
            if (h != null)
            {
                CueKey cueKey = new CueKey(h.deck, h.selection, deck, h.slot);
                // putIfAbsent keeps the first entry seen for a CueKey; later entries with the same
                // deck, selection, channel and slot are not indexed here.
                this.firstCueByKey.putIfAbsent(cueKey, (Object) cueEntry);
                Integer value4 = (Integer) this.cueIndexByKey.putIfAbsent(cueKey, (Object) Integer.valueOf(cueEntry.number));
            }
        }

        ArrayList arrayList2 = this.config.definitions;
        int size2 = arrayList2.size();
        int index2 = 0;
        while ( index2 < size2 )
        {
            Object n5 = arrayList2.get(index2);
            index2 = index2 + 1;
            CueDefinition cueDefinition = (CueDefinition) n5;
            PadModeBinding cueBinding = cueDefinition.binding;
            if (cueBinding != null)
            {
                // Definitions only fill CueKeys that no entry scope has already claimed, because
                // the entry pass ran first.
                Integer value5 = (Integer) this.cueIndexByKey.putIfAbsent(new CueKey(cueBinding.deck, cueBinding.selection, cueDefinition.channel, cueBinding.slot), (Object) Integer.valueOf(cueDefinition.number));
            }
        }

        Iterator iterator = this.cueIndexByKey.entrySet().iterator();
        while ( iterator.hasNext() )
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            CueKey cueKey2 = (CueKey) entry.getKey();
            int intValue2 = ( (Number) entry.getValue() ).intValue();
            HashMap cueIndexSets = this.cueIndexSets;
            // The selection is dropped, so the set for a deck, channel and slot gathers the cue
            // numbers of every selection. LinkedHashSet drops duplicates and keeps the order of
            // addition.
            Object n6 = new Triple(cueKey2.deck, cueKey2.channel, cueKey2.slot);
            Object value6 = cueIndexSets.get(n6);
            Object rememberedValue = value6;
            if (value6 == null)
            {
                LinkedHashSet rememberedValue2 = new LinkedHashSet();
                cueIndexSets.put(n6, rememberedValue2);
                rememberedValue = rememberedValue2;
            }
            ((Collection) rememberedValue).add(Integer.valueOf(intValue2));
            // Every indexed cue number becomes a packed key that buildMidiMessages may later reset
            // to 0.
            this.activeKeys.add (
                    Integer.valueOf ( (cueKey2.channel << 8) | intValue2 )
            );
        }

        List serialiser   = DECKS;
        int     size3  = serialiser.size();

        // Each deck starts with the same config.deckName as its selection; a null deckName leaves
        // deckNames empty.
        for ( int i2 = 0; i2 < size3; i2++ )
        {
            Object serialiser2 = serialiser.get(i2);
            String value7 = this.config.deckName;

            if ( value7 != null )
            {
                this.deckNames.put (
                        serialiser2,
                        value7
                );
            }
        }
    }

    // High byte holds the channel, low byte the number.
    public static int packKey ( int deck, int loop )
    {
        // Example: deck 2 with loop 3 gives 515. loop must stay within 0..255, or it spills into
        // the deck bits.
        return ( deck << 8 ) | loop;
    }

    /**
     * Maps a value to a control number by exact float match. A hit at index i in the first eight
     * PRIMARY_VALUES gives control 32 + i. Otherwise, a hit in the first eight SECONDARY_VALUES
     * gives 56 + i, which ChannelKeys.controlKey combines with the channel. A null value or no
     * match returns null; for example, a value equal to SECONDARY_VALUES[3] gives control 59.
     */
    public static Integer toControlKey ( Deck channel, Float value )
    {
        if ( value != null )
        {
            float[] array      = ChannelKeys.PRIMARY_VALUES;
            float   floatValue = value.floatValue();
            float[] array2     = ChannelKeys.PRIMARY_VALUES;
            int     i          = 0;
            int index = 0;

            while ( index < 8 )
            {
                boolean b2;

                if ( array2[index] == floatValue )
                    b2 = true;

                else b2 = false;

                if ( b2 )
                    break;

                index++;
            }

            // Running past the eighth slot means no match in the primary values.
            if ( index >= 8 )
                index = -1;

            int index2 = -1;
            Number number;

            if ( index >= 0 )
                 number = index;

            else number = null;

            Integer n;

            if ( number == null )
            {
                float[] array3 = ChannelKeys.SECONDARY_VALUES;

                while ( i < 8 )
                {
                    boolean b3;

                    if ( array3[i] == floatValue )
                        b3 = true;

                    else b3 = false;

                    if ( !b3 )
                    {
                        ++i;
                    }
                    else
                    {
                        index2 = i;
                        break;
                    }
                }

                Number number2;

                if ( index2 >= 0 )
                     number2 = index2;

                else number2 = null;

                if ( number2 != null )
                     n = Integer.valueOf ( number2.intValue() + 56 );

                else n = null;
            }

            else n = Integer.valueOf ( number.intValue() + 32 );

            if ( n != null )
                return ChannelKeys.controlKey (
                        channel,
                        n.intValue()
                );
        }

        return null;
    }

    /**
     * Produces the messages that bring the controller in line with the current state. Each
     * definition contributes on or off values to the packed keys it targets, keys no longer
     * targeted are zeroed, and only values that differ from lastSent are emitted. Returns null if
     * any definition has a condition type that is not handled below.
     */
    public final ArrayList buildMidiMessages()
    {

        // Insertion-ordered, so messages come out in the order keys were first assigned; putting
        // an existing key again keeps its position.
        LinkedHashMap map       = new LinkedHashMap();
        ArrayList     arrayList = this.config.definitions;
        int size = arrayList.size();
        int i = 0;

        while ( i < size )
        {
            boolean z = true;
            Object value = arrayList.get ( i++ );
            CueDefinition definition = (CueDefinition) value;
            int i2 = definition.channel;
            PadModeBinding binding2 = definition.binding;

            HashMap deckNames = this.deckNames;

            Collection iterator;

            if ( binding2 == null )
            {
                // An unbound definition targets exactly its own packed channel/number key.
                iterator = CueCondition.listOfOne ( Integer.valueOf ( packKey ( i2, definition.number ) ) );
            }
            else
            {
                int index2 = binding2.slot;

                // A bound definition is skipped entirely when its deck's current selection differs
                // from the binding's selection.
                if ( !Objects2.areEqual ( deckNames.get ( binding2.deck ), binding2.selection ) )
                    continue;

                String name = (String) this.stringByDeck.get (
                        binding2.deck
                );

                // With a name recorded for the deck, the definition targets the single cue number
                // indexed under that name, or nothing. Without one, it targets every cue number
                // grouped for the deck, channel and slot.
                if ( name != null )
                {
                    Object value4 = this.cueIndexByKey.get (
                            new CueKey (
                                    binding2.deck,
                                    name,
                                    i2,
                                    index2
                            )
                    );

                    if ( value4 != null )
                        iterator = CueCondition.listOfOne ( value4 );

                    else iterator = DefaultValues2.EMPTY;
                }
                else
                {
                    Triple key2 = new Triple ( binding2.deck, i2, index2 );
                    Set value5 = (Set) this.cueIndexSets.get ( key2 );
                    if ( value5 == null )
                        value5 = EmptySetHolder.EMPTY;

                    iterator = (Collection) value5;
                }
            }

            // Bound targets are raw cue numbers, so they are packed with the definition's channel
            // here; unbound targets were packed already.
            if ( binding2 != null )
            {
                Iterable n3 = (Iterable) iterator;
                Collection arrayList2 = new ArrayList ( IterableUtils.sizeOrDefault ( n3, 10 ) );
                Iterator iterator2 = n3.iterator();
                while ( iterator2.hasNext() )
                {
                    Object next = iterator2.next();
                    Object value6 = Integer.valueOf ( (i2 << 8) | ( (Number) next ).intValue() );
                    arrayList2.add ( value6 );
                }
                iterator = arrayList2;
            }

            CueCondition condition   = definition.condition;
            HashMap      floatValues = this.floatValues;

            // z starts true and each branch replaces it. A missing control reads as 0 for the on
            // and off checks, so an absent control counts as off.
            if ( condition instanceof ControlOnCondition )
            {
                Float n4 = (Float) floatValues.get ( ( (ControlOnCondition) condition ).control );
                float a;

                if ( n4 != null )
                     a = n4.floatValue();

                else a = 0.0f;

                z = a != 0.0f;
            }
            else if ( condition instanceof ControlOffCondition )
            {
                Float n5 = (Float) floatValues.get ( ( (ControlOffCondition) condition ).control );
                float b;

                if ( n5 != null )
                     b = n5.floatValue();

                else b = 0.0f;

                z = b == 0.0f;
            }
            else if ( condition instanceof SetControl )
            {
                Float n6 = (Float) floatValues.get ( ( (SetControl) condition ).control );
                float c;

                if ( n6 != null )
                     c = n6.floatValue();

                else c = -1.0f;

                // A missing control reads as -1 here, so only a stored value of 0 or more passes.
                z = c >= 0.0f;
            }
            else if ( condition instanceof ControlEqualsCondition )
            {
                ControlEqualsCondition equalsCondition = (ControlEqualsCondition) condition;
                z = Objects2.floatEquals ( (Float) floatValues.get ( equalsCondition.control ), equalsCondition.value );
            }
            else if ( condition instanceof DeckNameCondition )
            {
                DeckNameCondition nameCondition = (DeckNameCondition) condition;
                z = Objects2.areEqual ( deckNames.get ( nameCondition.deck ), nameCondition.name );
            }
            else if ( condition.equals ( DefaultScope.INSTANCE ) )
            {
                // Checks only the focused deck, or both decks when none is focused; the condition
                // passes if any checked deck's control 0 is at least 0.5.
                Deck focused = this.focusedDeck;
                List list1;

                if ( focused != null )
                     list1 = CueCondition.listOfOne ( focused );

                else list1 = DECKS;

                z = false;

                // With an empty deck list the loop is skipped and z stays false.
                if ( list1 == null || !list1.isEmpty() )
                {
                    for ( Iterator iterator3 = list1.iterator(); iterator3.hasNext(); )
                    {
                        Object next2 = iterator3.next();
                        Float  key3  = (Float) floatValues.get (
                                ChannelKeys.channelControlKey (
                                        ( Deck ) next2,
                                        0
                                )
                        );

                        float d;

                        if ( key3 != null )
                            d = key3
                                    .floatValue();

                        else d = 0.0f;

                        if ( d >= 0.5f )
                        {
                            z = true;
                            break;
                        }
                    }
                }
            }
            else if ( condition instanceof LoopPad2 )
            {
                float[] array = ChannelKeys.PRIMARY_VALUES;
                LoopPad2 pad = (LoopPad2) condition;
                Float floatValue = ( Float ) floatValues.get (
                        ChannelKeys.controlKey (
                                pad.deck,
                                88
                        )
                );

                // The flag passed to loopValue ends up true only when the result of testing
                // control 13 against 1.0 disagrees with pad.other. The condition passes when
                // control 88 equals the second value that loopValue returns for the pad index and
                // that flag.
                if ( Objects2.floatEquals (
                        (Float) floatValues.get ( ChannelKeys.controlKey ( pad.deck, 13 ) ),
                        1.0f ) == pad.other )
                {
                    z = false;
                }

                z = Objects2.floatEquals (
                        floatValue,
                        ( (Number) ChannelKeys.loopValue (
                                pad.index,
                                z
                        ).second ).floatValue() );
            }
            else
            {
                // An unhandled condition type aborts the whole build with null, before any
                // lastSent update, so nothing is sent or recorded for this call.
                Logger2.fail();
                return null;
            }

            Iterator iterator5 = ( (Iterable) iterator ).iterator();
            while ( iterator5.hasNext() )
            {
                Object next5 = iterator5.next();
                int key4 = ( (Number) next5 ).intValue();

                int value7;
                // Per key, an on value always overwrites, while an off value is written only if no
                // earlier definition has set the key. Example: definition A off with 0, then
                // definition B on with 127, both on key 261, leave 127; in the reverse order the
                // result is also 127.
                if ( z )
                {
                    value7 = definition.onValue;
                }
                else
                {
                    if ( map.containsKey ( key4 ) )
                    {
                        continue;
                    }
                    value7 = definition.offValue;
                }
                map.put ( key4, value7 );
            }
        }

        // Keys that were sent before but have no value now are reset to zero.
        Iterator iterator4 = this.activeKeys.iterator();
        HashMap  lastSent  = this.lastSent;

        while ( iterator4.hasNext() )
        {
            int intValue = ( (Number) iterator4.next() ).intValue();

            if ( !map.containsKey ( intValue ) )
            {
                Integer previous = (Integer) lastSent.get ( intValue );

                // A key never sent, or last sent as 0, gets no reset, which avoids a message that
                // would change nothing.
                if ( ( previous != null ? previous.intValue() : 0 ) != 0 )
                    map.put ( intValue, 0 );
            }
        }

        // One three-byte message for each value that changed since the last call.
        ArrayList messages = new ArrayList();

        for ( Object obj : map.entrySet() )
        {
            Map.Entry entry     = (Map.Entry) obj;
            int       intValue  = ( (Number) entry.getKey() ).intValue();
            int       intValue1 = ( (Number) entry.getValue() ).intValue();
            // lastSent is updated for every key, changed or not; a message goes out only when the
            // previous value is missing or different.
            Integer   previous  = (Integer) lastSent.put ( intValue, intValue1 );
            byte[]    bytes;

            if ( previous == null || previous.intValue() != intValue1 )
                 bytes = new byte[] { (byte) ( intValue >>> 8 ), (byte) ( intValue & 0xff ), (byte) intValue1 };

            else bytes = null;

            if ( bytes != null )
                messages.add ( bytes );
        }

        return messages;
    }

    /**
     * Returns the channel's control 88 value only when it is strictly positive; zero, negative or
     * missing values give null.
     */
    public final Float getDeckValue ( Deck channel )
    {
        Integer key = ChannelKeys.controlKey (
                channel,
                88
        );

        Float n = (Float) this.floatValues.get (
                key
        );

        if ( n != null && n.floatValue() > 0.0f )
            return n;

        else return null;
    }

    // Passes once the incoming value is close to the stored one or has crossed it.
    public final boolean shouldSendUpdate ( FaderAction message, float front )
    {
        HashMap  hashMap0 = this.floatValues;
        int      n        = message.parameter;

        Integer key = n;

        Float n2 = ( Float ) hashMap0.get (
                key
        );

        // With no stored value for the parameter there is nothing to catch up with, so the update
        // passes.
        if ( n2 != null )
        {
            float   floatValue = n2.floatValue();
            HashMap hashMap    = this.ramps;
            Object  rampState  = hashMap.get ( key );

            // A RampState is created on first use per parameter and kept. flushPending does not
            // clear ramps, so a settled parameter stays settled.
            if ( rampState == null )
            {
                rampState = new RampState ( null );
                hashMap.put ( key, rampState );
            }

            RampState rampState2 = (RampState) rampState;
            Float b = rampState2.lastValue;
            // The incoming value is stored before the checks, so the next call can test whether
            // the fader crossed the stored value between the two calls.
            rampState2.lastValue = Float.valueOf ( front );

            if ( !rampState2.settled )
            {
                float f = front - floatValue;
                float abs = Math.abs ( f );
                // The closeness threshold is 2% of the fader range; for min 0 and max 127 it is
                // 2.54.
                float abs2 = Math.abs ( message.max - message.min ) * 0.02f;
                boolean b2 = false;
                if ( abs <= abs2 )
                    b2 = true;
                else b2 = false;

                boolean b3 = false;
                if ( b != null )
                {
                    // A product of 0 or less means the stored value lies between the previous and
                    // the incoming value. Example: stored 64, previous 58, incoming 70 gives
                    // (58-64)*(70-64) = -36, so the ramp settles even though 70 is more than 2.54
                    // away.
                    if ( ( b.floatValue() - floatValue ) * f <= 0.0f )
                        b3 = true;
                }

                if ( b2 || b3 )
                    rampState2.settled = true;

                // Once settled, later calls skip this block and return true.
                return rampState2.settled;
            }
        }

        return true;
    }

    /**
     * Returns one off command (value 0 at the given timestamp) for each distinct id that is
     * pending or held in activeCues, then clears the pending and active bookkeeping. ramps,
     * lastSent, floatValues, valueByCue and timeByCue are left as they are.
     */
    public final ArrayList flushPending ( long timestamp )
    {
        HashMap activeMap = this.activeCues;
        Iterable iterable  = (Iterable) activeMap.values ();

        HashSet set = this.pendingIds;
        Iterable n     = CollectionHelpers.toList (
                CollectionHelpers.toSet (
                        SetOps.union ( set, iterable )
                )
        );
        ArrayList arrayList2 = new ArrayList ( IterableUtils.sizeOrDefault ( n, 10 ) );

        for ( Object value2 : n )
        {
            int n2 = ( (Number) value2 ).intValue ();

            ParameterCommand event = new ParameterCommand (
                    0.0f,
                    n2,
                    timestamp,
                    true
            );

            arrayList2.add (
                    event
            );
        }

        // The clears come after the list is built because the ids are read from these same
        // collections.
        set.clear ();
        activeMap.clear ();

        this.pendingByCue.clear ();
        this.pendingSet.clear ();
        this.orderedEvents.clear ();
        this.pendingTimes.clear ();
        return arrayList2;
    }

    /**
     * Reads control 11 for the channel, truncates it to an int and uses it to index
     * CUE_TYPE_NAMES. 0 is hotCue and 1 is beatLoop, so 1.7 gives beatLoop; a missing control
     * gives null.
     */
    public final String getCueLabel ( Deck channel )
    {
        Integer key = ChannelKeys.controlKey (
                channel,
                11
        );

        Float n = (Float) floatValues.get (
                key
        );

        if ( n != null )
        {
            return (String) CollectionHelpers.getOrNull (
                    ( (Number) n ).intValue(),
                    CUE_TYPE_NAMES
            );
        }

        else return null;
    }

    /**
     * A press (z true) with a non-null value remembers that parameter for the cue and emits it at
     * 1.0; a press with a null value does nothing. A release ignores the passed value, removes the
     * parameter stored at press time and emits it at 0.0, so a release without a matching press
     * emits nothing.
     */
    public static final void setCue ( 
            boolean      z, 
            CueLoopState cueLoopState, 
            int          cue, 
            ArrayList    arrayList, 
            long         time, 
            Integer      value 
    )
    {
        if ( z )
        {
            if ( value != null )
            {
                cueLoopState.activeCues.put (

                        Integer.valueOf ( cue ),
                        value
                );

                addCueEvent (
                        arrayList,
                        time,
                        cueLoopState,
                        value.intValue(),
                        1.0f,
                        true
                );
            }
        }

        else
        {
            value = (Integer) cueLoopState.activeCues.remove (

                    Integer.valueOf ( cue )
            );

            if ( value != null )
            {
                addCueEvent (
                        arrayList,
                        time,
                        cueLoopState,
                        value.intValue(),
                        0.0f,
                        true
                );
            }
        }
    }

    /**
     * Besides appending the command, it records the last value and time emitted under cue,
     * overwriting earlier ones; setCue passes the parameter id here as cue.
     */
    public static final void addCueEvent (

            List         list, 
            long         time, 
            CueLoopState cueLoopState, 
            int          cue, 
            float        value, 
            boolean      z
    )
    {
        list.add (

                new ParameterCommand (

                        value,
                        cue,
                        time,
                        z
                )
        );

        cueLoopState.valueByCue.put (

                cue,
                Float.valueOf ( value )
        );

        cueLoopState.timeByCue.put (

                cue,
                Long.valueOf ( time )
        );
    }

    // SwitchFunction2's names for the helpers above.
    public static int channelKey ( int channel, int number )
    {
        return packKey ( channel, number );
    }

    public static void emit ( List list, long time, CueLoopState cueLoopState, int cue, float value, boolean z )
    {
        addCueEvent ( list, time, cueLoopState, cue, value, z );
    }

    public static void applyPress ( boolean z, CueLoopState cueLoopState, int cue, ArrayList arrayList, long time, Integer value )
    {
        setCue ( z, cueLoopState, cue, arrayList, time, value );
    }

    public static Integer parameterFor ( Deck channel, Float value )
    {
        return toControlKey ( channel, value );
    }

    public final Float currentValue ( Deck channel )
    {
        return getDeckValue ( channel );
    }

    public final ArrayList appendLeftMidi()
    {
        return buildMidiMessages();
    }

    public final boolean acceptPickup ( FaderAction message, float front )
    {
        return shouldSendUpdate ( message, front );
    }

    /**
     * SELECTION_NAMES is the same list object as CUE_TYPE_NAMES, not a copy.
     */
    static
    {
        DECKS = CueCondition.listOf (
                new Deck[] { Deck.DECK_A, Deck.DECK_B }
        );

        CUE_TYPE_NAMES = CueCondition.listOf (
                new String[] { "hotCue", "beatLoop" }
        );
        SELECTION_NAMES = CUE_TYPE_NAMES;
    }

}
