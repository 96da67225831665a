package unnamed;

/** A built Custom Tabs intent and the options bundle it starts with (null: no start animation). */
public final class TabIntent {
    public final Object intent;
    public final Object startBundle;

    public TabIntent(Object intent, Object startBundle) {
        this.intent = intent;
        this.startBundle = startBundle;
    }
}
