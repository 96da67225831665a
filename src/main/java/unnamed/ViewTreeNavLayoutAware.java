package unnamed;

/** The parts an enter or exit transition is made of; a missing part is null. */
public final class ViewTreeNavLayoutAware {
    public Fade fade;
}
