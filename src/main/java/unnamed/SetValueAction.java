package unnamed;

/** Sets a parameter to a fixed value on press. */
public class SetValueAction extends AbstractPad {
    public int parameter;
    public float value;
}
