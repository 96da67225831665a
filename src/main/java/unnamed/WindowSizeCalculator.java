package unnamed;

/** The window's size (PolicyKind.getWindowSize). */
public interface WindowSizeCalculator {
    u43 getWindowSize(android.content.Context context, OutputType configuration);
}
