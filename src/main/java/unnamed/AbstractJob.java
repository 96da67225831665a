/*
 * Abstract type that adds no members of its own and inherits everything from CoroutineRuntime.
 */
package unnamed;

public abstract class AbstractJob extends CoroutineRuntime {
}
