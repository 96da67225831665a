/*
 * A Runnable over a copy of the callback list, taken at construction so that later changes to the
 * caller's list do not affect it. In mode 1 each callback's loaded state becomes true and its
 * target a true BoolValue; any other mode sets each target to CommonUtils.falseValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InitCallbackRunner implements Runnable {
    public final ArrayList callbacks;
    public final byte mode;

    public InitCallbackRunner(List list, int i, Throwable th) {
        Checks.notNull(list, "initCallbacks cannot be null");
        this.callbacks = new ArrayList<>(list);
        this.mode = (byte) i;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.callbacks;
        int size = arrayList.size();
        int i = 0;
        if (this.mode != 1) {
            while (i < size) {
                ((InitCallback) arrayList.get(i)).target.target = CommonUtils.falseValue;
                i++;
            }
            return;
        }
        while (i < size) {
            InitCallback callback = (InitCallback) arrayList.get(i);
            callback.loadedState.setValue(Boolean.TRUE);
            callback.target.target = new BoolValue(true);
            i++;
        }
    }
}
