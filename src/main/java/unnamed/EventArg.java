package unnamed;

/** An event handed to ActionFunction2's listener kinds 11, 14, 22 and 23, which ignore it. */
public interface EventArg {
}
