package unnamed;

/** A spring: how strongly it is damped (1 is critical) and how stiff it is. */
public final class SpringItem implements AudioItem {
    public final float dampingRatio;
    public final float stiffness;

    public SpringItem(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
