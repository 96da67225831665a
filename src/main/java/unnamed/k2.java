package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality checks and compose's float Animatable under one name. */
public final class k2 {

    /** An Animatable of 0f. */
    public static Animatable a() {
        return AnimatableKt.Animatable(0.0f, 0.01f);
    }

    public static boolean x(Float value, float other) {
        return Intrinsics.areEqual(value, other);
    }

    public static boolean y(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** A lateinit property read before it was set. */
    public static void f0(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
