/*
 * Two static helpers, each of which throws a new exception without a message and never returns
 * normally.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * The exceptions Kotlin's generated code throws.
 */
public final class Throwers {
    public static void noWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
