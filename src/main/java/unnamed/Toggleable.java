package unnamed;

// Interface for toggleable items
public interface Toggleable {
    boolean isEnabled();

    float getAlpha();
}
