/*
 * Two-argument function whose behavior is chosen by the kind byte given at construction. It
 * bundles small unrelated operations: left-biased merges, null coalescing, a comparator by node
 * order, savers for surfaces and text fields, folds over coroutine context elements, a dispatch, a
 * composable preview call and a packet send over the USB bridge. invoke sends kinds above 13
 * straight to sendLink, and negative kinds reach it through the default branch. The surface and
 * text-field savers pair with restorers in ValueConverter that read the same layout.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function2;

import android.os.Trace;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

public final class SwitchBinaryOp implements Function2 {
    public final byte kind;

    public SwitchBinaryOp(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The default kind (the answer to the USB host) runs apart from the kinds around it while
        // those have gaps.
        return this.kind > 13 ? sendLink(first, second) : invokeOther(first, second);
    }

    private Object invokeOther(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (kind) {
            // Kinds 0 and 1 keep the left value and ignore the right.
            case 0 -> {
                MergeableValue left = (MergeableValue) first;
                MergeableValue right = (MergeableValue) second;
                return left;
            }
            case 1 -> {
                AutofillHolder left = (AutofillHolder) first;
                AutofillHolder right = (AutofillHolder) second;
                return left;
            }
            case 2 -> {
                // Returns the first value after casting the second to Boolean and rejecting a null
                // second.
                Boolean value = (Boolean) first;
                ((Boolean) second).getClass();
                return value;
            }
            case 3 -> {
                boolean bothNull;
                // Accepts only a pair of nulls; any non-null argument goes to Preconditions.fail.
                if (first == null && second == null) {
                    bothNull = true;
                } else {
                    bothNull = false;
                }
                if (bothNull) {
                    return null;
                }
                Preconditions.fail();
                return null;
            }
            case 4 -> {
                // Null coalescing: returns first when it is non-null, else second, so (null, 7)
                // gives 7.
                if (first != null) {
                    second = first;
                }
                return second;
            }
            case 5 -> {
                SlotKey left = (SlotKey) first;
                SlotKey right = (SlotKey) second;
                Node node = left.node;
                // Nodes without an order value count as 0.0. For example, left unset and right 2.5
                // compare as 0.0 against 2.5 and give -1.
                float fallback = 0.0F;
                NodeKey orderKey = NodeKeys.ORDER;
                Object leftOrder = node.config.getOrNull(orderKey);
                float leftValue = ((Number) (leftOrder == null ? fallback : leftOrder)).floatValue();
                Object rightOrder = right.node.config.getOrNull(orderKey);
                return Float.compare(leftValue, ((Number) (rightOrder != null ? rightOrder : fallback)).floatValue());
            }
            case 6 -> {
                SaverScope scope = (SaverScope) first;
                // Saves a state holder by returning its current animated value; the scope plays no
                // part.
                return (SavedValue) ((AnimatedState) ((StateOwner) second).holder.state).getValue();
            }
            case 7 -> {
                SaverScope scope = (SaverScope) first;
                ShownSurfaces surfaces = (ShownSurfaces) second;
                scope.getClass();
                // Saves the value as [surface name, companion name or null, waveform]. A null
                // value saves as an empty list, which ValueConverter kind 1 restores to null.
                if (surfaces == null) {
                    return EmptyList.INSTANCE;
                }
                String surfaceName = surfaces.surface.name();
                Deck companion = surfaces.companion;
                if (companion != null) {
                    result = companion.name();
                }

                return CollectionsKt.listOf(surfaceName, result, surfaces.waveform);
            }
            case 8 -> {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The Integer argument is only null-checked; fixed flags are passed instead.
                SoundPanels.showPreview(ExactValue.changedFlags(7), composer);
                return unit;
            }
            case 9 -> {
                Object[] saved = new Object[2];
                SaverScope scope = (SaverScope) first;
                TextFieldState state = (TextFieldState) second;
                // Saves text and selection as a two-item list, text first, which ValueConverter
                // kind 11 restores in the same order.
                saved[0] = Savers.save(state.text, Savers.TEXT_SAVER, scope);
                long selection = state.selection;
                TextRange range = new TextRange();
                range.packed = selection;
                // The fence publishes the packed selection before the range is saved.
                VarHandle.storeStoreFence();
                saved[1] = Savers.save(range, Savers.RANGE_SAVER, scope);
                return CollectionsKt.listOf(saved);
            }
            case 10 -> {
                ContextElement element = (ContextElement) second;
                // Counts marked elements during a fold; non-marked elements pass the accumulator
                // through unchanged. With an accumulator of 0, the first marked element makes the
                // element itself the accumulator. The next one gives 1 + 1 = 2, since a
                // non-Integer counts as 1, and each further one adds 1.
                if (element instanceof MarkedElement) {
                    if (first instanceof Integer) {
                        result = (Integer) first;
                    }

                    int count;
                    if (result != null) {
                        count = (int) result;
                    } else {
                        count = 1;
                    }

                    if (count == 0) {
                        second = element;
                    } else {
                        second = count + 1;
                    }
                } else {
                    second = first;
                }
                return second;
            }
            case 11 -> {
                MarkedElement current = (MarkedElement) first;
                ContextElement element = (ContextElement) second;
                // Returns the current value when one was already found, otherwise the element
                // only when it is a MarkedElement, otherwise null.
                if (current != null) {
                    return current;
                }
                if (element instanceof MarkedElement) {
                    result = (MarkedElement) element;
                }

                return result;
            }
            case 12 -> {
                ElementBuffer buffer = (ElementBuffer) first;
                ContextElement element = (ContextElement) second;
                // Appends each marked element, with Unit as its value, at buffer.count and then
                // advances count. Both arrays must already have room for every marked element, or
                // the store throws ArrayIndexOutOfBoundsException.
                if (element instanceof MarkedElement) {
                    MarkedElement marked = (MarkedElement) element;
                    CoroutineContext descriptor = buffer.descriptor;
                    Trace.beginSection(null);
                    Object[] values = buffer.values;
                    int index = buffer.count;
                    values[index] = unit;
                    MarkedElement[] elements = buffer.elements;
                    buffer.count = index + 1;
                    elements[index] = marked;
                }
                return buffer;
            }
            case 13 -> {
                // Dispatches the first argument; casting the second to Unit only checks its type.
                ActionDispatcher dispatcher = CacheKeys.DISPATCHER;
                Unit ignored = (Unit) second;
                dispatcher.dispatch(first);
                return unit;
            }
            default -> {
                return sendLink(first, second);
            }
        }
    }

    /**
     * Encodes (flag, text) as one packet: a byte of 1 for true or 0 for false, followed by the
     * text's UTF-8 bytes. For example, (true, "ok") sends {1, 0x6F, 0x6B}. Both arguments must be
     * non-null.
     */
    private Object sendLink(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        byte flag = (byte) (((Boolean) first).booleanValue() ? 1 : 0);
        String text = ((String) second);
        text.getClass();
        UsbBridge bridge = UsbBridge.INSTANCE;
        byte[] bytes = text.getBytes(Charsets.UTF_8);
        bytes.getClass();
        // Packet is the flag byte followed by the encoded text
        UsbBridge.sendPacket(2, ArrayUtil.concat(new byte[]{flag}, bytes));
        return unit;
    }
}
