package unnamed;

/** S: whether decode failures carry their own stack trace (a fresh exception) or share one instance. */
public final class q12 {
    public static boolean S = false;
}
