package unnamed;

/** A relative control: each step of the knob adds scale (over the controller's sensitivity) to the parameter. */
public class EncoderAction extends AbstractPad {
    public int parameter;
    public Encoding encoding;
    public float scale;
}
