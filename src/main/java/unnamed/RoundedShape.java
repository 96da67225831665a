package unnamed;

/** A box with rounded corners, each corner with its own size (start and end follow the layout direction). */
public final class RoundedShape extends CornerShape {
    public final ac0 topStart;
    public final ac0 topEnd;
    public final ac0 bottomEnd;
    public final ac0 bottomStart;

    public RoundedShape(ac0 topStart, ac0 topEnd, ac0 bottomEnd, ac0 bottomStart) {
        this.topStart = topStart;
        this.topEnd = topEnd;
        this.bottomEnd = bottomEnd;
        this.bottomStart = bottomStart;
    }
}
