/*
 * Animation factory that holds an enabled flag and a long value named duration. createAnimation
 * builds a FocusAnimation tied to the given scheduler. The animation's focusState points to a
 * SecureTokenCodec whose payload is this spec. equals and hashCode cover the flag and duration.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IndicationSpec implements AnimationFactory {
    public final boolean enabled;
    public final long duration;

    public IndicationSpec(long value, boolean z) {
        this.enabled = z;
        this.duration = value;
    }

    @Override
    public final AnimationBase createAnimation(FadeScheduler scheduler) {
        SecureTokenCodec lazy = new SecureTokenCodec((byte) 20);
        lazy.payload = this;
        // The fence orders the payload write before later stores, so the holder's contents are
        // written before it is attached to the animation.
        VarHandle.storeStoreFence();
        FocusAnimation focusAnimation = new FocusAnimation();
        focusAnimation.pointerModifier = scheduler;
        focusAnimation.isFocusable = this.enabled;
        focusAnimation.focusAlpha = Float.NaN;
        focusAnimation.focusState = lazy;
        // Orders all of focusAnimation's field writes before the store that publishes it to the
        // caller.
        VarHandle.storeStoreFence();
        return focusAnimation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndicationSpec)) {
            return false;
        }
        IndicationSpec elevationSpec = (IndicationSpec) obj;
        if (this.enabled != elevationSpec.enabled || !Dp.isEqual(Float.NaN, Float.NaN)) {
            return false;
        }
        int i = Color.colorSpaceId;
        // duration is compared through ColorUtils.isSameColor, not with ==.
        return ColorUtils.isSameColor(this.duration, elevationSpec.duration);
    }

    @Override
    public final int hashCode() {
        // Starts from the enabled flag's hash times 31, mixed by MathUtils.hashFloatMix.
        // Long.hashCode(duration) is then added.
        int iHashFloatMix = MathUtils.hashFloatMix(Float.NaN, Boolean.hashCode(this.enabled) * 31, 961);
        int i = Color.colorSpaceId;
        return Long.hashCode(this.duration) + iHashFloatMix;
    }
}
