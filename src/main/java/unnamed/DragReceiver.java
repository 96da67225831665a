package unnamed;

/** Takes an anchored drag's position and speed each frame while it animates. */
public interface DragReceiver {
    void dragTo(float value, float velocity);
}
