package unnamed;

/** A shape given by the sizes of its four corners; RoundedShape rounds them. */
public abstract class CornerShape {
}
