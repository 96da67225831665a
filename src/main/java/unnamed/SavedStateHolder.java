/*
 * Gives each key its own saveable-state registry inside composition. Content keeps one registry
 * holder per key, built from that key's entry in the values map and checked through saver, and
 * restores it from any Bundle stored under the saved-state registry key. Two providers built from
 * the holder then wrap content. A separate effect callback, rebuilt when this, the key or the
 * holder changes, runs after that. The last step stores a callback with the original arguments on
 * the scope returned by s().
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.Map;

public final class SavedStateHolder {
    public static final SurfaceSettings SAVER;

    public StateRegistry registry;
    public final DispatchLambda2 saver;
    public final Map values;

    public final LockObject lock;


    public SavedStateHolder(Map initialState) {
        values = initialState;

        long[] used = CacheConstants.KEYS;
        lock = new LockObject();

        DispatchLambda2 saver = new DispatchLambda2((byte) 21);
        saver.target = this;
        VarHandle.storeStoreFence();
        this.saver = saver;

    }

    public final void Content(Object key, q00 content, ep0 $composer, int $changed) {
        int i;
        $composer.Y(533563200);
        // collect which of key, content and this have changed
        if (($changed & 6) == 0) {
            // Each argument gets its own bit pair: 4, 32 or 256 when h reports true, and 2, 16 or
            // 128 otherwise. For example, $changed 0 with a key that reports true gives i = 4.
            int i2 = 2;
            if ($composer.h(key)) {
                i2 = 4;
            }
            i = $changed | i2;
        } else {
            i = $changed;
        }
        if (($changed & 48) == 0) {
            i |= $composer.h(content) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer.h(this) ? 256 : 128;
        }
        if ($composer.O(i & 1, (i & 147) != 146)) {
            $composer.Z(key);
            Object rememberedValue = $composer.L();
            // A new holder is built only when the slot read back equals PolicyKind.Empty;
            // otherwise the earlier value is cast and reused.
            if (rememberedValue == PolicyKind.Empty) {

                DispatchLambda2 saver = this.saver;

                // The saver decides whether the key's type can be stored; for an unsupported key,
                // an error is reported and the method returns at once.
                if (!((Boolean) saver.invoke(key)).booleanValue()) {
                    ErrorUtils.report("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }

                // A key with no entry gives null saved state, which is passed to
                // SavedStateSupport.create unchanged.
                Map savedState = (Map) values.get(key);
                ValueRegistry value = SavedStateSupport.create(savedState, saver);

                RegistryHolder holder = new RegistryHolder();
                holder.valueRegistry = value;

                // Only a Bundle polled under the registry key restores the holder; a value of any
                // other type is ignored.
                Object poll = value.poll("androidx.savedstate.SavedStateRegistry");

                Bundle bundle = null;

                if (poll instanceof Bundle) {
                    bundle = (Bundle) poll;
                }
                if (bundle != null) {
                    holder.restoreFrom(bundle);
                }

                // A listener that points at the holder is then registered under that same key.
                RegistryListener listener = new RegistryListener((byte) 2);
                listener.owner = holder;
                VarHandle.storeStoreFence();
                value.register("androidx.savedstate.SavedStateRegistry", listener);

                VarHandle.storeStoreFence();
                $composer.g0(holder);
                rememberedValue = holder;
            }

            // Two providers built from the same holder are passed with content to yl1.c.
            l02[] values = new l02[2];

            RegistryHolder holder = (RegistryHolder) rememberedValue;

            l02 provider = SavedStateSupport.INSTANCE.provide(holder);
            values[0] = provider;

            provider = SavedStateRestorer.INSTANCE.provide(holder);
            values[1] = provider;

            yl1.c(values, content, $composer, i & 112 | 8);

            // The bitwise | calls h on all three values every time instead of stopping at the
            // first true. A new TaskDispatcher is built when any call is true or the slot is
            // Empty.
            boolean changed = $composer.h(this) | $composer.h(key) | $composer.h(holder);

            rememberedValue = $composer.L();
            if (changed || rememberedValue == PolicyKind.Empty) {
                TaskDispatcher task = new TaskDispatcher((byte) 16);
                task.state = this;
                task.extra = key;
                task.helper = holder;
                VarHandle.storeStoreFence();
                rememberedValue = task;
                $composer.g0(rememberedValue);
            }

            Function1 callback = (Function1) rememberedValue;
            // Unit is passed as the effect key together with the remembered callback.
            CharUtil.runEffect(Unit.INSTANCE, callback, $composer);


            if ($composer.y && $composer.G.i == $composer.z) {
                $composer.z = -1;
                $composer.y = false;
            }
            $composer.p(false);
        } else {
            $composer.R();
        }
        // When s() returns a scope, its listener gets a callback that carries this, the key,
        // content and the original $changed.
        ActionHandle scope = $composer.s();
        if (scope != null) {
            RecomposeCallback recompose = new RecomposeCallback((byte) 8);
            recompose.owner = this;
            recompose.key = key;
            recompose.content = content;
            recompose.changed = $changed;
            VarHandle.storeStoreFence();
            scope.listener = recompose;
        }
    }

    static {
        // SAVER pairs a save function with a restore callback and is built once when the class
        // loads.
        SAVER = CallbackHolder2.create(new SaveFunction((byte) 8), new RestoreCallback((byte) 17));
    }
}
