/*
 * Value class pairing an animation spec with a slideOffset function. Two specs are equal when both
 * parts are equal, and hashCode is animationSpec.hashCode() + 31 * slideOffset.hashCode(), so both
 * fields must be non-null.
 */
package unnamed;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class SlideSpec {
    public final Function1 slideOffset;

    public final FiniteAnimationSpec animationSpec;

    /**
     * Takes the spec first and the offset function second, the reverse of the field order.
     */
    public SlideSpec(FiniteAnimationSpec animSpec, Function1 slideOffset) {
        this.slideOffset = slideOffset;
        this.animationSpec = animSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlideSpec)) {
            return false;
        }
        SlideSpec other = (SlideSpec) obj;
        if (!Objects2.areEqual(this.slideOffset, other.slideOffset)) {
            return false;
        }
        if (!Objects2.areEqual(this.animationSpec, other.animationSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animationSpec.hashCode() + (this.slideOffset.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Slide(slideOffset=" + this.slideOffset + ", animationSpec=" + this.animationSpec + ")";
    }
}
