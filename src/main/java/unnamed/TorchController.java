package unnamed;

/** Sets a control value under its key; notify tells listeners. */
public interface TorchController {
    void setValue(int key, Object value, boolean notify, Object extra);
}
