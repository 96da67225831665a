package unnamed;

/** A parameter held at 1 while the input is pressed; an inactive one only releases it. */
public class HoldAction extends AbstractPad {
    public int parameter;
    public boolean inactive;
}
