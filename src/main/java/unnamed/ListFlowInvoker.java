/*
 * Holds the arguments of a SelectionLists.render call and replays it when invoked with a composer,
 * forcing bit 0 of changed through ExactValue.normalize; the second argument is ignored.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListFlowInvoker implements Callback2 {
    public List items;
    public List selectedItems;
    public Function1 onChange;
    public int changed;
    public byte defaultsMask;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        List list2 = this.selectedItems;
        Function1 callback = this.onChange;
        int i = this.changed;
        byte b = this.defaultsMask;
        ComposeContext composer = (ComposeContext) obj;
        SelectionLists.render(list, list2, callback, composer, ExactValue.normalize(i | 1), b);
        return NoValue.INSTANCE;
    }
}
