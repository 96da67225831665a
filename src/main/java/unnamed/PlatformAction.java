package unnamed;

/** An accessibility action as the platform gets it: id and label (CommonUtils.addPageActions). */
public final class PlatformAction {
    public final Object action;
    public final int id;
    public final CharSequence label;
    public final Object arguments;

    public PlatformAction(Object action, int id, CharSequence label, Object arguments) {
        this.action = action;
        this.id = id;
        this.label = label;
        this.arguments = arguments;
    }
}
