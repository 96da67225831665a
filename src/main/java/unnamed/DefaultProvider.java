/*
 * Default factory selected by a kind byte: invoke answers kind 4 with a monotonic time in
 * microseconds and sends every other kind to a switch that builds or returns the matching default.
 * Some kinds build a fresh object on each call (UUID, icon, styles, holders), some return shared
 * constants, booleans or null, two reset shared state and return Unit, and two throw to report a
 * missing composition local. Objects whose fields are set after construction are returned behind a
 * store-store fence. Kinds above 28 and negative bytes fall to the default branch.
 */
package unnamed;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

import android.graphics.PathMeasure;
import android.os.Build;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import kotlin.Unit;

public final class DefaultProvider implements Function0 {
    /**
     * Fixed in the constructor; decides which branch every invoke call takes.
     */
    public final byte kind;

    public DefaultProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds whose classes still have gaps run from invokeOther(), so the clock (kind 4) runs meanwhile.
        if (this.kind == 4) {
            // nanoTime divided by 1000 gives microseconds, e.g. 5,000,000 ns becomes 5000; the
            // value only has meaning as a difference between two reads, not as wall-clock time.
            return System.nanoTime() / 1000L;
        }
        return invokeOther();
    }

    private Object invokeOther() {
        byte kind = this.kind;
        // Unit singleton returned by the branches that act only through a side effect.
        Unit unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0:
                // Exact, case-sensitive comparison of the device brand with a fixed string,
                // returned boxed.
                return Build.BRAND.equals("google");
            case 1:
                return new Node(3);
            case 2:
                {
                    // Each of the two path strings is parsed on its own and added as a separate
                    // path, in list order.
                    IconBuilder builder = new IconBuilder("synced");
                    for (String p0 : (List<String>) CollectionsKt.listOf(new String[]{"M21 12a9 9 0 0 1-15.5 6.2M3 12a9 9 0 0 1 15.5-6.2",
                            "M18 2v4h-4M6 22v-4h4"})) {
                        MixedHelper helper = new MixedHelper((byte) 18);
                        helper.parse(p0);
                        // The parser leaves its node list in holder; a null there is replaced by
                        // the shared empty list so addPath always receives a list.
                        List nodes = (ArrayList) helper.holder;
                        if (nodes == null) {
                            nodes = DefaultValues2.EMPTY;
                        }
                        long color = Palette.FOREGROUND;
                        IconBuilder.addPath(builder, nodes, new SolidFill(color), 2.0F);
                    }
                    return builder.build();
                }
            case 3:
                {
                    LogSink sink = LogSink.INSTANCE;
                    // Clears the pending reference held by LogSink; the caller only gets Unit
                    // back.
                    LogSink.pending.set(null);
                    return unit;
                }
            case 4:
                return System.nanoTime() / 1000L;
            case 5:
                return null;
            case 6:
                // Default for a composition local that has to be provided: reading it with no
                // provider throws here rather than returning a value.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 7:
            case 8:
                return null;
            case 9:
                {
                    androidx.compose.runtime.ProvidableCompositionLocal spec = DefaultSpec.SPEC;
                    return KeyDefaults.DEFAULT;
                }
            case 10:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11:
                return Boolean.FALSE;
            case 12:
                return EmptyState.INSTANCE;
            case 13:
                // Each call yields a new random UUID, so this default is not shared between reads.
                return UUID.randomUUID();
            case 14:
                {
                    // The scope is cancelled before it is returned, so coroutines launched in it
                    // are cancelled at once.
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
                    CoroutineScopeKt.cancel(scope, null);
                    return scope;
                }
            case 15:
                {
                    // The color constant is passed through shiftToHigh before use; the shape is a
                    // rounded corner shape built from 3.
                    long color = ComposeUtils.shiftToHigh(4284900966L);
                    CornerShape shape = ShapeFactory.rounded(3);
                    RippleStyle style = new RippleStyle();
                    style.color = color;
                    style.shape = shape;
                    // Keeps the color and shape stores ahead of any later store that publishes the
                    // returned style.
                    VarHandle.storeStoreFence();
                    return style;
                }
            case 16:
                {
                    PathMeasure measure = new PathMeasure();
                    PathMeasurer measurer = new PathMeasurer();
                    measurer.measure = measure;
                    // Same ordering as above, for the measurer holding its fresh PathMeasure.
                    VarHandle.storeStoreFence();
                    return measurer;
                }
            case 17:
                return null;
            case 18:
                return Boolean.FALSE;
            case 19:
                // Enum serializer over the Deck constants under a fixed serial name; kind 28
                // builds an identical one.
                return LogConfig.createEnumSerializer("com.brariria.link.Role", Deck.values());
            case 20:
                {
                    long color = Palette.UNSPECIFIED;
                    HighlightStyle style = new HighlightStyle();
                    style.color = color;
                    VarHandle.storeStoreFence();
                    return style;
                }
            case 21:
                return new SavedStateHolder(new LinkedHashMap<>());
            case 22:
                return null;
            case 23:
                {
                    AppServices shared = AppServices.INSTANCE;
                    DefaultState entry = DefaultState.INSTANCE;
                    // Resets the shared state to the default entry; only Unit is returned.
                    AppServices.state.setValue(entry);
                    return unit;
                }
            case 24:
                return new CountHolder(0);
            case 25:
                return null;
            case 26:
                {
                    DefaultSerializer serializer = DefaultSerializer.INSTANCE;
                    return new SerializerWrapper(serializer);
                }
            case 27:
                {
                    // Reads the eight defaults and copies each into the field of the same name on
                    // a fresh set, then fences before returning it.
                    StyleEntry first = StyleDefaults.first;
                    StyleEntry second = StyleDefaults.second;
                    StyleEntry third = StyleDefaults.third;
                    StyleEntry fourth = StyleDefaults.fourth;
                    StyleEntry sixth = StyleDefaults.sixth;
                    StyleEntry fifth = StyleDefaults.fifth;
                    StyleEntry seventh = StyleDefaults.seventh;
                    StyleEntry eighth = StyleDefaults.eighth;
                    StyleSet set = new StyleSet();
                    set.first = first;
                    set.second = second;
                    set.third = third;
                    set.fourth = fourth;
                    set.fifth = fifth;
                    set.sixth = sixth;
                    set.seventh = seventh;
                    set.eighth = eighth;
                    VarHandle.storeStoreFence();
                    return set;
                }
            case 28:
                return LogConfig.createEnumSerializer("com.brariria.link.Role", Deck.values());
            default:
                {
                    // Reached by kinds 29 and above and by negative kinds; wraps an enum
                    // serializer over the AudioChannel2 values.
                    EnumSerializer serializer = LogConfig.createEnumSerializer("com.brariria.link.AudioBus", AudioChannel2.values());
                    return new SerializerWrapper(serializer);
                }
        }
    }
}
